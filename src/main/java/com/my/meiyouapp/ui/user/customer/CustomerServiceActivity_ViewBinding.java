/*
 * Binds the support screen's single entry view to its onClick handler through a debouncing
 * listener, and removes that listener on unbind. view7f0900e1 holds that view between the two
 * steps.
 */
package com.my.meiyouapp.ui.user.customer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  private View view7f0900e1;

  @UiThread
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with a message naming onClick if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.enter_user_account, "method 'onClick'");
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a second unbind, which would otherwise touch references that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
  }
}
