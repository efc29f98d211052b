/*
 * Fixed-width dialog with a text field for a sharer and a selectable list of agents. The caller
 * fills the list with setSelectList or empties it with clearSelectList. Tapping the search control
 * hands the trimmed text to OnSureListener. Tapping a row hands its position and entry to
 * OnNormalSelectListener and closes the dialog. The adapter is created in initView, so the list
 * methods only work after initView has run.
 */
package com.my.meiyouapp.widgets.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.AgentList;
import com.my.meiyouapp.utils.TDevice;

import java.util.List;

/**
 * @Description: 普通的 有选择有筛选的列表Dialog
 */

public class SearchUserDialog extends BaseDialog implements View.OnClickListener {

    private EditText registerShare;
    private TextView searchInput;
    private SearchSelectAdapter selectAdapter;

    public SearchUserDialog(@NonNull Context context) {
        super(context, R.style.BoDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_search_user;
    }

    @Override
    protected void initView() {
        super.initView();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // 300 dp converted to pixels for the current screen density.
        p.width = (int) TDevice.dp2px(mContext, 300);
        getWindow().setAttributes(p);

        registerShare = findViewById(R.id.register_share_input);
        searchInput = findViewById(R.id.bankcard_search_input);
        searchInput.setOnClickListener(this);

        RecyclerView recyclerView = findViewById(R.id.select_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        selectAdapter = new SearchSelectAdapter(mContext);
        recyclerView.setAdapter(selectAdapter);

        // The entry is looked up by position at tap time, so it matches the list after the latest
        // setSelectList. Without a select listener the tap does nothing and the dialog stays open.
        selectAdapter.setOnItemClickListener(pos -> {
            if (mListener != null){
                mListener.OnNormalSelect(pos, selectAdapter.getItem(pos));
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bankcard_search_input:
                // Trimming makes input of only spaces count as empty. For example, "  " becomes ""
                // and shows the prompt instead of calling back. The dialog stays open in both
                // branches.
                String input = registerShare.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    showMessage("请选择分享人");
                    return;
                }
                if (onSureListener != null) {
                    onSureListener.onSure(input);
                }
                break;
        }
    }

    public void setSelectList(List<AgentList.AgentListBean> list) {
        // Clearing first makes this call replace the current entries rather than append to them.
        selectAdapter.clear();
        selectAdapter.addAll(list);
    }

    public void clearSelectList(){
        selectAdapter.clear();
    }

    private OnSureListener onSureListener;

    public interface OnSureListener {
        void onSure(String result);
    }

    public void setOnSureListener(OnSureListener listener) {
        this.onSureListener = listener;
    }

    private OnNormalSelectListener mListener;
    public void setOnNormalSelectListener(OnNormalSelectListener listener){
        this.mListener = listener;
    }

    public interface OnNormalSelectListener{
        void OnNormalSelect(int pos, AgentList.AgentListBean info);
    }
}
