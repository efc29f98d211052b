/*
 * Connects WithdrawRebateFragment to its layout with the ButterKnife library. The constructor
 * looks up each required view in the source view. It stores typed views in the fragment's fields,
 * and it puts a debouncing click listener on each clickable view that forwards every click to
 * target.onViewClicked. Each clickable view is also kept in a private field so that unbind can
 * detach its listener. Call unbind only once, after the constructor; it clears the fragment's
 * fields, removes the listeners and then lets the base binding clear its own views.
 */
package com.my.meiyouapp.ui.main.tab.achievement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.improve.IBaseListFragment_ViewBinding;

public class WithdrawRebateFragment_ViewBinding extends IBaseListFragment_ViewBinding {
  /**
   * The fragment stays referenced here until unbind sets this field to null. That null is how a
   * second unbind call is detected.
   */
  private WithdrawRebateFragment target;

  /**
   * These View fields exist only so unbind can remove each click listener. The three level
   * containers, cash out, use history and order pay have no field on the fragment, so these fields
   * are their only stored reference.
   */
  private View timeFilterView;

  private View myRebateView;

  private View allRebateView;

  private View useMoneyView;

  private View selectAllView;

  private View selectPushView;

  private View selectSaleView;

  private View firstLevelContainerView;

  private View secondLevelContainerView;

  private View thirdLevelContainerView;

  private View cashOutView;

  private View useHistoryView;

  private View orderPayView;

  @UiThread
  public WithdrawRebateFragment_ViewBinding(WithdrawRebateFragment target, View source) {
    // The base list-fragment binding runs first and binds the shared views before this class binds
    // the screen-specific ones.
    super(target, source);
    this.target = target;

    // A reused scratch reference for each clickable lookup, so one View can fill the typed field,
    // the stored field and the listener.
    View view;
    // findRequiredViewAsType throws if the layout has no view with this id or the view has the
    // wrong class. The quoted description names the field in that error.
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.top_container, "field 'topContainer'", ConstraintLayout.class);
    target.storeLevelName = Utils.findRequiredViewAsType(source, R.id.store_level_name, "field 'storeLevelName'", TextView.class);
    // Clickable views are looked up and cast in two steps, so the same object gets both the
    // fragment field and the listener. The description also names onViewClicked for error
    // messages.
    view = Utils.findRequiredView(source, R.id.time_filter, "field 'timeFilter' and method 'onViewClicked'");
    target.timeFilter = Utils.castView(view, R.id.time_filter, "field 'timeFilter'", TextView.class);
    timeFilterView = view;
    // ButterKnife's debouncing listener ignores further clicks, on this or any other bound view,
    // until its re-enable task has run. A double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method, so onViewClicked must tell the views apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    target.firstLevelName = Utils.findRequiredViewAsType(source, R.id.first_level_name, "field 'firstLevelName'", TextView.class);
    target.secondLevelName = Utils.findRequiredViewAsType(source, R.id.second_level_name, "field 'secondLevelName'", TextView.class);
    target.thirdLevelName = Utils.findRequiredViewAsType(source, R.id.third_level_name, "field 'thirdLevelName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_rebate, "field 'myRebate' and method 'onViewClicked'");
    target.myRebate = Utils.castView(view, R.id.my_rebate, "field 'myRebate'", TextView.class);
    myRebateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_rebate, "field 'allRebate' and method 'onViewClicked'");
    target.allRebate = Utils.castView(view, R.id.all_rebate, "field 'allRebate'", TextView.class);
    allRebateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_money, "field 'useMoney' and method 'onViewClicked'");
    target.useMoney = Utils.castView(view, R.id.tv_use_money, "field 'useMoney'", TextView.class);
    useMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.allMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'allMoney'", TextView.class);
    target.alreadyMoney = Utils.findRequiredViewAsType(source, R.id.tv_already_money, "field 'alreadyMoney'", TextView.class);
    target.groupSelect = Utils.findRequiredViewAsType(source, R.id.cl_group_select, "field 'groupSelect'", ConstraintLayout.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.cl_level, "field 'level'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'selectAll' and method 'onViewClicked'");
    target.selectAll = Utils.castView(view, R.id.tv_select_all, "field 'selectAll'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_push, "field 'selectPush' and method 'onViewClicked'");
    target.selectPush = Utils.castView(view, R.id.tv_select_push, "field 'selectPush'", TextView.class);
    selectPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_sale, "field 'selectSale' and method 'onViewClicked'");
    target.selectSale = Utils.castView(view, R.id.tv_select_sale, "field 'selectSale'", TextView.class);
    selectSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a click handler is bound here; the fragment gets no field for this container.
    view = Utils.findRequiredView(source, R.id.first_level_container, "method 'onViewClicked'");
    firstLevelContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_level_container, "method 'onViewClicked'");
    secondLevelContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_level_container, "method 'onViewClicked'");
    thirdLevelContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cash out, use history and order pay follow the same pattern: a click handler only, kept
    // reachable through the private field.
    view = Utils.findRequiredView(source, R.id.tv_cash_out, "method 'onViewClicked'");
    cashOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_history, "method 'onViewClicked'");
    useHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_pay, "method 'onViewClicked'");
    orderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawRebateFragment target = this.target;
    // A second unbind finds target already null and fails here instead of calling
    // setOnClickListener on views that were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the other steps means that any later call fails fast, even
    // though the rest of this method still uses the local copy.
    this.target = null;

    // Setting the fragment's view fields to null stops the fragment from holding on to views from
    // a destroyed layout.
    target.ll_head = null;
    target.topContainer = null;
    target.storeLevelName = null;
    target.timeFilter = null;
    target.firstLevelName = null;
    target.secondLevelName = null;
    target.thirdLevelName = null;
    target.myRebate = null;
    target.allRebate = null;
    target.useMoney = null;
    target.allMoney = null;
    target.alreadyMoney = null;
    target.groupSelect = null;
    target.level = null;
    target.selectAll = null;
    target.selectPush = null;
    target.selectSale = null;

    // Each anonymous listener captured the fragment, so removing it breaks the link from the view
    // back to the fragment before the stored reference is dropped.
    timeFilterView.setOnClickListener(null);
    timeFilterView = null;
    myRebateView.setOnClickListener(null);
    myRebateView = null;
    allRebateView.setOnClickListener(null);
    allRebateView = null;
    useMoneyView.setOnClickListener(null);
    useMoneyView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    selectPushView.setOnClickListener(null);
    selectPushView = null;
    selectSaleView.setOnClickListener(null);
    selectSaleView = null;
    firstLevelContainerView.setOnClickListener(null);
    firstLevelContainerView = null;
    secondLevelContainerView.setOnClickListener(null);
    secondLevelContainerView = null;
    thirdLevelContainerView.setOnClickListener(null);
    thirdLevelContainerView = null;
    cashOutView.setOnClickListener(null);
    cashOutView = null;
    useHistoryView.setOnClickListener(null);
    useHistoryView = null;
    orderPayView.setOnClickListener(null);
    orderPayView = null;

    // The base binding is cleared last, after this class has released its own fields and
    // listeners.
    super.unbind();
  }
}
