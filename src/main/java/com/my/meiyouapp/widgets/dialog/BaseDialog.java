/*
 * Base for the app's dialogs. It keeps the creating context and, on creation, inflates the
 * subclass layout and then runs the initView and initEvent hooks in that order. Subclasses supply
 * the layout id and override the hooks, and showMessage shows a toast through the kept context.
 */
package com.my.meiyouapp.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.meiyouapp.utils.ToastUtil;

public abstract class BaseDialog extends Dialog {

    protected Context mContext;

    public BaseDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before initView, so findViewById calls in subclasses find the
        // inflated views.
        setContentView(getLayoutId());
        initView();
        initEvent();
    }

    protected abstract int getLayoutId();

    protected void initView() {

    }

    protected void initEvent() {

    }

    protected void showMessage(String msg){
        ToastUtil.showToastMessage(mContext,msg);
    }

    protected void showMessage(String msg,int gravity){
        ToastUtil.showToastMessage(mContext,msg,gravity);
    }
}
