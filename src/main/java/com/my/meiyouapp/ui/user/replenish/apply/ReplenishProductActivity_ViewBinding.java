/*
 * Binds the recycler and the two total labels of ReplenishProductActivity and routes the submit
 * button's clicks to onViewClicked; unbind clears them again.
 */
package com.my.meiyouapp.ui.user.replenish.apply;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class ReplenishProductActivity_ViewBinding implements Unbinder {
  private ReplenishProductActivity target;

  private View submitOperateView;

  @UiThread
  public ReplenishProductActivity_ViewBinding(ReplenishProductActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplenishProductActivity_ViewBinding(final ReplenishProductActivity target, View source) {
    this.target = target;

    View view;
    target.qualityProductRecycler = Utils.findRequiredViewAsType(source, R.id.quality_product_recycler, "field 'qualityProductRecycler'", RecyclerView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.totalNumber = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'totalNumber'", TextView.class);
    // The required lookup throws if the layout lacks the submit id, so the layout must keep it.
    view = Utils.findRequiredView(source, R.id.submit_operate, "method 'onViewClicked'");
    submitOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplenishProductActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qualityProductRecycler = null;
    target.totalPrice = null;
    target.totalNumber = null;

    // Removing the listener keeps later clicks from reaching the activity.
    submitOperateView.setOnClickListener(null);
    submitOperateView = null;
  }
}
