/*
 * Connects an OrderInfoActivity's view fields and click handling to the views under a root view,
 * and later disconnects them. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it straight into the activity, so those fields are usable once the
 * constructor returns. The two address frames and the enter_next view get click listeners that all
 * forward to the activity's one onViewClicked, which must tell them apart by view id. Those three
 * views are also kept here, so unbind can remove their listeners after nulling the activity's
 * fields.
 */
package com.my.meiyouapp.ui.user.shopping.order;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  private OrderInfoActivity target;

  /**
   * Held only so unbind can detach this view's listener; the same goes for the two fields below.
   */
  private View flAddressGoView;

  private View flAddressAddView;

  private View enterNextView;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    target.remarkInput = Utils.findRequiredViewAsType(source, R.id.remark_input, "field 'remarkInput'", EditText.class);
    target.agencyContainer = Utils.findRequiredViewAsType(source, R.id.agency_container, "field 'agencyContainer'", ScrollView.class);
    // If no view has this id the lookup throws, and the text names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.fl_address_goto, "field 'flAddressGo' and method 'onViewClicked'");
    target.flAddressGo = Utils.castView(view, R.id.fl_address_goto, "field 'flAddressGo'", FrameLayout.class);
    flAddressGoView = view;
    // The debouncing listener drops a click that follows too closely on one it just passed on, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_address_add, "field 'flAddressAdd' and method 'onViewClicked'");
    target.flAddressAdd = Utils.castView(view, R.id.fl_address_add, "field 'flAddressAdd'", FrameLayout.class);
    flAddressAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agencyNamePhone = Utils.findRequiredViewAsType(source, R.id.agency_phone_input, "field 'agencyNamePhone'", TextView.class);
    target.agencyAddress = Utils.findRequiredViewAsType(source, R.id.agency_address, "field 'agencyAddress'", TextView.class);
    target.orderProductRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'orderProductRecycler'", RecyclerView.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsJifen = Utils.findRequiredViewAsType(source, R.id.tv_goods_jifen, "field 'tvGoodsJifen'", TextView.class);
    target.tvGoodsPost = Utils.findRequiredViewAsType(source, R.id.tv_goods_post, "field 'tvGoodsPost'", TextView.class);
    target.llJifen = Utils.findRequiredViewAsType(source, R.id.ll_jifen, "field 'llJifen'", LinearLayout.class);
    // enter_next has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.enter_next, "method 'onViewClicked'");
    enterNextView = view;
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
    OrderInfoActivity target = this.target;
    // Clearing target up front makes any second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkInput = null;
    target.agencyContainer = null;
    target.flAddressGo = null;
    target.flAddressAdd = null;
    target.agencyNamePhone = null;
    target.agencyAddress = null;
    target.orderProductRecycler = null;
    target.tvPriceTotal = null;
    target.tvGoodsPrice = null;
    target.tvGoodsJifen = null;
    target.tvGoodsPost = null;
    target.llJifen = null;

    // Removing the listeners drops their hold on the old activity through the captured target.
    flAddressGoView.setOnClickListener(null);
    flAddressGoView = null;
    flAddressAddView.setOnClickListener(null);
    flAddressAddView = null;
    enterNextView.setOnClickListener(null);
    enterNextView = null;
  }
}
