/*
 * Binds the contract banner image into the activity's field by id and type, and clears it again on
 * unbind. A missing or wrongly typed view makes the lookup fail at bind time.
 */
package com.my.meiyouapp.ui.user.contract;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class UserContractActivity_ViewBinding implements Unbinder {
  private UserContractActivity target;

  @UiThread
  public UserContractActivity_ViewBinding(UserContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserContractActivity_ViewBinding(UserContractActivity target, View source) {
    this.target = target;

    target.contractBanner = Utils.findRequiredViewAsType(source, R.id.contract_banner, "field 'contractBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local so the field can be nulled before the activity's field is
    // cleared. A second call throws.
    UserContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contractBanner = null;
  }
}
