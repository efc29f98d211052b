/*
 * Connects the three rows of AllocationApplyActivity to its onViewClicked handler and removes that
 * link on unbind. The constructor looks up each view in the given root and attaches a debouncing
 * click listener. The views are kept in fields only so that unbind can remove the listeners later.
 */
package com.my.meiyouapp.ui.user.allocation.apply;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class AllocationApplyActivity_ViewBinding implements Unbinder {
  private AllocationApplyActivity target;

  private View enterUserAccountView;

  private View enterUserCarriageView;

  private View enterLevelApplyView;

  @UiThread
  public AllocationApplyActivity_ViewBinding(AllocationApplyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllocationApplyActivity_ViewBinding(final AllocationApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming onViewClicked, if the layout lacks this id, so every id
    // listed in @OnClick must exist in the layout.
    view = Utils.findRequiredView(source, R.id.enter_user_account, "method 'onViewClicked'");
    enterUserAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_user_carriage, "method 'onViewClicked'");
    enterUserCarriageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_level_apply, "method 'onViewClicked'");
    enterLevelApplyView = view;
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
    // Clearing target first makes a second unbind throw instead of touching view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    enterUserAccountView.setOnClickListener(null);
    enterUserAccountView = null;
    enterUserCarriageView.setOnClickListener(null);
    enterUserCarriageView = null;
    enterLevelApplyView.setOnClickListener(null);
    enterLevelApplyView = null;
  }
}
