/*
 * Connects FreeOrderDetailActivity's @BindView fields and its @OnClick handler to the views in its
 * layout, then releases them again. The constructor looks up each id under the given root and
 * assigns the typed view to the activity field. It also wires the operate view's click to
 * onViewClicked. unbind reverses this by nulling the fields and removing the listener.
 */
package com.my.meiyouapp.ui.user.order.free.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.improve.IBaseDetailActivity_ViewBinding;
import com.my.meiyouapp.widgets.ThemeHeaderView;

public class FreeOrderDetailActivity_ViewBinding extends IBaseDetailActivity_ViewBinding {
  private FreeOrderDetailActivity target;

  /**
   * Kept separately so that unbind can detach the click listener after the activity field has been
   * nulled.
   */
  private View orderOperateView;

  @UiThread
  public FreeOrderDetailActivity_ViewBinding(FreeOrderDetailActivity target) {
    // Without an explicit root, lookups start at the window's decor view, which contains the
    // activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeOrderDetailActivity_ViewBinding(FreeOrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view is not of the stated class. The quoted
    // text names the field in that error.
    target.themeHeader = Utils.findRequiredViewAsType(source, R.id.theme_header, "field 'themeHeader'", ThemeHeaderView.class);
    target.orderConsigneeInfo = Utils.findRequiredViewAsType(source, R.id.order_consignee_info, "field 'orderConsigneeInfo'", TextView.class);
    target.orderDetailAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_address, "field 'orderDetailAddress'", TextView.class);
    target.productRecycler = Utils.findRequiredViewAsType(source, R.id.product_recycler, "field 'productRecycler'", RecyclerView.class);
    target.productTotalNumber = Utils.findRequiredViewAsType(source, R.id.product_total_number, "field 'productTotalNumber'", TextView.class);
    target.productTotalPrice = Utils.findRequiredViewAsType(source, R.id.product_total_price, "field 'productTotalPrice'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.orderRemark = Utils.findRequiredViewAsType(source, R.id.order_remark, "field 'orderRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_operate, "field 'orderOperate' and method 'onViewClicked'");
    target.orderOperate = Utils.castView(view, R.id.order_operate, "field 'orderOperate'", TextView.class);
    orderOperateView = view;
    // The debouncing listener drops clicks that arrive too soon after a previous one, so a double
    // tap does not open the confirm dialog or send a request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FreeOrderDetailActivity target = this.target;
    // Calling unbind a second time fails here, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.themeHeader = null;
    target.orderConsigneeInfo = null;
    target.orderDetailAddress = null;
    target.productRecycler = null;
    target.productTotalNumber = null;
    target.productTotalPrice = null;
    target.orderNumber = null;
    target.orderTime = null;
    target.orderRemark = null;
    target.orderOperate = null;

    orderOperateView.setOnClickListener(null);
    orderOperateView = null;

    // The parent's bindings are released last, after this class's own fields.
    super.unbind();
  }
}
