/*
 * Connects a ReplenishOrderPayActivity to its layout. The constructor looks up each required view
 * under a source view and stores it in the activity's fields. It also sends clicks on
 * prepaid_deposit_select, wx_select, ali_select and order_pay to target.onViewClicked with the
 * clicked view, so the activity tells them apart by view id. unbind undoes this: it nulls the
 * fields and detaches the four listeners, and it may run only once.
 */
package com.my.meiyouapp.ui.user.replenish.pay;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class ReplenishOrderPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind nulls it, and a null value is how a repeated unbind is
   * detected.
   */
  private ReplenishOrderPayActivity target;

  /**
   * This and the next three fields hold the clickable views only so that unbind can remove their
   * listeners. Each is set once, in the two-argument constructor.
   */
  private View view7f090059;

  private View view7f0901cc;

  private View view7f090395;

  private View view7f0901f8;

  @UiThread
  public ReplenishOrderPayActivity_ViewBinding(ReplenishOrderPayActivity target) {
    // The window's decor view is the lookup root, so the activity's content must already be set.
    // Otherwise the required lookups cannot find the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplenishOrderPayActivity_ViewBinding(final ReplenishOrderPayActivity target,
      View source) {
    this.target = target;

    View view;
    target.originalPayPrice = Utils.findRequiredViewAsType(source, R.id.original_pay_price, "field 'originalPayPrice'", TextView.class);
    target.wxSelectIcon = Utils.findRequiredViewAsType(source, R.id.wx_select_icon, "field 'wxSelectIcon'", ImageView.class);
    target.aliSelectIcon = Utils.findRequiredViewAsType(source, R.id.ali_select_icon, "field 'aliSelectIcon'", ImageView.class);
    target.prepaidDepositPrice = Utils.findRequiredViewAsType(source, R.id.prepaid_deposit_price, "field 'prepaidDepositPrice'", TextView.class);
    target.prepaidDepositSelectIcon = Utils.findRequiredViewAsType(source, R.id.prepaid_deposit_select_icon, "field 'prepaidDepositSelectIcon'", ImageView.class);
    // prepaid_deposit_select is both a field and a click source. It is found as a plain View, cast
    // to FrameLayout for the field, and the uncast view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.prepaid_deposit_select, "field 'prepaidDepositSelect' and method 'onViewClicked'");
    target.prepaidDepositSelect = Utils.castView(view, R.id.prepaid_deposit_select, "field 'prepaidDepositSelect'", FrameLayout.class);
    view7f0901f8 = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actualPayPrice = Utils.findRequiredViewAsType(source, R.id.actual_pay_price, "field 'actualPayPrice'", TextView.class);
    target.userContainer = Utils.findRequiredViewAsType(source, R.id.user_container, "field 'userContainer'", TextView.class);
    target.userPrepaidDepositPrice = Utils.findRequiredViewAsType(source, R.id.user_prepaid_deposit_price, "field 'userPrepaidDepositPrice'", TextView.class);
    target.actualPayContainer = Utils.findRequiredViewAsType(source, R.id.actual_pay_container, "field 'actualPayContainer'", LinearLayout.class);
    // wx_select, ali_select and order_pay have no field in the activity. They are looked up only
    // to attach the shared click handler.
    view = Utils.findRequiredView(source, R.id.wx_select, "method 'onViewClicked'");
    view7f090395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_select, "method 'onViewClicked'");
    view7f090059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_pay, "method 'onViewClicked'");
    view7f0901cc = view;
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
    ReplenishOrderPayActivity target = this.target;
    // The target reference is the only record that binding has happened, so a second unbind fails
    // fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds the bound views after unbind.
    target.originalPayPrice = null;
    target.wxSelectIcon = null;
    target.aliSelectIcon = null;
    target.prepaidDepositPrice = null;
    target.prepaidDepositSelectIcon = null;
    target.prepaidDepositSelect = null;
    target.actualPayPrice = null;
    target.userContainer = null;
    target.userPrepaidDepositPrice = null;
    target.actualPayContainer = null;

    // Detaching the listeners stops each view from holding an anonymous listener that refers to
    // the activity.
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
    view7f090395.setOnClickListener(null);
    view7f090395 = null;
    view7f090059.setOnClickListener(null);
    view7f090059 = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
  }
}
