/*
 * Binds the order-info screen's views to fields on an OrderInfoActivity and routes clicks on four
 * of them to its onViewClicked method, then reverses all of it in unbind. The constructor looks
 * each view up by id under a root view and stores it on the activity. For each clickable view it
 * keeps its own reference so unbind can detach the listener later. unbind must be called only
 * once; after it, the binding holds no activity and no views.
 */
package com.my.meiyouapp.ui.user.delivery.order;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private OrderInfoActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners; the enter-next view has
   * no field on the activity, so this binding holds its only reference.
   */
  private View flAddressGoView;

  private View flAddressAddView;

  private View gainVerifyCodeView;

  private View enterNextView;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    target.remarkInput = Utils.findRequiredViewAsType(source, R.id.remark_input, "field 'remarkInput'", EditText.class);
    target.agencyContainer = Utils.findRequiredViewAsType(source, R.id.agency_container, "field 'agencyContainer'", ScrollView.class);
    // Each required lookup throws with the quoted description in its message if the id is missing,
    // so a layout without one of these views fails here rather than later.
    view = Utils.findRequiredView(source, R.id.fl_address_goto, "field 'flAddressGo' and method 'onViewClicked'");
    target.flAddressGo = Utils.castView(view, R.id.fl_address_goto, "field 'flAddressGo'", FrameLayout.class);
    flAddressGoView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not call onViewClicked twice.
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
    target.tvNumberTotal = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'tvNumberTotal'", TextView.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'tvPriceTotal'", TextView.class);
    target.verifyCodeInput = Utils.findRequiredViewAsType(source, R.id.verify_code_input, "field 'verifyCodeInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gain_verify_code, "field 'gainVerifyCode' and method 'onViewClicked'");
    target.gainVerifyCode = Utils.castView(view, R.id.gain_verify_code, "field 'gainVerifyCode'", TextView.class);
    gainVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is needed here, because the activity keeps no field for this view.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields below are cleared, so any later unbind fails fast instead of
    // clearing twice.
    this.target = null;

    target.remarkInput = null;
    target.agencyContainer = null;
    target.flAddressGo = null;
    target.flAddressAdd = null;
    target.agencyNamePhone = null;
    target.agencyAddress = null;
    target.orderProductRecycler = null;
    target.tvNumberTotal = null;
    target.tvPriceTotal = null;
    target.verifyCodeInput = null;
    target.gainVerifyCode = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    flAddressGoView.setOnClickListener(null);
    flAddressGoView = null;
    flAddressAddView.setOnClickListener(null);
    flAddressAddView = null;
    gainVerifyCodeView.setOnClickListener(null);
    gainVerifyCodeView = null;
    enterNextView.setOnClickListener(null);
    enterNextView = null;
  }
}
