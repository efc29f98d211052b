/*
 * Wires AllocationFriendsActivity to its layout: it finds the five bound views by id, stores them
 * in the activity's fields, and routes taps on the submit and search views to onViewClicked.
 * unbind undoes this once, clearing the fields, removing both click listeners and dropping its own
 * references.
 */
package com.my.meiyouapp.ui.user.allocation.friends;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;

public class AllocationFriendsActivity_ViewBinding implements Unbinder {
  private AllocationFriendsActivity target;

  private View submitOperateView;

  private View ivInfoSearchView;

  @UiThread
  public AllocationFriendsActivity_ViewBinding(AllocationFriendsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set;
    // findRequiredView throws if an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllocationFriendsActivity_ViewBinding(final AllocationFriendsActivity target,
      View source) {
    this.target = target;

    View view;
    target.qualityProductRecycler = Utils.findRequiredViewAsType(source, R.id.quality_product_recycler, "field 'qualityProductRecycler'", RecyclerView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.consigneeNameInput = Utils.findRequiredViewAsType(source, R.id.consignee_name_input, "field 'consigneeNameInput'", EditText.class);
    target.consigneePhoneInput = Utils.findRequiredViewAsType(source, R.id.consignee_phone_input, "field 'consigneePhoneInput'", EditText.class);
    target.layoutLevelInfo = Utils.findRequiredViewAsType(source, R.id.level_info, "field 'layoutLevelInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_operate, "method 'onViewClicked'");
    // Kept so unbind can remove the listener later.
    submitOperateView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info_search, "method 'onViewClicked'");
    ivInfoSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllocationFriendsActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qualityProductRecycler = null;
    target.totalPrice = null;
    target.consigneeNameInput = null;
    target.consigneePhoneInput = null;
    target.layoutLevelInfo = null;

    // Listeners are cleared before the views are released, so the activity is no longer reachable
    // from them.
    submitOperateView.setOnClickListener(null);
    submitOperateView = null;
    ivInfoSearchView.setOnClickListener(null);
    ivInfoSearchView = null;
  }
}
