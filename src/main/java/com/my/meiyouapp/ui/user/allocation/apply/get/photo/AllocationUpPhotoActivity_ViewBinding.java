/*
 * Connects the activity's views: it looks up the photo recycler and routes clicks on the submit
 * and select buttons to the activity's onClick. It keeps those two views so unbind can detach
 * their listeners and clear the references.
 */
package com.my.meiyouapp.ui.user.allocation.apply.get.photo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class AllocationUpPhotoActivity_ViewBinding implements Unbinder {
    private AllocationUpPhotoActivity target;

    private View orderCommitView;
    private View selectStoreBannerView;

    @UiThread
    public AllocationUpPhotoActivity_ViewBinding(AllocationUpPhotoActivity target) {
        // Uses the window's decor view as the root to search for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllocationUpPhotoActivity_ViewBinding(final AllocationUpPhotoActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, with this description in
        // the message.
        target.voucherPhotoRecycler = Utils.findRequiredViewAsType(source, R.id.voucher_photo_recycler, "field 'voucherPhotoRecycler'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.order_commit, "method 'onClick'");
        orderCommitView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, which helps against double submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_store_banner, "method 'onClick'");
        selectStoreBannerView = view;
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
        AllocationUpPhotoActivity target = this.target;
        // Calling unbind twice throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.voucherPhotoRecycler = null;

        // Listeners are removed before the views are dropped, so the buttons no longer reach the
        // old activity.
        orderCommitView.setOnClickListener(null);
        orderCommitView = null;
        selectStoreBannerView.setOnClickListener(null);
        selectStoreBannerView = null;
    }
}
