/*
 * Connects MallAddressDetailActivity to its layout. The constructor looks up each annotated view
 * in the given root, assigns it to the activity's field, then routes clicks on the default icon,
 * region selector and submit button to onViewClicked. The one-argument form uses the window's
 * decor view as the root. unbind undoes both steps, clearing the fields and removing the
 * listeners.
 */
package com.my.meiyouapp.ui.user.address.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class MallAddressDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private MallAddressDetailActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View collectSelectIconView;
    private View selectAddressView;
    private View enterNextView;

    @UiThread
    public MallAddressDetailActivity_ViewBinding(MallAddressDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallAddressDetailActivity_ViewBinding(final MallAddressDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field when the id is missing or has
        // another view type, rather than leaving the field null.
        target.consigneeNameInput = Utils.findRequiredViewAsType(source, R.id.consignee_name_input, "field 'consigneeNameInput'", EditText.class);
        target.consigneePhoneInput = Utils.findRequiredViewAsType(source, R.id.consignee_phone_input, "field 'consigneePhoneInput'", EditText.class);
        target.consigneeAddressInfo = Utils.findRequiredViewAsType(source, R.id.consignee_address_info, "field 'consigneeAddressInfo'", TextView.class);
        target.consigneeDetailAddress = Utils.findRequiredViewAsType(source, R.id.consignee_detail_address, "field 'consigneeDetailAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.collect_select_icon, "field 'collectSelectIcon' and method 'onViewClicked'");
        target.collectSelectIcon = Utils.castView(view, R.id.collect_select_icon, "field 'collectSelectIcon'", ImageView.class);
        collectSelectIconView = view;
        // The debouncing listener drops repeat clicks that come in quick succession before passing
        // the view on to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.agencyContainer = Utils.findRequiredViewAsType(source, R.id.agency_container, "field 'agencyContainer'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.select_address, "method 'onViewClicked'");
        selectAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.enter_next, "method 'onViewClicked'");
        enterNextView = view;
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
        MallAddressDetailActivity target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.consigneeNameInput = null;
        target.consigneePhoneInput = null;
        target.consigneeAddressInfo = null;
        target.consigneeDetailAddress = null;
        target.collectSelectIcon = null;
        target.agencyContainer = null;

        // The listeners reach the activity through target, so they are removed before the view
        // references are dropped.
        collectSelectIconView.setOnClickListener(null);
        collectSelectIconView = null;
        selectAddressView.setOnClickListener(null);
        selectAddressView = null;
        enterNextView.setOnClickListener(null);
        enterNextView = null;
    }
}
