/*
 * Binds the two filter labels of a ReplenishOrderActivity into its fields and sends clicks on
 * them, and on the back arrow, to the activity's onViewClicked, which switches on the view id.
 * unbind() undoes both steps once; the view references kept here let it remove all three
 * listeners.
 */
package com.my.meiyouapp.ui.user.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class ReplenishOrderActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated call is detected and rejected with
     * IllegalStateException.
     */
    private ReplenishOrderActivity target;

    private View initiatedOrderFilterBound;
    private View receivedOrderFilterBound;
    private View ivBackBound;

    @UiThread
    public ReplenishOrderActivity_ViewBinding(ReplenishOrderActivity target) {
        // Looks up ids in the whole window's decor view, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplenishOrderActivity_ViewBinding(final ReplenishOrderActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view that is not a TextView, throws here at bind time.
        view = Utils.findRequiredView(source, R.id.initiated_order_filter, "field 'initiatedOrderFilter' and method 'onViewClicked'");
        target.initiatedOrderFilter = Utils.castView(view, R.id.initiated_order_filter, "field 'initiatedOrderFilter'", TextView.class);
        initiatedOrderFilterBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.received_order_filter, "field 'receivedOrderFilter' and method 'onViewClicked'");
        target.receivedOrderFilter = Utils.castView(view, R.id.received_order_filter, "field 'receivedOrderFilter'", TextView.class);
        receivedOrderFilterBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back arrow has no field in the activity, only a listener, so ivBackBound is the sole
        // reference this binding keeps to it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackBound = view;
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
        ReplenishOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.initiatedOrderFilter = null;
        target.receivedOrderFilter = null;

        // Removing each listener drops the reference that the view holds, through that listener,
        // to the activity.
        initiatedOrderFilterBound.setOnClickListener(null);
        initiatedOrderFilterBound = null;
        receivedOrderFilterBound.setOnClickListener(null);
        receivedOrderFilterBound = null;
        ivBackBound.setOnClickListener(null);
        ivBackBound = null;
    }
}
