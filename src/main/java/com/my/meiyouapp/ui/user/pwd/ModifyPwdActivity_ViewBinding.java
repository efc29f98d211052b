/*
 * Connects ModifyPwdActivity to its layout. The constructor finds the three password fields and
 * the submit button in the given root view and routes button clicks to onViewClicked. unbind
 * clears those references and the listener, and may run only once; a second call throws
 * IllegalStateException.
 */
package com.my.meiyouapp.ui.user.pwd;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  private View view2131296648;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Searches from the window's decor view, so the layout must already be attached when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    target.originalPwdInput = Utils.findRequiredViewAsType(source, R.id.original_pwd_input, "field 'originalPwdInput'", EditText.class);
    target.firstPwdInput = Utils.findRequiredViewAsType(source, R.id.first_pwd_input, "field 'firstPwdInput'", EditText.class);
    target.secondPwdInput = Utils.findRequiredViewAsType(source, R.id.second_pwd_input, "field 'secondPwdInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.modify_pwd, "method 'onViewClicked'");
    view2131296648 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap on the submit
    // button sends one request rather than two.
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
    ModifyPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so the null check above catches any repeated
    // call.
    this.target = null;

    target.originalPwdInput = null;
    target.firstPwdInput = null;
    target.secondPwdInput = null;

    view2131296648.setOnClickListener(null);
    view2131296648 = null;
  }
}
