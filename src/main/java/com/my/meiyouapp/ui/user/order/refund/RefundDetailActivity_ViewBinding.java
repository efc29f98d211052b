/*
 * Butter Knife binding for RefundDetailActivity. The constructor finds each bound id in the source
 * view, assigns it to the activity field, and attaches debouncing click listeners to three ids,
 * each forwarding to the activity's onClick. unbind clears those fields and listeners again, and
 * it may run only once per binding.
 */
package com.my.meiyouapp.ui.user.order.refund;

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

public class RefundDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private RefundDetailActivity target;

    /**
     * Held only so unbind can detach the listeners from these views.
     */
    private View payImgClickView;
    private View orderRefuseView;
    private View orderAgreeView;

    @UiThread
    public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
        // Searches the window's decor view, so the layout must already be set and any id in the
        // activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundDetailActivity_ViewBinding(RefundDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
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
        target.orderStatus = Utils.findRequiredViewAsType(source, R.id.fl_order_status, "field 'orderStatus'", FrameLayout.class);

        View view;
        // tv_pay_img is both a field and a click target, so it is looked up once and then cast for
        // the field.
        view = Utils.findRequiredView(source, R.id.tv_pay_img, "field 'payImg' and method 'onClick'");
        target.payImg = Utils.castView(view, R.id.tv_pay_img, "field 'payImg'", TextView.class);
        payImgClickView = view;
        // Butter Knife's debouncing listener drops further clicks on any debounced view until the
        // main thread has posted back, so a quick double tap on agree or refuse sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // order_refuse and order_agree have no field, only a click listener.
        view = Utils.findRequiredView(source, R.id.order_refuse, "method 'onClick'");
        orderRefuseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.order_agree, "method 'onClick'");
        orderAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundDetailActivity target = this.target;
        // A second call throws, since target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above catches any repeated call.
        this.target = null;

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
        target.orderStatus = null;
        target.payImg = null;

        // Removing the listener drops the anonymous class, and with it the view's reference to the
        // activity.
        payImgClickView.setOnClickListener(null);
        payImgClickView = null;
        orderRefuseView.setOnClickListener(null);
        orderRefuseView = null;
        orderAgreeView.setOnClickListener(null);
        orderAgreeView = null;
    }
}
