/*
 * Wires the two entry views of the transfer-type screen to the activity's click handler and undoes
 * that wiring. The one-argument constructor looks the views up in the activity's decor view.
 * unbind may run only once, and after it neither the activity nor the views are referenced here.
 */
package com.my.meiyouapp.ui.user.allocation.type;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class AllocationTypeActivity_ViewBinding implements Unbinder {
  private AllocationTypeActivity target;

  private View enterUserAccountView;

  private View enterUserCarriageView;

  @UiThread
  public AllocationTypeActivity_ViewBinding(AllocationTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllocationTypeActivity_ViewBinding(final AllocationTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming onViewClicked if the layout lacks this id, so
    // the layout and the OnClick ids must stay in step.
    view = Utils.findRequiredView(source, R.id.enter_user_account, "method 'onViewClicked'");
    enterUserAccountView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, so
    // a quick double tap opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_user_carriage, "method 'onViewClicked'");
    enterUserCarriageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners lets go of the anonymous classes that hold the activity, so the views
    // no longer keep it reachable.
    enterUserAccountView.setOnClickListener(null);
    enterUserAccountView = null;
    enterUserCarriageView.setOnClickListener(null);
    enterUserCarriageView = null;
  }
}
