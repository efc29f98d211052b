/*
 * Butter Knife binding for CashOutActivity. The constructor looks up each view by id under the
 * given root, assigns the activity's annotated fields and routes every clickable view to
 * onViewClicked through a DebouncingOnClickListener. The clickable views are also kept in private
 * fields so unbind can detach their listeners. unbind then clears the target and every field, and
 * may run only once.
 */
package com.my.meiyouapp.ui.user.withdraw.cashout;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class CashOutActivity_ViewBinding implements Unbinder {
  private CashOutActivity target;

  private View addBankCardClick;
  private View bankCardClick;
  private View withdrawHistoryClick;
  private View allWithdrawClick;
  private View commitOutClick;
  private View profitAgreementClick;
  private View ivBackClick;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set or the
   * lookups below will fail.
   */
  @UiThread
  public CashOutActivity_ViewBinding(CashOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashOutActivity_ViewBinding(final CashOutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method from the
    // description string; castView throws in the same way on a type mismatch.
    view = Utils.findRequiredView(source, R.id.add_bank_card, "field 'addBankCard' and method 'onViewClicked'");
    target.addBankCard = Utils.castView(view, R.id.add_bank_card, "field 'addBankCard'", TextView.class);
    addBankCardClick = view;
    // The debouncing listener ignores further clicks on bound views until it re-enables itself on
    // the main thread after the previous click. This keeps a fast double tap from running
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_card, "field 'bankCard' and method 'onViewClicked'");
    target.bankCard = Utils.castView(view, R.id.bank_card, "field 'bankCard'", FrameLayout.class);
    bankCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only bound, not clicked, so no listener reference is kept for them.
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvCardName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvCardNumber'", TextView.class);
    target.profitAmount = Utils.findRequiredViewAsType(source, R.id.profit_amount, "field 'profitAmount'", TextView.class);
    target.cardOutEdit = Utils.findRequiredViewAsType(source, R.id.card_out_edit, "field 'cardOutEdit'", EditText.class);
    target.withdrawTimeDesc = Utils.findRequiredViewAsType(source, R.id.withdraw_time_desc, "field 'withdrawTimeDesc'", TextView.class);
    target.withdrawTip = Utils.findRequiredViewAsType(source, R.id.withdraw_tip, "field 'withdrawTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_history, "field 'withdrawHistory' and method 'onViewClicked'");
    target.withdrawHistory = Utils.castView(view, R.id.withdraw_history, "field 'withdrawHistory'", TextView.class);
    withdrawHistoryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining clickable views have no field in the activity; only the reference needed to
    // remove their listener is kept here.
    view = Utils.findRequiredView(source, R.id.all_withdraw, "method 'onViewClicked'");
    allWithdrawClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_out, "method 'onViewClicked'");
    commitOutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_agreement, "method 'onViewClicked'");
    profitAgreementClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClick = view;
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
    CashOutActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so they no longer point at the released layout.
    target.addBankCard = null;
    target.bankCard = null;
    target.tvCardName = null;
    target.tvCardNumber = null;
    target.profitAmount = null;
    target.cardOutEdit = null;
    target.withdrawTimeDesc = null;
    target.withdrawTip = null;
    target.withdrawHistory = null;

    // Listeners are removed before the references are dropped, because each listener holds the
    // activity.
    addBankCardClick.setOnClickListener(null);
    addBankCardClick = null;
    bankCardClick.setOnClickListener(null);
    bankCardClick = null;
    withdrawHistoryClick.setOnClickListener(null);
    withdrawHistoryClick = null;
    allWithdrawClick.setOnClickListener(null);
    allWithdrawClick = null;
    commitOutClick.setOnClickListener(null);
    commitOutClick = null;
    profitAgreementClick.setOnClickListener(null);
    profitAgreementClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
