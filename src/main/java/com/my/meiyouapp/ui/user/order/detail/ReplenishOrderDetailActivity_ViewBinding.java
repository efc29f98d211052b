/*
 * Connects ReplenishOrderDetailActivity's fields to the views in its layout and wires the operate
 * button's click. The constructor first lets the base binding attach its own views, then looks up
 * each view by id under the source root, checks it against the field type and assigns it to the
 * activity. unbind reverses this: it clears every field, removes the click listener and then lets
 * the base class release its part.
 */
package com.my.meiyouapp.ui.user.order.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.improve.IBaseDetailActivity_ViewBinding;
import com.my.meiyouapp.widgets.ThemeHeaderView;

public class ReplenishOrderDetailActivity_ViewBinding extends IBaseDetailActivity_ViewBinding {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private ReplenishOrderDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View orderOperateView;

  @UiThread
  public ReplenishOrderDetailActivity_ViewBinding(ReplenishOrderDetailActivity target) {
    // With no root given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplenishOrderDetailActivity_ViewBinding(final ReplenishOrderDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups fail with the quoted field name when the id is missing or the view has
    // another type.
    target.themeHeader = Utils.findRequiredViewAsType(source, R.id.theme_header, "field 'themeHeader'", ThemeHeaderView.class);
    target.gradeInfoRecycler = Utils.findRequiredViewAsType(source, R.id.grade_info_recycler, "field 'gradeInfoRecycler'", RecyclerView.class);
    target.textViewAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'textViewAddressTitle'", TextView.class);
    target.linearLayoutAddress = Utils.findRequiredViewAsType(source, R.id.ll_address_content, "field 'linearLayoutAddress'", LinearLayout.class);
    target.orderConsigneeInfo = Utils.findRequiredViewAsType(source, R.id.order_consignee_info, "field 'orderConsigneeInfo'", TextView.class);
    target.orderDetailAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_address, "field 'orderDetailAddress'", TextView.class);
    target.agencyInfo = Utils.findRequiredViewAsType(source, R.id.agency_info, "field 'agencyInfo'", TextView.class);
    target.productRecycler = Utils.findRequiredViewAsType(source, R.id.product_recycler, "field 'productRecycler'", RecyclerView.class);
    target.productTotalNumber = Utils.findRequiredViewAsType(source, R.id.product_total_number, "field 'productTotalNumber'", TextView.class);
    target.productTotalPrice = Utils.findRequiredViewAsType(source, R.id.product_total_price, "field 'productTotalPrice'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'orderRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_operate, "field 'orderOperate' and method 'onViewClicked'");
    target.orderOperate = Utils.castView(view, R.id.order_operate, "field 'orderOperate'", TextView.class);
    orderOperateView = view;
    // The debouncing listener drops repeated clicks arriving in quick succession, so one tap
    // cannot open the confirm dialog or start a request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReplenishOrderDetailActivity target = this.target;
    // A second call throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.themeHeader = null;
    target.gradeInfoRecycler = null;
    target.textViewAddressTitle = null;
    target.linearLayoutAddress = null;
    target.orderConsigneeInfo = null;
    target.orderDetailAddress = null;
    target.agencyInfo = null;
    target.productRecycler = null;
    target.productTotalNumber = null;
    target.productTotalPrice = null;
    target.orderNumber = null;
    target.orderTime = null;
    target.orderRemark = null;
    target.orderOperate = null;

    orderOperateView.setOnClickListener(null);
    orderOperateView = null;

    // Base views are released last, after this class's own fields.
    super.unbind();
  }
}
