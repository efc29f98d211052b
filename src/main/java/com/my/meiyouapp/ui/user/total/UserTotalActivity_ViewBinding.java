/*
 * Binds UserTotalActivity's fields and click handlers to views in its layout, and undoes that on
 * unbind. The constructor looks up three required views by id into the activity's fields and
 * attaches debouncing click listeners to the back and lucky wheel views, both forwarding to
 * onViewClicked. Unbind clears those fields and listeners and may run only once.
 */
package com.my.meiyouapp.ui.user.total;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserTotalActivity_ViewBinding implements Unbinder {
    private UserTotalActivity target;

    private View view7f09014c;
    private View view7f09010c;

    @UiThread
    public UserTotalActivity_ViewBinding(UserTotalActivity target) {
        // With no explicit root, views are searched under the window's decor view, so the content
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserTotalActivity_ViewBinding(final UserTotalActivity target, View source) {
        this.target = target;

        View view;
        target.userTotalNumber = Utils.findRequiredViewAsType(source, R.id.user_total_number, "field 'userTotalNumber'", TextView.class);
        target.userTotalRecycler = Utils.findRequiredViewAsType(source, R.id.user_total_recycler, "field 'userTotalRecycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The view references are kept in fields so unbind can detach their listeners later.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f09014c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_lucky_wheel, "method 'onViewClicked'");
        view7f09010c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserTotalActivity target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userTotalNumber = null;
        target.userTotalRecycler = null;
        target.refreshLayout = null;

        view7f09014c.setOnClickListener(null);
        view7f09014c = null;
        view7f09010c.setOnClickListener(null);
        view7f09010c = null;
    }
}
