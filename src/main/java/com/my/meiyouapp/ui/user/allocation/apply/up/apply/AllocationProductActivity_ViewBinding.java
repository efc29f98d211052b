/*
 * Connects AllocationProductActivity to its layout. It looks up nine views by id in a root view
 * and stores them in the activity's fields, and it routes clicks on the submit and address views
 * to onViewClicked. The one-argument constructor uses the activity window's decor view as that
 * root. unbind reverses the work by clearing the fields and click listeners, and it may run only
 * once.
 */
package com.my.meiyouapp.ui.user.allocation.apply.up.apply;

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

public class AllocationProductActivity_ViewBinding implements Unbinder {
  private AllocationProductActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View submitOperateView;

  private View selectAddressView;

  @UiThread
  public AllocationProductActivity_ViewBinding(AllocationProductActivity target) {
    // Uses the whole window as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllocationProductActivity_ViewBinding(final AllocationProductActivity target,
      View source) {
    this.target = target;

    View view;
    // Each view is cast to the field's type; the quoted text names the field in the error
    // ButterKnife raises when the id is missing.
    target.qualityProductRecycler = Utils.findRequiredViewAsType(source, R.id.quality_product_recycler, "field 'qualityProductRecycler'", RecyclerView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.consigneeNameInput = Utils.findRequiredViewAsType(source, R.id.consignee_name_input, "field 'consigneeNameInput'", EditText.class);
    target.consigneePhoneInput = Utils.findRequiredViewAsType(source, R.id.consignee_phone_input, "field 'consigneePhoneInput'", EditText.class);
    target.consigneeAddressInfo = Utils.findRequiredViewAsType(source, R.id.consignee_address_info, "field 'consigneeAddressInfo'", TextView.class);
    target.consigneeDetailAddress = Utils.findRequiredViewAsType(source, R.id.consignee_detail_address, "field 'consigneeDetailAddress'", EditText.class);
    target.layoutLevelInfo = Utils.findRequiredViewAsType(source, R.id.level_info, "field 'layoutLevelInfo'", LinearLayout.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.level_id_card, "field 'idCard'", LinearLayout.class);
    target.cardInput = Utils.findRequiredViewAsType(source, R.id.consignee_card_input, "field 'cardInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_operate, "method 'onViewClicked'");
    submitOperateView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_address, "method 'onViewClicked'");
    selectAddressView = view;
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
    AllocationProductActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qualityProductRecycler = null;
    target.totalPrice = null;
    target.consigneeNameInput = null;
    target.consigneePhoneInput = null;
    target.consigneeAddressInfo = null;
    target.consigneeDetailAddress = null;
    target.layoutLevelInfo = null;
    target.idCard = null;
    target.cardInput = null;

    // Removing the listeners drops their references to the activity.
    submitOperateView.setOnClickListener(null);
    submitOperateView = null;
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
  }
}
