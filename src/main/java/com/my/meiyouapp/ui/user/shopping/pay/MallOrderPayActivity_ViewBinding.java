/*
 * Connects a MallOrderPayActivity's fields and click handling to the views under a root view, and
 * undoes this in unbind. Each required view is found by id and cast to its field's type. The
 * balance row prepaid_deposit_select is both a field and a click target, while wx_select,
 * ali_select and order_pay are only click targets. All four listeners forward to the activity's
 * onViewClicked, which switches on view id, and the four views are kept here so unbind can detach
 * them.
 */
package com.my.meiyouapp.ui.user.shopping.pay;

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

public class MallOrderPayActivity_ViewBinding implements Unbinder {
  private MallOrderPayActivity target;

  /**
   * Kept only for unbind, like the three click-target fields below.
   */
  private View prepaidDepositSelectView;

  private View wxSelectView;

  private View aliSelectView;

  private View orderPayView;

  @UiThread
  public MallOrderPayActivity_ViewBinding(MallOrderPayActivity target) {
    // Searches from the decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallOrderPayActivity_ViewBinding(final MallOrderPayActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields with no click handling are looked up and cast in one call.
    target.wxSelectIcon = Utils.findRequiredViewAsType(source, R.id.wx_select_icon, "field 'wxSelectIcon'", ImageView.class);
    target.aliSelectIcon = Utils.findRequiredViewAsType(source, R.id.ali_select_icon, "field 'aliSelectIcon'", ImageView.class);
    target.originalPayPrice = Utils.findRequiredViewAsType(source, R.id.original_pay_price, "field 'originalPayPrice'", TextView.class);
    target.prepaidDepositSelectIcon = Utils.findRequiredViewAsType(source, R.id.prepaid_deposit_select_icon, "field 'prepaidDepositSelectIcon'", ImageView.class);
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // FrameLayout.
    view = Utils.findRequiredView(source, R.id.prepaid_deposit_select, "field 'prepaidDepositSelect' and method 'onViewClicked'");
    target.prepaidDepositSelect = Utils.castView(view, R.id.prepaid_deposit_select, "field 'prepaidDepositSelect'", FrameLayout.class);
    prepaidDepositSelectView = view;
    // The debouncing listener drops a click that follows too closely on one it just passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actualPayPrice = Utils.findRequiredViewAsType(source, R.id.actual_pay_price, "field 'actualPayPrice'", TextView.class);
    target.userPrepaidDepositPrice = Utils.findRequiredViewAsType(source, R.id.user_prepaid_deposit_price, "field 'userPrepaidDepositPrice'", TextView.class);
    target.prepaidDepositPrice = Utils.findRequiredViewAsType(source, R.id.prepaid_deposit_price, "field 'prepaidDepositPrice'", TextView.class);
    // No activity field holds these three views; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.wx_select, "method 'onViewClicked'");
    wxSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_select, "method 'onViewClicked'");
    aliSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_pay, "method 'onViewClicked'");
    orderPayView = view;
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
    MallOrderPayActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxSelectIcon = null;
    target.aliSelectIcon = null;
    target.originalPayPrice = null;
    target.prepaidDepositSelectIcon = null;
    target.prepaidDepositSelect = null;
    target.actualPayPrice = null;
    target.userPrepaidDepositPrice = null;
    target.prepaidDepositPrice = null;

    // Detaching each listener drops its hold on the old activity.
    prepaidDepositSelectView.setOnClickListener(null);
    prepaidDepositSelectView = null;
    wxSelectView.setOnClickListener(null);
    wxSelectView = null;
    aliSelectView.setOnClickListener(null);
    aliSelectView = null;
    orderPayView.setOnClickListener(null);
    orderPayView = null;
  }
}
