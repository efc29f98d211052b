/*
 * Binds the twelve view fields of AllocationGetOrderDetailActivity from its layout and routes taps
 * on the payment and after-sale rows to its onClick. Each field is looked up in the root view and
 * type-checked. The two clickable views are also kept here so that unbind can remove their
 * listeners and null every field it set.
 */
package com.my.meiyouapp.ui.user.allocation.apply.get;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class AllocationGetOrderDetailActivity_ViewBinding implements Unbinder {
  private AllocationGetOrderDetailActivity target;

  private View orderPayView;

  private View orderDetailView;

  @UiThread
  public AllocationGetOrderDetailActivity_ViewBinding(AllocationGetOrderDetailActivity target) {
    // Searches from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllocationGetOrderDetailActivity_ViewBinding(final AllocationGetOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and puts
    // the quoted field name in the message.
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'orderNumber'", TextView.class);
    target.orderGoods = Utils.findRequiredViewAsType(source, R.id.tv_order_goods, "field 'orderGoods'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'orderPrice'", TextView.class);
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'orderAmount'", TextView.class);
    target.orderAll = Utils.findRequiredViewAsType(source, R.id.tv_order_all, "field 'orderAll'", TextView.class);
    target.orderPersonal = Utils.findRequiredViewAsType(source, R.id.tv_order_personal, "field 'orderPersonal'", TextView.class);
    target.orderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'orderPhone'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'orderTime'", TextView.class);
    // The payment and detail rows need both a field and a click handler, so the view is found
    // once, cast separately and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_order_pay, "field 'orderPay' and method 'onClick'");
    target.orderPay = Utils.castView(view, R.id.tv_order_pay, "field 'orderPay'", TextView.class);
    orderPayView = view;
    // DebouncingOnClickListener ignores further clicks until the current click's main-thread turn
    // has passed, which limits double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_detail, "field 'orderDetail' and method 'onClick'");
    target.orderDetail = Utils.castView(view, R.id.tv_order_detail, "field 'orderDetail'", TextView.class);
    orderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderTip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'orderTip'", TextView.class);
    target.im_order_status = Utils.findRequiredViewAsType(source, R.id.im_order_status, "field 'im_order_status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the target reachable for nulling its fields after this.target is cleared,
    // and the cleared field makes a repeat unbind throw.
    AllocationGetOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNumber = null;
    target.orderGoods = null;
    target.orderPrice = null;
    target.orderAmount = null;
    target.orderAll = null;
    target.orderPersonal = null;
    target.orderPhone = null;
    target.orderTime = null;
    target.orderPay = null;
    target.orderDetail = null;
    target.orderTip = null;
    target.im_order_status = null;

    // The listeners come off the views held here, because the activity's fields are already null
    // at this point.
    orderPayView.setOnClickListener(null);
    orderPayView = null;
    orderDetailView.setOnClickListener(null);
    orderDetailView = null;
  }
}
