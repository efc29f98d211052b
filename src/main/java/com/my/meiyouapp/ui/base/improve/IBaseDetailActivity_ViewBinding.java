/*
 * Binds and releases the status view of an IBaseDetailActivity: the constructor finds the required
 * view by id under a root view, the window's decor view by default, and stores it in the activity
 * field. unbind clears that field once.
 */
package com.my.meiyouapp.ui.base.improve;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.my.meiyouapp.R;

public class IBaseDetailActivity_ViewBinding implements Unbinder {
  private IBaseDetailActivity target;

  @UiThread
  public IBaseDetailActivity_ViewBinding(IBaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IBaseDetailActivity_ViewBinding(IBaseDetailActivity target, View source) {
    this.target = target;

    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IBaseDetailActivity target = this.target;
    // A second unbind finds target already null and fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleStatusView = null;
  }
}
