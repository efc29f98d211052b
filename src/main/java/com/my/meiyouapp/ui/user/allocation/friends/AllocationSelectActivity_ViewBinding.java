/*
 * Binds the two entry views of the allocation select screen to
 * AllocationSelectActivity.onViewClicked, and unbind releases them. Both views share that one
 * handler, so the handler has to tell them apart by the clicked view.
 */
package com.my.meiyouapp.ui.user.allocation.friends;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class AllocationSelectActivity_ViewBinding implements Unbinder {
    private AllocationSelectActivity target;

    private View enterUserAccountView;
    private View enterUserCarriageView;

    @UiThread
    public AllocationSelectActivity_ViewBinding(AllocationSelectActivity target) {
        // With no root view given, views are looked up under the window's decor view, so the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllocationSelectActivity_ViewBinding(final AllocationSelectActivity target, View source) {
        this.target = target;

        // findRequiredView fails at bind time if the layout has no view with this id, and it puts
        // the quoted method name in the error message.
        enterUserAccountView = Utils.findRequiredView(source, R.id.enter_user_account, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a second click that arrives during the same frame, so a
        // double tap calls onViewClicked only once.
        enterUserAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        enterUserCarriageView = Utils.findRequiredView(source, R.id.enter_user_carriage, "method 'onViewClicked'");
        enterUserCarriageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws instead of doing nothing, because target is already null after
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listeners removes the anonymous classes that hold the activity, so the
        // views no longer reference it.
        enterUserAccountView.setOnClickListener(null);
        enterUserAccountView = null;
        enterUserCarriageView.setOnClickListener(null);
        enterUserCarriageView = null;
    }
}
