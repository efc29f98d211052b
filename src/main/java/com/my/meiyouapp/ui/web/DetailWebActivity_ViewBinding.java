/*
 * Looks up the activity's views by id, stores them in its fields and routes clicks on share_detail
 * and iv_back to onViewClicked; unbind undoes all of this. The one-argument constructor searches
 * from the window's decor view, so the layout must already be set. Each required lookup throws an
 * exception naming the field or method when its id is missing.
 */
package com.my.meiyouapp.ui.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class DetailWebActivity_ViewBinding implements Unbinder {
  private DetailWebActivity target;

  private View shareDetailView;
  private View ivBackView;

  @UiThread
  public DetailWebActivity_ViewBinding(DetailWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailWebActivity_ViewBinding(final DetailWebActivity target, View source) {
    this.target = target;

    View view;
    target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", FrameLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_detail, "field 'shareDetail' and method 'onViewClicked'");
    target.shareDetail = Utils.castView(view, R.id.share_detail, "field 'shareDetail'", ImageView.class);
    shareDetailView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // iv_back gets only a click listener, since the activity declares no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailWebActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webContainer = null;
    target.headerTitle = null;
    target.shareDetail = null;

    shareDetailView.setOnClickListener(null);
    shareDetailView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
