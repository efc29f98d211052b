/*
 * Connects LoginActivity to its layout. The constructor looks up the phone and password fields and
 * the four clickable views, assigns the fields into the activity and gives each clickable a
 * debounced listener that calls the matching handler. unbind reverses this by clearing the fields,
 * listeners and stored views, and it can run only once per binding.
 */
package com.my.meiyouapp.ui.user.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View viewRegisterUser;
    private View viewForgetPwd;
    private View viewPrivacyPolicy;
    private View viewUserLogin;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // The one-argument form binds against the whole window content through the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not an EditText, and
        // the quoted text names the member in that message.
        target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
        target.loginPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'loginPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.user_login, "method 'onViewClicked'");
        viewUserLogin = view;
        // DebouncingOnClickListener drops rapid repeated clicks, which helps keep a double tap
        // from starting two logins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_pwd, "method 'forgetPwd'");
        viewForgetPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.forgetPwd();
            }
        });
        view = Utils.findRequiredView(source, R.id.register_user, "method 'registerUser'");
        viewRegisterUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.registerUser();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'privacyPolicy'");
        viewPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.privacyPolicy();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginPhone = null;
        target.loginPwd = null;

        // Removing the listeners drops their references to the activity.
        viewUserLogin.setOnClickListener(null);
        viewUserLogin = null;
        viewForgetPwd.setOnClickListener(null);
        viewForgetPwd = null;
        viewRegisterUser.setOnClickListener(null);
        viewRegisterUser = null;
        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;
    }
}
