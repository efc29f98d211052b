/*
 * Connects DeliveryRefundActivity's views to its fields and sends clicks on six views to
 * onViewClicked. The constructor looks up each view by id in the given root, or in the activity's
 * decor view by default, and fails when a required view is missing or has the wrong type. Clicks
 * pass through a debouncing listener. unbind clears the activity's view fields and removes every
 * listener, and it may run only once.
 */
package com.my.meiyouapp.ui.user.delivery.refund;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;

public class DeliveryRefundActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DeliveryRefundActivity target;

  /**
   * These fields keep every clicked view so unbind can detach its listener.
   */
  private View orderCommitView;

  private View refundPayWexinView;

  private View refundPayZfbView;

  private View refundReason1View;

  private View refundReason2View;

  private View selectStoreBannerView;

  @UiThread
  public DeliveryRefundActivity_ViewBinding(DeliveryRefundActivity target) {
    // The default root is the window's decor view, so every id is searched for across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryRefundActivity_ViewBinding(final DeliveryRefundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is absent or the view
    // has another type.
    target.voucherPhotoRecycler = Utils.findRequiredViewAsType(source, R.id.voucher_photo_recycler, "field 'voucherPhotoRecycler'", RecyclerView.class);
    target.productPic = Utils.findRequiredViewAsType(source, R.id.product_pic, "field 'productPic'", RoundedImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productNom = Utils.findRequiredViewAsType(source, R.id.product_nom, "field 'productNom'", TextView.class);
    target.productNumber = Utils.findRequiredViewAsType(source, R.id.product_number, "field 'productNumber'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.refundType = Utils.findRequiredViewAsType(source, R.id.refund_type, "field 'refundType'", TextView.class);
    target.refundMoney = Utils.findRequiredViewAsType(source, R.id.refund_money, "field 'refundMoney'", TextView.class);
    target.refundNumber = Utils.findRequiredViewAsType(source, R.id.refund_number, "field 'refundNumber'", TextView.class);
    target.refundExplain = Utils.findRequiredViewAsType(source, R.id.refund_explain, "field 'refundExplain'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // then kept for unbind.
    view = Utils.findRequiredView(source, R.id.refund_pay_wexin, "field 'refundPayWexin' and method 'onViewClicked'");
    target.refundPayWexin = Utils.castView(view, R.id.refund_pay_wexin, "field 'refundPayWexin'", TextView.class);
    refundPayWexinView = view;
    // Each listener passes the clicked view on, so onViewClicked can switch on its id. Debouncing
    // drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_pay_zfb, "field 'refundPayZfb' and method 'onViewClicked'");
    target.refundPayZfb = Utils.castView(view, R.id.refund_pay_zfb, "field 'refundPayZfb'", TextView.class);
    refundPayZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_reason1, "field 'refundReason1' and method 'onViewClicked'");
    target.refundReason1 = Utils.castView(view, R.id.refund_reason1, "field 'refundReason1'", TextView.class);
    refundReason1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_reason2, "field 'refundReason2' and method 'onViewClicked'");
    target.refundReason2 = Utils.castView(view, R.id.refund_reason2, "field 'refundReason2'", TextView.class);
    refundReason2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refundPayType = Utils.findRequiredViewAsType(source, R.id.refund_pay_type, "field 'refundPayType'", FrameLayout.class);
    target.refundAccount = Utils.findRequiredViewAsType(source, R.id.refund_account, "field 'refundAccount'", TextView.class);
    target.refundPersonalAccount = Utils.findRequiredViewAsType(source, R.id.refund_personal_account, "field 'refundPersonalAccount'", FrameLayout.class);
    // select_store_banner and order_commit get no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.select_store_banner, "method 'onViewClicked'");
    selectStoreBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_commit, "method 'onViewClicked'");
    orderCommitView = view;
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
    DeliveryRefundActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.voucherPhotoRecycler = null;
    target.productPic = null;
    target.productName = null;
    target.productNom = null;
    target.productNumber = null;
    target.productPrice = null;
    target.refundType = null;
    target.refundMoney = null;
    target.refundNumber = null;
    target.refundExplain = null;
    target.refundPayWexin = null;
    target.refundPayZfb = null;
    target.refundReason1 = null;
    target.refundReason2 = null;
    target.refundPayType = null;
    target.refundAccount = null;
    target.refundPersonalAccount = null;

    // Removing the listeners stops the views from calling back into the activity.
    refundPayWexinView.setOnClickListener(null);
    refundPayWexinView = null;
    refundPayZfbView.setOnClickListener(null);
    refundPayZfbView = null;
    refundReason1View.setOnClickListener(null);
    refundReason1View = null;
    refundReason2View.setOnClickListener(null);
    refundReason2View = null;
    selectStoreBannerView.setOnClickListener(null);
    selectStoreBannerView = null;
    orderCommitView.setOnClickListener(null);
    orderCommitView = null;
  }
}
