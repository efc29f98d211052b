/*
 * Connects RegisterActivity's annotated fields and click handlers to the views of its layout, and
 * removes that link on unbind. The constructor finds each view by id, stores it in the activity's
 * field, and gives each clickable view a listener that calls the matching activity method. It also
 * keeps its own references to the five clickable views, so unbind can detach their listeners.
 * unbind may run only once; a second call throws.
 */
package com.my.meiyouapp.ui.user.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View gainVerifyCodeView;
  private View selectUserAgreementView;
  private View bankcardSearchInputView;
  private View userAgreementView;
  private View modifyRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no explicit root, the activity's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error that names the field if the id is missing or the view has
    // another type, rather than leaving the field null.
    target.registerShareInput = Utils.findRequiredViewAsType(source, R.id.register_share_input, "field 'registerShareInput'", EditText.class);
    target.registerNameInput = Utils.findRequiredViewAsType(source, R.id.register_name_input, "field 'registerNameInput'", EditText.class);
    target.registerPhoneInput = Utils.findRequiredViewAsType(source, R.id.register_phone_input, "field 'registerPhoneInput'", EditText.class);
    target.registerWechatNumber = Utils.findRequiredViewAsType(source, R.id.register_wechat_number, "field 'registerWechatNumber'", EditText.class);
    target.registerLoginPwd = Utils.findRequiredViewAsType(source, R.id.register_login_pwd, "field 'registerLoginPwd'", EditText.class);
    target.verifyCodeInput = Utils.findRequiredViewAsType(source, R.id.verify_code_input, "field 'verifyCodeInput'", EditText.class);
    // A view that is both a field and a click target is found once, cast into the field, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.gain_verify_code, "field 'gainVerifyCode' and method 'onViewGetCode'");
    target.gainVerifyCode = Utils.castView(view, R.id.gain_verify_code, "field 'gainVerifyCode'", TextView.class);
    gainVerifyCodeView = view;
    // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewGetCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_user_agreement, "field 'selectUserAgreement' and method 'onViewUserAgreement'");
    target.selectUserAgreement = Utils.castView(view, R.id.select_user_agreement, "field 'selectUserAgreement'", ImageView.class);
    selectUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewUserAgreement();
      }
    });
    // Views bound only for clicks get no field in the activity; only the binding holds them.
    view = Utils.findRequiredView(source, R.id.bankcard_search_input, "method 'onViewSearchInput'");
    bankcardSearchInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewSearchInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onViewAgreement'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_register, "method 'onViewClicked'");
    modifyRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Because target is cleared right after this check, a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerShareInput = null;
    target.registerNameInput = null;
    target.registerPhoneInput = null;
    target.registerWechatNumber = null;
    target.registerLoginPwd = null;
    target.verifyCodeInput = null;
    target.gainVerifyCode = null;
    target.selectUserAgreement = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // handlers.
    gainVerifyCodeView.setOnClickListener(null);
    gainVerifyCodeView = null;
    selectUserAgreementView.setOnClickListener(null);
    selectUserAgreementView = null;
    bankcardSearchInputView.setOnClickListener(null);
    bankcardSearchInputView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    modifyRegisterView.setOnClickListener(null);
    modifyRegisterView = null;
  }
}
