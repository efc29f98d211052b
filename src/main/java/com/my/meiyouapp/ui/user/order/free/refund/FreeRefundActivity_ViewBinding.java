/*
 * Connects FreeRefundActivity to its layout. The two-argument constructor finds each required view
 * under source, writes it into the activity's fields, and attaches debouncing click listeners that
 * forward to onViewClicked. unbind later clears those fields and detaches the listeners. The
 * one-argument constructor uses the window's decor view as the source.
 */
package com.my.meiyouapp.ui.user.order.free.refund;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;

public class FreeRefundActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which is how a second unbind is detected.
   */
  private FreeRefundActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View refundTypeClick;

  private View refundTypeTwoClick;

  private View selectStoreBannerClick;

  private View orderCommitClick;

  @UiThread
  public FreeRefundActivity_ViewBinding(FreeRefundActivity target) {
    // Binding against the decor view lets every id in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeRefundActivity_ViewBinding(final FreeRefundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted
    // description names the field in that error.
    target.voucherPhotoRecycler = Utils.findRequiredViewAsType(source, R.id.voucher_photo_recycler, "field 'voucherPhotoRecycler'", RecyclerView.class);
    target.productPic = Utils.findRequiredViewAsType(source, R.id.product_pic, "field 'productPic'", RoundedImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productNom = Utils.findRequiredViewAsType(source, R.id.product_nom, "field 'productNom'", TextView.class);
    target.productNumber = Utils.findRequiredViewAsType(source, R.id.product_number, "field 'productNumber'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    // refund_type is both a bound field and a click target, so it is looked up once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.refund_type, "field 'refundType' and method 'onViewClicked'");
    target.refundType = Utils.castView(view, R.id.refund_type, "field 'refundType'", TextView.class);
    refundTypeClick = view;
    // DebouncingOnClickListener ignores clicks that come in while a previous click is still being
    // handled, so a fast double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_type_two, "field 'refundTypeTwo' and method 'onViewClicked'");
    target.refundTypeTwo = Utils.castView(view, R.id.refund_type_two, "field 'refundTypeTwo'", TextView.class);
    refundTypeTwoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refundMoney = Utils.findRequiredViewAsType(source, R.id.refund_money, "field 'refundMoney'", TextView.class);
    target.refundExplain = Utils.findRequiredViewAsType(source, R.id.refund_explain, "field 'refundExplain'", TextView.class);
    // select_store_banner and order_commit have no field; only their click listeners are wired.
    view = Utils.findRequiredView(source, R.id.select_store_banner, "method 'onViewClicked'");
    selectStoreBannerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_commit, "method 'onViewClicked'");
    orderCommitClick = view;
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
    FreeRefundActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voucherPhotoRecycler = null;
    target.productPic = null;
    target.productName = null;
    target.productNom = null;
    target.productNumber = null;
    target.productPrice = null;
    target.refundType = null;
    target.refundTypeTwo = null;
    target.refundMoney = null;
    target.refundExplain = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // listeners.
    refundTypeClick.setOnClickListener(null);
    refundTypeClick = null;
    refundTypeTwoClick.setOnClickListener(null);
    refundTypeTwoClick = null;
    selectStoreBannerClick.setOnClickListener(null);
    selectStoreBannerClick = null;
    orderCommitClick.setOnClickListener(null);
    orderCommitClick = null;
  }
}
