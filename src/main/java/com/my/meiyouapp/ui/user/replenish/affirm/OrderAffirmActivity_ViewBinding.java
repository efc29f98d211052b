/*
 * Binds the views of OrderAffirmActivity to its fields and wires the submit button to
 * onViewClicked; unbind reverses both. Each view is looked up with a required lookup that throws
 * if the id is missing from the layout. The click goes through a DebouncingOnClickListener that
 * forwards the clicked view.
 */
package com.my.meiyouapp.ui.user.replenish.affirm;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class OrderAffirmActivity_ViewBinding implements Unbinder {
  private OrderAffirmActivity target;

  private View submitOperateView;

  @UiThread
  public OrderAffirmActivity_ViewBinding(OrderAffirmActivity target) {
    // Uses the window's decor view as the root to search, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAffirmActivity_ViewBinding(final OrderAffirmActivity target, View source) {
    this.target = target;

    View view;
    target.qualityProductTitle = Utils.findRequiredViewAsType(source, R.id.quality_product_title, "field 'qualityProductTitle'", TextView.class);
    target.qualityProductRecycler = Utils.findRequiredViewAsType(source, R.id.quality_product_recycler, "field 'qualityProductRecycler'", RecyclerView.class);
    target.remarkInfo = Utils.findRequiredViewAsType(source, R.id.remark_info, "field 'remarkInfo'", EditText.class);
    target.shippingStyle = Utils.findRequiredViewAsType(source, R.id.shipping_style, "field 'shippingStyle'", TextView.class);
    target.totalNumber = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'totalNumber'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_operate, "method 'onViewClicked'");
    // The button is kept so unbind can remove its listener.
    submitOperateView = view;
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
    OrderAffirmActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qualityProductTitle = null;
    target.qualityProductRecycler = null;
    target.remarkInfo = null;
    target.shippingStyle = null;
    target.totalNumber = null;
    target.totalPrice = null;

    // Clearing the listener stops clicks from reaching the activity after unbind.
    submitOperateView.setOnClickListener(null);
    submitOperateView = null;
  }
}
