/*
 * Connects ForgetPwdActivity's view fields and click handler to its inflated layout, and undoes
 * that link on unbind. The constructor looks up each required view by id, casts it to the field's
 * type and assigns it to the activity. The code button and the reset button get debouncing
 * listeners that both forward to onViewClicked. Those two views are kept in fields so unbind can
 * clear their listeners.
 */
package com.my.meiyouapp.ui.user.forget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    private ForgetPwdActivity target;

    private View gainVerifyCodeView;
    private View resetPwdView;

    @UiThread
    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
        // With no source view given, the lookups run against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookups throw if the id is missing or the view has another type,
        // and the description string names the field in that error.
        target.phoneInput = Utils.findRequiredViewAsType(source, R.id.phone_input, "field 'phoneInput'", EditText.class);
        target.verifyCodeInput = Utils.findRequiredViewAsType(source, R.id.verify_code_input, "field 'verifyCodeInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.gain_verify_code, "field 'gainVerifyCode' and method 'onViewClicked'");
        target.gainVerifyCode = Utils.castView(view, R.id.gain_verify_code, "field 'gainVerifyCode'", TextView.class);
        gainVerifyCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.firstPwdInput = Utils.findRequiredViewAsType(source, R.id.first_pwd_input, "field 'firstPwdInput'", EditText.class);
        target.secondPwdInput = Utils.findRequiredViewAsType(source, R.id.second_pwd_input, "field 'secondPwdInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.reset_pwd, "method 'onViewClicked'");
        resetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPwdActivity target = this.target;
        // A second unbind fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneInput = null;
        target.verifyCodeInput = null;
        target.gainVerifyCode = null;
        target.firstPwdInput = null;
        target.secondPwdInput = null;

        // Removing the listeners means these views no longer hold a path back to the activity.
        gainVerifyCodeView.setOnClickListener(null);
        gainVerifyCodeView = null;
        resetPwdView.setOnClickListener(null);
        resetPwdView = null;
    }
}
