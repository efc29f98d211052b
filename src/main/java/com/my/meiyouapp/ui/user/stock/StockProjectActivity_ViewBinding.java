/*
 * Binds StockProjectActivity's views: it runs the parent binding, puts tv_product_amount into
 * productAmount, and routes iv_back clicks to onViewClicked through a debouncing listener. unbind
 * undoes each step and then calls the parent unbind.
 */
package com.my.meiyouapp.ui.user.stock;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.improve.IBaseListActivity_ViewBinding;

public class StockProjectActivity_ViewBinding extends IBaseListActivity_ViewBinding {

    private StockProjectActivity target;

    private View view7f09014c;


    @UiThread
    public StockProjectActivity_ViewBinding(StockProjectActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StockProjectActivity_ViewBinding(final StockProjectActivity target, View view) {
        super(target, view);
        this.target = target;

        // Throws if the id is missing or the view is not a TextView, naming the field in the
        // message.
        target.productAmount = Utils.findRequiredViewAsType(view, R.id.tv_product_amount, "field 'productAmount'", TextView.class);

        View view1;
        view1 = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        view7f09014c = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StockProjectActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productAmount = null;

        // Detaching the listener drops its reference to the activity.
        view7f09014c.setOnClickListener(null);
        view7f09014c = null;

        super.unbind();
    }
}
