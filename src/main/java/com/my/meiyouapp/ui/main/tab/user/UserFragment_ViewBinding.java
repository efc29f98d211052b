/*
 * Connects UserFragment to its inflated layout. Each view is looked up by id in the source view,
 * cast and stored in a field of the fragment. Each clickable view gets a debouncing listener that
 * forwards to the fragment's onViewClicked. The clickable views are also kept in this object's
 * fields, so that unbind, which must run once after construction, can strip their listeners and
 * clear every reference the constructor set.
 */
package com.my.meiyouapp.ui.main.tab.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.my.meiyouapp.R;

public class UserFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills. unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private UserFragment target;

    private View userHeaderView;
    private View storeNameView;
    private View storeNumberView;
    private View enterUserMessageView;
    private View enterUserEarnView;
    private View notifyNumberView;

    @UiThread
    public UserFragment_ViewBinding(UserFragment fragment, View source) {
        this.target = fragment;
        View view;

        // findRequiredView throws if the id is missing from source, and the description string is
        // what appears in that error.
        view = Utils.findRequiredView(source, R.id.user_header, "field 'userHeader' and method 'onViewClicked'");
        fragment.userHeader = Utils.castView(view, R.id.user_header, "field 'userHeader'", RoundedImageView.class);
        userHeaderView = view;
        // The anonymous listener captures the fragment, and the debouncing base drops clicks that
        // follow too closely after a previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.store_name, "field 'storeName' and method 'onViewClicked'");
        fragment.storeName = Utils.castView(view, R.id.store_name, "field 'storeName'", TextView.class);
        storeNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.store_number, "field 'storeNumber' and method 'onViewClicked'");
        fragment.storeNumber = Utils.castView(view, R.id.store_number, "field 'storeNumber'", TextView.class);
        storeNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        // storeId is display-only: it gets no listener, so no view reference is kept for it.
        fragment.storeId = Utils.findRequiredViewAsType(source, R.id.store_id, "field 'storeId'", TextView.class);
        // The view with id enter_user_message is the one stored in notifyNumber. The view with id
        // notify_number further down gets only a click listener and no field.
        view = Utils.findRequiredView(source, R.id.enter_user_message, "field 'notifyNumber' and method 'onViewClicked'");
        fragment.notifyNumber = Utils.castView(view, R.id.enter_user_message, "field 'notifyNumber'", TextView.class);
        enterUserMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        fragment.userCategoryRecycler = Utils.findRequiredViewAsType(source, R.id.user_category_recycler, "field 'userCategoryRecycler'", RecyclerView.class);
        fragment.userItemRecycler = Utils.findRequiredViewAsType(source, R.id.user_item_recycler, "field 'userItemRecycler'", RecyclerView.class);

        // enter_user_earn and notify_number are click-only, so only the view reference is kept,
        // and only for unbind.
        view = Utils.findRequiredView(source, R.id.enter_user_earn, "method 'onViewClicked'");
        enterUserEarnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.notify_number, "method 'onViewClicked'");
        notifyNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw at the check above.
        this.target = null;

        fragment.userHeader = null;
        fragment.storeName = null;
        fragment.storeNumber = null;

        fragment.storeId= null;
        fragment.notifyNumber = null;

        fragment.userCategoryRecycler = null;
        fragment.userItemRecycler = null;

        // Removing each listener drops the anonymous class that holds the fragment, so these views
        // no longer keep the fragment reachable.
        userHeaderView.setOnClickListener(null);
        userHeaderView = null;

        storeNameView.setOnClickListener(null);
        storeNameView = null;

        storeNumberView.setOnClickListener(null);
        storeNumberView = null;

        enterUserMessageView.setOnClickListener(null);
        enterUserMessageView = null;

        enterUserEarnView.setOnClickListener(null);
        enterUserEarnView = null;

        notifyNumberView.setOnClickListener(null);
        notifyNumberView = null;
    }
}
