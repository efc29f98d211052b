/*
 * Connects WithdrawRebateDetailActivity to its layout for ButterKnife: it finds each bound view by
 * id, assigns it to the activity field of the same role, and attaches click listeners that forward
 * to onViewClicked. The parent binding handles the views the base list activity uses. unbind
 * reverses this work: it clears the activity fields and detaches every listener, then hands over
 * to the parent.
 */
package com.my.meiyouapp.ui.user.withdraw.rebate.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.improve.IBaseListActivity_ViewBinding;
import com.my.meiyouapp.widgets.ThemeHeaderView;

public class WithdrawRebateDetailActivity_ViewBinding extends IBaseListActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WithdrawRebateDetailActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners later.
   */
  private View bandCardBankView;
  private View ivBackView;
  private View llDateChooseView;
  private View firstLevelContainerView;
  private View secondLevelContainerView;
  private View thirdLevelContainerView;

  @UiThread
  public WithdrawRebateDetailActivity_ViewBinding(WithdrawRebateDetailActivity target) {
    // With an activity alone, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawRebateDetailActivity_ViewBinding(final WithdrawRebateDetailActivity target,
      View source) {
    // The parent binds its own views first, so the base class fields are set before the fields of
    // this class.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an error that names the field when the id is missing from
    // the layout or the view has the wrong type.
    target.guideLine = Utils.findRequiredViewAsType(source, R.id.guide_line, "field 'guideLine'", Guideline.class);
    target.timeFilter = Utils.findRequiredViewAsType(source, R.id.time_filter, "field 'timeFilter'", TextView.class);
    target.firstLevelName = Utils.findRequiredViewAsType(source, R.id.first_level_name, "field 'firstLevelName'", TextView.class);
    target.secondLevelName = Utils.findRequiredViewAsType(source, R.id.second_level_name, "field 'secondLevelName'", TextView.class);
    target.thirdLevelName = Utils.findRequiredViewAsType(source, R.id.third_level_name, "field 'thirdLevelName'", TextView.class);
    View view;
    // bankcard_bank_input is both a bound field and a click source, so it is found once, then
    // cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.bankcard_bank_input, "field 'bandCardBank' and method 'onViewClicked'");
    target.bandCardBank = Utils.castView(view, R.id.bankcard_bank_input, "field 'bandCardBank'", TextView.class);
    bandCardBankView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so for example a double tap on the
    // product field opens the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.chargeInfo = Utils.findRequiredViewAsType(source, R.id.charge_info, "field 'chargeInfo'", TextView.class);
    target.themeHeaderView = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'themeHeaderView'", ThemeHeaderView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date_choose, "method 'onViewClicked'");
    llDateChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_level_container, "method 'onViewClicked'");
    firstLevelContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_level_container, "method 'onViewClicked'");
    secondLevelContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_level_container, "method 'onViewClicked'");
    thirdLevelContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawRebateDetailActivity target = this.target;
    // A second unbind call throws instead of failing on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideLine = null;
    target.timeFilter = null;
    target.firstLevelName = null;
    target.secondLevelName = null;
    target.thirdLevelName = null;
    target.bandCardBank = null;
    target.chargeInfo = null;
    target.themeHeaderView = null;

    // Listeners are removed before the references are dropped, so the views no longer refer back
    // to the activity.
    bandCardBankView.setOnClickListener(null);
    bandCardBankView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llDateChooseView.setOnClickListener(null);
    llDateChooseView = null;
    firstLevelContainerView.setOnClickListener(null);
    firstLevelContainerView = null;
    secondLevelContainerView.setOnClickListener(null);
    secondLevelContainerView = null;
    thirdLevelContainerView.setOnClickListener(null);
    thirdLevelContainerView = null;

    // The parent is unbound last, after the fields and listeners of this class have been cleared.
    super.unbind();
  }
}
