/*
 * Shows one order's details and lets the user act on it according to its state. The intent extra
 * "order_token" identifies the order, and onLoadData sends it with the user token through the
 * presenter. The presenter's callback showOrderDetail fills the views and stores the returned
 * record. onViewClicked reads that record to pick cancel, delete or logistics. Cancel and delete
 * ask for confirmation, call the presenter, and get cancelSuccess or deleteSuccess back. Either
 * success sets a flag so that leaving the screen reports RESULT_OK to the caller.
 */
package com.my.meiyouapp.ui.user.order.free.detail;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.MallOrderDetail;
import com.my.meiyouapp.ui.base.improve.IBaseDetailActivity;
import com.my.meiyouapp.ui.user.logistics.LogisticsActivity;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.widgets.ThemeHeaderView;
import com.my.meiyouapp.widgets.dialog.SureCancelDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class FreeOrderDetailActivity extends IBaseDetailActivity<FreeOrderDetailContact.Presenter>
        implements FreeOrderDetailContact.View {

    @BindView(R.id.theme_header)
    ThemeHeaderView themeHeader;
    @BindView(R.id.order_consignee_info)
    TextView orderConsigneeInfo;
    @BindView(R.id.order_detail_address)
    TextView orderDetailAddress;
    @BindView(R.id.product_recycler)
    RecyclerView productRecycler;
    @BindView(R.id.product_total_number)
    TextView productTotalNumber;
    @BindView(R.id.product_total_price)
    TextView productTotalPrice;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_remark)
    TextView orderRemark;
    @BindView(R.id.order_operate)
    TextView orderOperate;

    private String orderToken;
    private FreeOrderDetailAdapter productAdapter;
    /**
     * Null until showOrderDetail runs; onViewClicked reads the order state from it.
     */
    private MallOrderDetail.ListBean orderDetail;
    /**
     * Set only after a successful cancel or delete; tells isRefreshWhileBack to return RESULT_OK.
     */
    private boolean backRefresh;

    @Override
    public void setPresenter(FreeOrderDetailContact.Presenter presenter) {
        // When called with null, builds its own FreeOrderDetailPresenter bound to this view.
        if (presenter == null) {
            mPresenter = new FreeOrderDetailPresenter(this);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Order token from the launching intent, sent with every request this screen makes.
        orderToken = getIntent().getStringExtra("order_token");
        productRecycler.setNestedScrollingEnabled(false);
        productRecycler.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new FreeOrderDetailAdapter(this);
        productRecycler.setAdapter(productAdapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The header back button takes the same exit path as the system back key, so the result
        // flag is applied either way.
        themeHeader.setOnBackClickListener(this::isRefreshWhileBack);
    }

    @Override
    public void onLoadData() {
        JSONObject param = new JSONObject();
        // Builds {"user_token", "ordertoken"} and turns it into a request body with
        // NetUtil.parseJson; on a JSONException the trace is printed and no request is sent.
        try {
            param.put("user_token", userToken);
            param.put("ordertoken",orderToken);
            mPresenter.getOrderDetail(NetUtil.parseJson(param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_order_detail;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderDetail(MallOrderDetail.ListBean orderDetail) {
        // Each call rebuilds the screen from the given record, including a full replacement of the
        // product rows.
        multipleStatusView.showContent();
        this.orderDetail = orderDetail;
        themeHeader.setTitleText(orderDetail.getOrderstate_desc());
        orderConsigneeInfo.setText("收货人：" + orderDetail.getConsignee() + "       " + orderDetail.getPhone());
        orderDetailAddress.setText("收货地址：" + orderDetail.getProvince() + orderDetail.getCity() + orderDetail.getAreas() + orderDetail.getAddress());
        productTotalNumber.setText(orderDetail.getTotal_num()+"件商品，合计：");
        productTotalPrice.setText("￥"+orderDetail.getOrder_amount());
        productAdapter.clear();
        productAdapter.addAll(orderDetail.getExt_list());
        orderTime.setText("下单时间："+orderDetail.getCreate_time());
        orderNumber.setText("订单号："+orderDetail.getOrderno());
        orderRemark.setText("备注：" + (TextUtils.isEmpty(orderDetail.getRemark()) ? "暂无" : orderDetail.getRemark()));
        // The action button is hidden first, and only states "1", "5" and "3" show it, as cancel,
        // delete and view logistics. For example, state "2" leaves it hidden, and state "3" shows
        // "查看物流".
        orderOperate.setVisibility(View.GONE);
        if (TextUtils.equals(orderDetail.getOrderstate(),"1")){
            orderOperate.setVisibility(View.VISIBLE);
            orderOperate.setText("取消订单");
        }
        if (TextUtils.equals(orderDetail.getOrderstate(),"5")){
            orderOperate.setVisibility(View.VISIBLE);
            orderOperate.setText("删除订单");
        }
        if (TextUtils.equals(orderDetail.getOrderstate(),"3")){
            orderOperate.setVisibility(View.VISIBLE);
            orderOperate.setText("查看物流");
        }
    }

    @OnClick(R.id.order_operate)
    public void onViewClicked() {
        // Mirrors the state checks in showOrderDetail, so the button's label and its action always
        // agree for the stored record.
        if (TextUtils.equals(orderDetail.getOrderstate(),"1")){
            cancelOrder();
            return;
        }
        if (TextUtils.equals(orderDetail.getOrderstate(),"5")){
            deleteOrder();
            return;
        }
        if (TextUtils.equals(orderDetail.getOrderstate(),"3")){
            // With no logistics link, a "no logistics info" message is shown instead of opening
            // LogisticsActivity.
            if (!TextUtils.isEmpty(orderDetail.getLogistic_link())) {
                LogisticsActivity.show(this,orderDetail.getLogistic_link());
            } else showMessage("暂无物流信息");
        }
    }

    /**
     * One dialog is shared by cancel and delete. Each opener resets the title and the confirm
     * listener, so confirming runs whichever action opened it last.
     */
    private SureCancelDialog sureCancelDialog;

    private void cancelOrder() {
        if (sureCancelDialog == null) {
            sureCancelDialog = new SureCancelDialog(this);
        }
        sureCancelDialog.show();
        sureCancelDialog.setContentTitle("是否取消该订单？");
        // The request goes out only when the user confirms. A loading dialog covers the wait until
        // cancelSuccess hides it.
        sureCancelDialog.setOnSureListener(() -> {
            showLoadingDialog("取消中...");
            JSONObject param = new JSONObject();
            try {
                param.put("user_token", userToken);
                param.put("ordertoken",orderToken);
                mPresenter.cancelOrder(NetUtil.parseJson(param));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    private void deleteOrder() {
        if (sureCancelDialog == null) {
            sureCancelDialog = new SureCancelDialog(this);
        }
        sureCancelDialog.show();
        sureCancelDialog.setContentTitle("是否删除该订单？");
        // Same flow as cancel, but the request goes to the presenter's deleteOrder and the reply
        // arrives at deleteSuccess.
        sureCancelDialog.setOnSureListener(() -> {
            showLoadingDialog("删除中...");
            JSONObject param = new JSONObject();
            try {
                param.put("user_token", userToken);
                param.put("ordertoken",orderToken);
                mPresenter.deleteOrder(NetUtil.parseJson(param));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }
    @Override
    public void cancelSuccess() {
        hideLoadingDialog();
        showMessage("取消成功");
        // The cancelled order is reloaded and the screen stays open, with the flag set so the
        // caller refreshes later.
        refreshData();
        backRefresh = true;
    }

    @Override
    public void deleteSuccess() {
        hideLoadingDialog();
        showMessage("删除成功");
        // The flag must be set before the call below, because the screen closes right away and
        // reports RESULT_OK.
        backRefresh = true;
        isRefreshWhileBack();
    }

    /**
     * Always finishes. RESULT_OK is set only after a successful cancel or delete; otherwise the
     * result stays at the platform default.
     */
    private void isRefreshWhileBack() {
        if (backRefresh)
            setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        isRefreshWhileBack();
    }
}
