/*
 * Looks up the views of a UserMessageActivity layout by id, stores fifteen of them in the
 * activity's fields, and sends clicks on eleven views to the activity's single onViewClicked(View)
 * handler, which has to tell them apart by the view's id. The constructor does all binding in one
 * pass. unbind() reverses it by nulling the activity's fields and removing each listener. Between
 * the two calls this object holds the activity and every clicked view in its own fields, so unbind
 * must run once, on the UI thread, for those references to be released.
 */
package com.my.meiyouapp.ui.user.message;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class UserMessageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as its already-cleared
     * marker.
     */
    private UserMessageActivity target;

    /**
     * Each *Bound field keeps the view a click listener was attached to, so unbind can remove that
     * listener after the activity's own field is cleared; ivBackBound and enterNextBound have no
     * activity field at all.
     */
    private View bankCardBankBound;
    private View bankCardNumberBound;
    private View selectStoreBannerBound;
    private View selectStoreBannerOneBound;
    private View selectCardPhotoBound;
    private View selectHeadPhotoBound;
    private View selectMoneyCashierBound;
    private View selectStoreEnvironmentalBound;
    private View selectStoreCashierBound;
    private View ivBackBound;
    private View enterNextBound;

    @UiThread
    public UserMessageActivity_ViewBinding(UserMessageActivity target) {
        // Binds against the window's decor view, so every id below is searched across the whole
        // activity window; the content view must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserMessageActivity_ViewBinding(final UserMessageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not an EditText, so a
        // layout change shows up here at bind time rather than as a null later; the quoted text is
        // used only in that error message.
        target.bandCardName = Utils.findRequiredViewAsType(source, R.id.bankcard_name_input, "field 'bandCardName'", EditText.class);
        View view;
        // Views that are both a field and a click target are looked up once as a plain View and
        // then cast, so the same instance gets the listener and lands in the field.
        view = Utils.findRequiredView(source, R.id.bankcard_bank_input, "field 'bandCardBank' and method 'onViewClicked'");
        target.bandCardBank = Utils.castView(view, R.id.bankcard_bank_input, "field 'bandCardBank'", TextView.class);
        bankCardBankBound = view;
        // DebouncingOnClickListener ignores further clicks on debounced views until it has
        // re-enabled itself on the main thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view through, and all eleven call the same
                // method, so onViewClicked must branch on p0's id.
                target.onViewClicked(p0);
            }
        });
        // bandCardNumber is a clickable TextView rather than an EditText like most of the inputs,
        // so taps on it reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.bankcard_number_input, "field 'bandCardNumber' and method 'onViewClicked'");
        target.bandCardNumber = Utils.castView(view, R.id.bankcard_number_input, "field 'bandCardNumber'", TextView.class);
        bankCardNumberBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // flNumberInput is bound for access only: it gets no listener and so needs no Bound field.
        target.flNumberInput = Utils.findRequiredViewAsType(source, R.id.fl_number_input, "field 'flNumberInput'", FrameLayout.class);
        target.bandCardPhone = Utils.findRequiredViewAsType(source, R.id.bankcard_phone_input, "field 'bandCardPhone'", EditText.class);
        target.cardInput = Utils.findRequiredViewAsType(source, R.id.bankcard_card_input, "field 'cardInput'", EditText.class);
        target.bandCardSubbranch = Utils.findRequiredViewAsType(source, R.id.bankcard_subbranch_input, "field 'bandCardSubbranch'", EditText.class);
        // select_store_banner and select_store_banner_1 are separate image views with separate
        // listeners, though both lead to the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.select_store_banner, "field 'selectStoreBanner' and method 'onViewClicked'");
        target.selectStoreBanner = Utils.castView(view, R.id.select_store_banner, "field 'selectStoreBanner'", ImageView.class);
        selectStoreBannerBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_store_banner_1, "field 'selectStoreBannerOne' and method 'onViewClicked'");
        target.selectStoreBannerOne = Utils.castView(view, R.id.select_store_banner_1, "field 'selectStoreBannerOne'", ImageView.class);
        selectStoreBannerOneBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_card_photo, "field 'selectCardPhoto' and method 'onViewClicked'");
        target.selectCardPhoto = Utils.castView(view, R.id.select_card_photo, "field 'selectCardPhoto'", ImageView.class);
        selectCardPhotoBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_head_photo, "field 'selectHeadPhoto' and method 'onViewClicked'");
        target.selectHeadPhoto = Utils.castView(view, R.id.select_head_photo, "field 'selectHeadPhoto'", ImageView.class);
        selectHeadPhotoBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_money_cashier, "field 'selectMoneyCashier' and method 'onViewClicked'");
        target.selectMoneyCashier = Utils.castView(view, R.id.select_money_cashier, "field 'selectMoneyCashier'", ImageView.class);
        selectMoneyCashierBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_store_environmental, "field 'selectStoreEnvironmental' and method 'onViewClicked'");
        target.selectStoreEnvironmental = Utils.castView(view, R.id.select_store_environmental, "field 'selectStoreEnvironmental'", ImageView.class);
        selectStoreEnvironmentalBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_store_cashier, "field 'selectStoreCashier' and method 'onViewClicked'");
        target.selectStoreCashier = Utils.castView(view, R.id.select_store_cashier, "field 'selectStoreCashier'", ImageView.class);
        selectStoreCashierBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // remakeReason is a plain TextView field with no click handler.
        target.remakeReason = Utils.findRequiredViewAsType(source, R.id.tv_remake_reason, "field 'remakeReason'", TextView.class);
        // The back arrow and the next button are click-only: they get a listener but no activity
        // field, which is why the error description names only the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // If any earlier required lookup throws, the constructor stops there, so no later listener
        // is attached and no binding object is returned.
        view = Utils.findRequiredView(source, R.id.enter_next, "method 'onViewClicked'");
        enterNextBound = view;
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
        UserMessageActivity target = this.target;
        // A second unbind call throws instead of quietly doing nothing, because the first call
        // nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the rest of the work means the binding already counts as cleared,
        // even if a later step fails.
        this.target = null;

        // After this, code in the activity that runs past unbind sees null rather than a detached
        // view.
        target.bandCardName = null;
        target.bandCardBank = null;
        target.bandCardNumber = null;
        target.flNumberInput = null;
        target.bandCardPhone = null;
        target.cardInput = null;
        target.bandCardSubbranch = null;
        target.selectStoreBanner = null;
        target.selectStoreBannerOne = null;
        target.selectCardPhoto = null;
        target.selectHeadPhoto = null;
        target.selectMoneyCashier = null;
        target.selectStoreEnvironmental = null;
        target.selectStoreCashier = null;
        target.remakeReason = null;

        // Each listener is an anonymous object that captured target, so removing it from the view
        // drops the view's path back to the activity; the Bound field is then nulled as well.
        bankCardBankBound.setOnClickListener(null);
        bankCardBankBound = null;
        bankCardNumberBound.setOnClickListener(null);
        bankCardNumberBound = null;
        selectStoreBannerBound.setOnClickListener(null);
        selectStoreBannerBound = null;
        selectStoreBannerOneBound.setOnClickListener(null);
        selectStoreBannerOneBound = null;
        selectCardPhotoBound.setOnClickListener(null);
        selectCardPhotoBound = null;
        selectHeadPhotoBound.setOnClickListener(null);
        selectHeadPhotoBound = null;
        selectMoneyCashierBound.setOnClickListener(null);
        selectMoneyCashierBound = null;
        selectStoreEnvironmentalBound.setOnClickListener(null);
        selectStoreEnvironmentalBound = null;
        selectStoreCashierBound.setOnClickListener(null);
        selectStoreCashierBound = null;
        ivBackBound.setOnClickListener(null);
        ivBackBound = null;
        enterNextBound.setOnClickListener(null);
        enterNextBound = null;
    }
}
