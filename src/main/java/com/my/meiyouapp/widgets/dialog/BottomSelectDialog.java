/*
 * Full-width bottom list picker. BaseDialog.onCreate inflates dialog_normal_select and calls
 * initView, which stretches the window across the display, pins it to the bottom and attaches a
 * list adapter. Callers fill it with setSelectList and setTitle once the dialog has been created,
 * because those use views made in initView. Tapping a row passes its position and text to the
 * listener, then dismisses the dialog.
 */
package com.my.meiyouapp.widgets.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.widgets.dialog.address.NormalSelectAdapter;

import java.util.List;

/**
 * 公共底部选择Dialog
 */
public class BottomSelectDialog extends BaseDialog {

    private TextView selectTitle;
    private NormalSelectAdapter selectAdapter;
    private OnNormalSelectListener mListener;

    public BottomSelectDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_normal_select;
    }

    @Override
    protected void initView() {
        // Window settings are applied before the views are looked up, and the width comes from the
        // full display width.
        Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = defaultDisplay.getWidth();
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        super.initView();

        selectTitle = findViewById(R.id.select_title);
        RecyclerView selectRecycler = findViewById(R.id.select_recycler);
        selectRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        selectAdapter = new NormalSelectAdapter(mContext);
        selectRecycler.setAdapter(selectAdapter);
        // Without a listener a tap does nothing and the dialog stays open; with one, the listener
        // runs before dismiss.
        selectAdapter.setOnItemClickListener(position -> {
            if (mListener != null) {
                mListener.OnNormalSelect(position, selectAdapter.getItem(position));
                dismiss();
            }
        });
    }

    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            selectTitle.setVisibility(View.GONE);
        } else {
            selectTitle.setVisibility(View.VISIBLE);
            selectTitle.setText(title);
        }
    }

    /**
     * Each call clears the adapter first, so the list shows only the latest items; the array and
     * List overloads behave alike.
     */
    public void setSelectList(String[] dataList) {
        selectAdapter.clear();
        selectAdapter.addAll(dataList);
    }

    public void setSelectList(List<String> dataList) {
        selectAdapter.clear();
        selectAdapter.addAll(dataList);
    }

    public void setOnNormalSelectListener(OnNormalSelectListener listener) {
        this.mListener = listener;
    }

    public interface OnNormalSelectListener {
        void OnNormalSelect(int position, String content);
    }

}
