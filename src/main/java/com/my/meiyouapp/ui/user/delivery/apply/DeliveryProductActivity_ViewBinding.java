/*
 * Binds the delivery product screen's list and total views into the activity's fields and routes
 * clicks on the submit view to onViewClicked, then reverses both on unbind. Field lookups check
 * the view's type as well as its presence, so a layout change to either fails at bind time with
 * the field named in the message.
 */
package com.my.meiyouapp.ui.user.delivery.apply;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class DeliveryProductActivity_ViewBinding implements Unbinder {
  private DeliveryProductActivity target;

  private View submitOperateView;

  @UiThread
  public DeliveryProductActivity_ViewBinding(DeliveryProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryProductActivity_ViewBinding(final DeliveryProductActivity target, View source) {
    this.target = target;

    View view;
    target.qualityProductRecycler = Utils.findRequiredViewAsType(source, R.id.quality_product_recycler, "field 'qualityProductRecycler'", RecyclerView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_operate, "method 'onViewClicked'");
    submitOperateView = view;
    // Debouncing stops a quick double tap from submitting twice before the first click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to these views after unbind.
    target.qualityProductRecycler = null;
    target.totalPrice = null;

    // Removing the listener releases the anonymous class that holds the activity.
    submitOperateView.setOnClickListener(null);
    submitOperateView = null;
  }
}
