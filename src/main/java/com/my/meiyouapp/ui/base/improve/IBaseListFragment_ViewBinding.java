/*
 * Binds three views of an IBaseListFragment's layout into its fields, and unbind clears them
 * again. The constructor looks each view up by id under the given root view. unbind nulls those
 * fields and also drops its own reference to the fragment, so the object can be unbound only once.
 */
package com.my.meiyouapp.ui.base.improve;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.my.meiyouapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ButterKnife binding for the refresh layout, status view and recycler view of IBaseListFragment.
 */
public class IBaseListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here means the binding was already
   * released.
   */
  private IBaseListFragment target;

  @UiThread
  public IBaseListFragment_ViewBinding(IBaseListFragment target, View source) {
    this.target = target;

    // Each lookup throws and names the field if source has no view with that id or the view has
    // another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IBaseListFragment target = this.target;
    // A second unbind lands here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.multipleStatusView = null;
    target.recyclerView = null;
  }
}
