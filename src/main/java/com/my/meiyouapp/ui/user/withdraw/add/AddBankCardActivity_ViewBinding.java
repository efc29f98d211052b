/*
 * Connects AddBankCardActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, casting where a field needs a specific type, and gives seven of them a
 * debouncing listener that forwards every click to onViewClicked. It keeps its own reference to
 * each of those seven views. unbind uses those references to clear the activity's fields and
 * detach every listener, and it may be called only once.
 */
package com.my.meiyouapp.ui.user.withdraw.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  /**
   * Each of these fields holds one clicked view so unbind can detach its listener even after the
   * activity's own fields are cleared.
   */
  private View view7f090066;

  private View view7f090362;

  private View view7f09028d;

  private View view7f090288;

  private View view7f090289;

  private View view7f09014c;

  private View view7f0900e0;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, so a missing view fails at
    // bind time instead of later with a null field.
    target.bandCardName = Utils.findRequiredViewAsType(source, R.id.bankcard_name_input, "field 'bandCardName'", EditText.class);
    target.bandCardIdCard = Utils.findRequiredViewAsType(source, R.id.bankcard_idcard_input, "field 'bandCardIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bankcard_bank_input, "field 'bandCardBank' and method 'onViewClicked'");
    target.bandCardBank = Utils.castView(view, R.id.bankcard_bank_input, "field 'bandCardBank'", TextView.class);
    view7f090066 = view;
    // The debouncing listener drops a second click arriving before the first has been handled, so
    // a double tap on next cannot run AddBankCard twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bandCardSubbranch = Utils.findRequiredViewAsType(source, R.id.bankcard_subbranch_input, "field 'bandCardSubbranch'", EditText.class);
    target.bandCardNumber = Utils.findRequiredViewAsType(source, R.id.bankcard_number_input, "field 'bandCardNumber'", EditText.class);
    target.bandCardPhone = Utils.findRequiredViewAsType(source, R.id.bankcard_phone_input, "field 'bandCardPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_agreement, "field 'userAgreement' and method 'onViewClicked'");
    target.userAgreement = Utils.castView(view, R.id.user_agreement, "field 'userAgreement'", TextView.class);
    view7f090362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_user_agreement, "field 'selectUserAgreement' and method 'onViewClicked'");
    target.selectUserAgreement = Utils.castView(view, R.id.select_user_agreement, "field 'selectUserAgreement'", ImageView.class);
    view7f09028d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_store_banner, "field 'selectStoreBanner' and method 'onViewClicked'");
    target.selectStoreBanner = Utils.castView(view, R.id.select_store_banner, "field 'selectStoreBanner'", ImageView.class);
    view7f090288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_store_banner_1, "field 'selectStoreBannerOne' and method 'onViewClicked'");
    target.selectStoreBannerOne = Utils.castView(view, R.id.select_store_banner_1, "field 'selectStoreBannerOne'", ImageView.class);
    view7f090289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and next have no field in the activity; only their listeners are kept, through the
    // stored views.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_next, "method 'onViewClicked'");
    view7f0900e0 = view;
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
    AddBankCardActivity target = this.target;
    // Clearing target first makes a second unbind fail loudly here rather than touch views that
    // are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to views after unbinding.
    target.bandCardName = null;
    target.bandCardIdCard = null;
    target.bandCardBank = null;
    target.bandCardSubbranch = null;
    target.bandCardNumber = null;
    target.bandCardPhone = null;
    target.userAgreement = null;
    target.selectUserAgreement = null;
    target.selectStoreBanner = null;
    target.selectStoreBannerOne = null;

    // Listeners are removed before the references go, so no click can reach an unbound activity.
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
    view7f090362.setOnClickListener(null);
    view7f090362 = null;
    view7f09028d.setOnClickListener(null);
    view7f09028d = null;
    view7f090288.setOnClickListener(null);
    view7f090288 = null;
    view7f090289.setOnClickListener(null);
    view7f090289 = null;
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
  }
}
