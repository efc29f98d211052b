/*
 * Finds each view that FreeRefundDetailActivity binds and stores it in the activity's fields, and
 * unbind clears them again. No click listeners are attached.
 */
package com.my.meiyouapp.ui.user.order.free.refund;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;

public class FreeRefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; while it is null, unbind refuses to run again.
   */
  private FreeRefundDetailActivity target;

  @UiThread
  public FreeRefundDetailActivity_ViewBinding(FreeRefundDetailActivity target) {
    // The decor view is used as the lookup root, so any id in the activity's window is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeRefundDetailActivity_ViewBinding(FreeRefundDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.refundTitle = Utils.findRequiredViewAsType(source, R.id.tv_refund_title, "field 'refundTitle'", TextView.class);
    target.refundContent = Utils.findRequiredViewAsType(source, R.id.tv_refund_content, "field 'refundContent'", TextView.class);
    target.refundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'refundTime'", TextView.class);
    target.productNom = Utils.findRequiredViewAsType(source, R.id.product_nom, "field 'productNom'", TextView.class);
    target.refundMessage = Utils.findRequiredViewAsType(source, R.id.refund_message, "field 'refundMessage'", RecyclerView.class);
    target.productPic = Utils.findRequiredViewAsType(source, R.id.product_pic, "field 'productPic'", RoundedImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productNumber = Utils.findRequiredViewAsType(source, R.id.product_number, "field 'productNumber'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.refundStatus = Utils.findRequiredViewAsType(source, R.id.rv_refund_status, "field 'refundStatus'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeRefundDetailActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views once the bindings are
    // cleared.
    target.refundTitle = null;
    target.refundContent = null;
    target.refundTime = null;
    target.productNom = null;
    target.refundMessage = null;
    target.productPic = null;
    target.productName = null;
    target.productNumber = null;
    target.productPrice = null;
    target.refundStatus = null;
  }
}
