/*
 * Adds click handling for the back and add buttons of MallAddressActivity on top of the bindings
 * made by IBaseListActivity_ViewBinding, and forwards both clicks to onViewClicked. unbind removes
 * these listeners and then lets the base class clear its own bindings.
 */
package com.my.meiyouapp.ui.user.address;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.improve.IBaseListActivity_ViewBinding;

public class MallAddressActivity_ViewBinding extends IBaseListActivity_ViewBinding {
    private MallAddressActivity target;

    private View ivBackView;
    private View addCardView;

    @UiThread
    public MallAddressActivity_ViewBinding(MallAddressActivity activity) {
        // Without an explicit source, views are looked up in the window's decor view, so the
        // activity's layout must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MallAddressActivity_ViewBinding(MallAddressActivity activity, View source) {
        // The base class binds its own views first, using the same source.
        super(activity, source);
        this.target = activity;
        View view;

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.add_card, "method 'onViewClicked'");
        addCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds target null and throws.
        if (null == this.target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;

        addCardView.setOnClickListener(null);
        addCardView = null;

        // The base unbind runs last, after this class has cleared its own listeners.
        super.unbind();
    }
}
