/*
 * Binds ChangeProjectActivity's header card views (banner, name, amount and price) and routes
 * iv_back and order_change clicks to onViewClicked through debouncing listeners. The one-argument
 * constructor passes the window's decor view to the two-argument one, which runs the parent
 * binding first. unbind clears the fields, detaches both listeners and then calls the parent
 * unbind. It must be called at most once.
 */
package com.my.meiyouapp.ui.user.stock.change;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.improve.IBaseListActivity_ViewBinding;

public class ChangeProjectActivity_ViewBinding extends IBaseListActivity_ViewBinding {

    private ChangeProjectActivity target;

    /**
     * The clicked views are kept only so unbind can detach their listeners.
     */
    private View view7f09014c;
    private View view7f0901c3;

    @UiThread
    public ChangeProjectActivity_ViewBinding(ChangeProjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeProjectActivity_ViewBinding(final ChangeProjectActivity target, View view) {
        super(target, view);

        this.target = target;

        // Each lookup throws if the id is missing or the type differs, naming the field in the
        // message.
        target.projectBanner = Utils.findRequiredViewAsType(view, R.id.service_project_banner, "field 'projectBanner'", RoundedImageView.class);
        target.projectName = Utils.findRequiredViewAsType(view, R.id.service_project_name, "field 'projectName'", TextView.class);
        target.projectAmount = Utils.findRequiredViewAsType(view, R.id.service_project_amount, "field 'projectAmount'", TextView.class);
        target.projectPrice = Utils.findRequiredViewAsType(view, R.id.service_project_price, "field 'projectPrice'", TextView.class);

        View view1;
        view1 = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
        view7f09014c = view1;
        // Debouncing filters quick repeated taps before they reach onViewClicked.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.order_change, "method 'onViewClicked'");
        view7f0901c3 = view1;
        // Debouncing here keeps a double tap on order_change from sending two exchange requests at
        // once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeProjectActivity target = this.target;
        // Unbinding twice throws instead of failing on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.projectBanner = null;
        target.projectName = null;
        target.projectAmount = null;
        target.projectPrice = null;

        // Clearing listeners drops their references to the activity before the parent unbind runs.
        view7f09014c.setOnClickListener(null);
        view7f09014c = null;

        view7f0901c3.setOnClickListener(null);
        view7f0901c3 = null;

        super.unbind();
    }
}
