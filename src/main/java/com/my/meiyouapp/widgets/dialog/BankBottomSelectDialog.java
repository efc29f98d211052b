/*
 * Shows a full-width list picker pinned to the bottom of the screen, plus an add-card button whose
 * target screen depends on the type given at construction. BaseDialog.onCreate inflates
 * dialog_bank_select and calls initView, which stretches the window and builds the list adapter.
 * setTitle and setSelectList use views made there, so they work only after the dialog has been
 * created. Tapping a row hands its position and text to the registered listener and closes the
 * dialog.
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
import com.my.meiyouapp.ui.user.withdraw.add.AddBankCardActivity;
import com.my.meiyouapp.ui.user.withdraw.set.BankCardActivity;
import com.my.meiyouapp.widgets.dialog.address.NormalSelectAdapter;

import java.util.List;

/**
 * 公共底部选择Dialog
 */
public class BankBottomSelectDialog extends BaseDialog implements View.OnClickListener {

    private TextView selectTitle;
    private NormalSelectAdapter selectAdapter;
    private OnNormalSelectListener mListener;
    /**
     * Chooses the add-card target: 0 opens BankCardActivity, and any other value opens
     * AddBankCardActivity.
     */
    private int mType;

    public BankBottomSelectDialog(@NonNull Context context, int type) {
        super(context, R.style.BottomDialog);
        this.mType = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bank_select;
    }

    @Override
    protected void initView() {
        // Window width is set to the display width and gravity to bottom before the views are set
        // up, so the sheet spans the screen along its lower edge.
        Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = defaultDisplay.getWidth();
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        super.initView();

        findViewById(R.id.tv_add_card).setOnClickListener(this);

        selectTitle = findViewById(R.id.select_title);
        RecyclerView selectRecycler = findViewById(R.id.select_recycler);
        selectRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        selectAdapter = new NormalSelectAdapter(mContext);
        selectRecycler.setAdapter(selectAdapter);
        // A row tap acts only when a listener is set; with none, the tap is ignored and the dialog
        // stays open.
        selectAdapter.setOnItemClickListener(position -> {
            if (mListener != null) {
                mListener.OnNormalSelect(position, selectAdapter.getItem(position));
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_card:
                if (mType == 0) {
                    BankCardActivity.show(getContext());
                    dismiss();
                } else {
                    AddBankCardActivity.show(getContext());
                    dismiss();
                }
                break;
        }
    }

    /**
     * A null or empty title hides the title view instead of leaving a blank line.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            selectTitle.setVisibility(View.GONE);
        } else {
            selectTitle.setVisibility(View.VISIBLE);
            selectTitle.setText(title);
        }
    }

    /**
     * Replaces rather than appends: the adapter is cleared before the new items are added.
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
