/*
 * Binds DetailProjectActivity's views by id into its fields and routes clicks on the two date
 * labels, the back button and the order_change button to onViewClicked. The findRequired calls
 * fail at once if an id is absent or the view has another type, so layout changes must keep these
 * ids and types. Views with click handlers are kept in fields so that unbind can detach their
 * listeners. unbind clears the activity's fields and may run only once.
 */
package com.my.meiyouapp.ui.user.stock.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.improve.IBaseListActivity_ViewBinding;

public class DetailProjectActivity_ViewBinding extends IBaseListActivity_ViewBinding{
    private DetailProjectActivity target;

    private View loyalStartTimeView;
    private View loyalEndTimeView;
    private View ivBackView;
    private View orderChangeView;

    @UiThread
    public DetailProjectActivity_ViewBinding(DetailProjectActivity target) {
        // For an activity, the window's decor view serves as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailProjectActivity_ViewBinding(DetailProjectActivity target, View rootView) {
        // The base class binds the shared list views first; this class then adds the detail
        // screen's own fields.
        super(target, rootView);
        this.target = target;

        // The description string appears in the error thrown when the view is missing, naming both
        // the field and the method that need it.
        View view = Utils.findRequiredView(rootView, R.id.loyal_start_time, "field 'loyalStartTime' and method 'onViewClicked'");
        target.loyalStartTime = Utils.castView(view, R.id.loyal_start_time, "field 'loyalStartTime'", TextView.class);
        loyalStartTimeView = view;
        // DebouncingOnClickListener keeps rapid repeated taps from reaching onViewClicked more
        // than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(rootView, R.id.loyal_end_time, "field 'loyalEndTime' and method 'onViewClicked'");
        target.loyalEndTime = Utils.castView(view, R.id.loyal_end_time, "field 'loyalEndTime'", TextView.class);
        loyalEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views get no listener and no saved reference, since unbind has nothing to
        // detach from them.
        target.productPic = Utils.findRequiredViewAsType(rootView, R.id.product_pic, "field 'productPic'", RoundedImageView.class);
        target.productName = Utils.findRequiredViewAsType(rootView, R.id.product_name, "field 'productName'", TextView.class);
        target.productPrice = Utils.findRequiredViewAsType(rootView, R.id.product_price, "field 'productPrice'", TextView.class);
        target.productNom = Utils.findRequiredViewAsType(rootView, R.id.product_nom, "field 'productNom'", TextView.class);
        target.productAmount = Utils.findRequiredViewAsType(rootView, R.id.tv_product_amount, "field 'productAmount'", TextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(rootView, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
        target.searchIn = Utils.findRequiredViewAsType(rootView, R.id.tv_search_in, "field 'searchIn'", TextView.class);
        target.searchOut = Utils.findRequiredViewAsType(rootView, R.id.tv_search_out, "field 'searchOut'", TextView.class);

        // The back and order_change buttons have no activity field; they are bound only for their
        // clicks.
        view = Utils.findRequiredView(rootView, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(rootView, R.id.order_change, "method 'onViewClicked'");
        orderChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DetailProjectActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.loyalStartTime = null;
        target.loyalEndTime = null;
        target.productPic = null;
        target.productName = null;
        target.productPrice = null;
        target.productNom = null;
        target.productAmount = null;
        target.tvProductPrice = null;
        target.searchIn = null;
        target.searchOut = null;

        // Detaching the listeners drops their references to the activity along with the saved
        // views.
        loyalStartTimeView.setOnClickListener(null);
        loyalStartTimeView = null;
        loyalEndTimeView.setOnClickListener(null);
        loyalEndTimeView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        orderChangeView.setOnClickListener(null);
        orderChangeView = null;

        // The base class unbinds last, after this screen's own fields are cleared.
        super.unbind();
    }
}
