/*
 * General confirm/cancel dialog of fixed width. Callers change the message and confirm label with
 * the setters, or switch to a single-button notice with setAuthorizeUI. These setters use views
 * found in initView, so they must be called after initView has run. Cancel only dismisses, while
 * confirm calls OnSureListener first and then dismisses.
 */
package com.my.meiyouapp.widgets.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.my.meiyouapp.R;
import com.my.meiyouapp.utils.TDevice;

/**
 * @Description: 确认取消弹框
 */

public class SureCancelDialog extends BaseDialog implements View.OnClickListener {

    private TextView contentTitle;
    private TextView cancelAction;
    private TextView sureAction;

    public SureCancelDialog(@NonNull Context context) {
        super(context, R.style.BoDialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sure_cancel;
    }

    @Override
    protected void initView() {
        super.initView();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // 300 dp converted to pixels for the current density.
        p.width = (int) TDevice.dp2px(mContext, 300);
        getWindow().setAttributes(p);

        contentTitle = findViewById(R.id.content_title);
        cancelAction = findViewById(R.id.cancel_not_sure);
        sureAction = findViewById(R.id.sure_not_cancel);
        cancelAction.setOnClickListener(this);
        sureAction.setOnClickListener(this);
    }

    public void setContentTitle(String title){
        // Null or empty text falls back to the default prompt, so callers can pass an unchecked
        // value.
        contentTitle.setText( TextUtils.isEmpty(title) ? "是否确定" : title);
    }

    public void setSureTitle(String title){
        sureAction.setText(title);
        // Relabelling the confirm button also turns its text red, so a custom label always comes
        // with that color.
        sureAction.setTextColor(ContextCompat.getColor(mContext,R.color.red_text));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_not_sure:
                dismiss();
                break;
            case R.id.sure_not_cancel:
                if (onSureListener != null){
                    onSureListener.onSure();
                }
                // Closing does not depend on a listener being set, so confirm always dismisses.
                dismiss();
                break;
        }
    }

    private OnSureListener onSureListener;

    public interface OnSureListener {
        void onSure();
    }

    public void setOnSureListener(OnSureListener listener) {
        this.onSureListener = listener;
    }

    public void setAuthorizeUI() {
        contentTitle.setText("该产品还没有授权，请先去授权再来添加哦！");
        // With cancel hidden, the confirm button is the only button left, and it still calls the
        // sure listener before closing.
        cancelAction.setVisibility(View.GONE);
        sureAction.setText("知道啦");
    }
}
