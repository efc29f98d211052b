/*
 * Binds the four navigation buttons of NavFragment: it checks that each is a NavigationButton and
 * sends all their clicks to the fragment's single onClick, which switches on the view id. unbind
 * clears the fields and listeners and throws on a second call.
 */
package com.my.meiyouapp.ui.main.nav;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class NavFragment_ViewBinding implements Unbinder {

    private NavFragment target;

    private View navHomeView;
    private View navProductView;
    private View navInfoView;
    private View navUserView;

    @UiThread
    public NavFragment_ViewBinding(NavFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws with this field and method description if the id is missing, and
        // castView throws if the view is not a NavigationButton.
        view = Utils.findRequiredView(source, R.id.nav_home, "field 'navHome' and method 'onClick'");
        target.navHome = Utils.castView(view, R.id.nav_home, "field 'navHome'", NavigationButton.class);
        navHomeView = view;
        // The debounced listener forwards the clicked view itself, so onClick can tell the tabs
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Product, info and user repeat the same lookup, type check and listener wiring as home.
        view = Utils.findRequiredView(source, R.id.nav_product, "field 'navProduct' and method 'onClick'");
        target.navProduct = Utils.castView(view, R.id.nav_product, "field 'navProduct'", NavigationButton.class);
        navProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_info, "field 'navInfo' and method 'onClick'");
        target.navInfo = Utils.castView(view, R.id.nav_info, "field 'navInfo'", NavigationButton.class);
        navInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_user, "field 'navUser' and method 'onClick'");
        target.navUser = Utils.castView(view, R.id.nav_user, "field 'navUser'", NavigationButton.class);
        navUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Nulling target first makes any later unbind hit the exception; the listeners are removed so
     * the views no longer call into the fragment.
     */
    @CallSuper
    @Override
    public void unbind() {
        NavFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.navHome = null;
        target.navProduct = null;
        target.navInfo = null;
        target.navUser = null;
        // Each stored view has its listener removed before its reference is dropped.
        navHomeView.setOnClickListener(null);
        navHomeView = null;
        navProductView.setOnClickListener(null);
        navProductView = null;
        navInfoView.setOnClickListener(null);
        navInfoView = null;
        navUserView.setOnClickListener(null);
        navUserView = null;
    }
}
