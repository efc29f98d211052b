/*
 * Shows one replenish order's detail and lets the user act on it according to its state. initView
 * reads the order token and type from the intent, onLoadData posts them with the user token to the
 * presenter, and the presenter calls showOrderDetail, which fills the views and stores the detail.
 * The single operate button then chooses cancel, delete or the logistics page from the stored
 * order state. A successful cancel or delete sets backRefresh, and exits through the header back
 * button or the system back key go through isRefreshWhileBack, which reports RESULT_OK to the
 * caller only when that flag is set.
 */
package com.my.meiyouapp.ui.user.order.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.ReplenishOrderDetail;
import com.my.meiyouapp.ui.base.improve.IBaseDetailActivity;
import com.my.meiyouapp.ui.user.logistics.LogisticsActivity;
import com.my.meiyouapp.ui.user.order.adapter.ReplenishOrderProductAdapter;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.widgets.ThemeHeaderView;
import com.my.meiyouapp.widgets.dialog.SureCancelDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplenishOrderDetailActivity extends
        IBaseDetailActivity<ReplenishOrderDetailContact.Presenter>
        implements ReplenishOrderDetailContact.View {

    @BindView(R.id.theme_header)
    ThemeHeaderView themeHeader;
    @BindView(R.id.grade_info_recycler)
    RecyclerView gradeInfoRecycler;
    @BindView(R.id.tv_address_title)
    TextView textViewAddressTitle;
    @BindView(R.id.ll_address_content)
    LinearLayout linearLayoutAddress;
    @BindView(R.id.order_consignee_info)
    TextView orderConsigneeInfo;
    @BindView(R.id.order_detail_address)
    TextView orderDetailAddress;
    @BindView(R.id.agency_info)
    TextView agencyInfo;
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

    /**
     * orderToken is sent with every request, orderType only with the detail load, where it also
     * decides whether the address block is shown; both are read once from the intent extras.
     */
    private String orderToken;
    private String orderType;

    private ReplenishOrderProductAdapter productAdapter;

    /**
     * Set after a successful cancel or delete so that leaving the screen returns RESULT_OK; stays
     * false if the user only views the order.
     */
    private boolean backRefresh;
    /**
     * Last detail received from the presenter; onViewClicked reads its state from here, and it is
     * null until the first load succeeds.
     */
    private ReplenishOrderDetail orderDetail;
    /**
     * One confirm dialog shared by cancel and delete; each opening replaces its sure listener, so
     * tapping sure runs the action that opened it last.
     */
    private SureCancelDialog sureCancelDialog;

    @Override
    public void setPresenter(ReplenishOrderDetailContact.Presenter presenter) {
        // A null presenter makes the activity build its own, bound to this view.
        if (presenter == null) {
            mPresenter = new ReplenishOrderDetailPresenter(this);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        orderToken = getIntent().getStringExtra("order_token");
        orderType = getIntent().getStringExtra("order_type");

        // The product list does not take part in nested scrolling with its parent.
        productRecycler.setNestedScrollingEnabled(false);
        productRecycler.setLayoutManager(new LinearLayoutManager(this));
        productAdapter = new ReplenishOrderProductAdapter(this, "", "", "");
        productRecycler.setAdapter(productAdapter);

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Header back takes the same route as the system back key, so the result code is set
        // either way.
        themeHeader.setOnBackClickListener(this::isRefreshWhileBack);
    }

    @Override
    public void onLoadData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_token", userToken);
            jsonObject.put("ordertoken", orderToken);
            jsonObject.put("order_type", orderType);
            mPresenter.getReplenishOrderDetail(NetUtil.parseJson(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderDetail(ReplenishOrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        // Every shown field comes from the nested list bean; the header title shows the order
        // state description.
        ReplenishOrderDetail.ListBean list = orderDetail.getList();
        multipleStatusView.showContent();
        themeHeader.setTitleText(list.getOrderstate_desc());
        // Order type "1" hides the address title and content; any other type fills the consignee
        // name and phone and the joined province, city, area and address.
        if (orderType.equals("1")) {
            textViewAddressTitle.setVisibility(android.view.View.GONE);
            linearLayoutAddress.setVisibility(android.view.View.GONE);
        }else {
            linearLayoutAddress.setVisibility(android.view.View.VISIBLE);
            linearLayoutAddress.setVisibility(android.view.View.VISIBLE);
            orderConsigneeInfo.setText("收货人：" + list.getConsignee() + "       " + list.getPhone());
            orderDetailAddress.setText("收货地址：" + list.getProvince() + list.getCity() + list.getAreas() + list.getAddress());
        }
        // With total_num 3 and order_amount 59.00 the two views read "3件商品，合计：" and "￥59.00".
        productTotalNumber.setText(list.getTotal_num() + "件商品，合计：");
        productTotalPrice.setText("￥" + list.getOrder_amount());
        // Clearing before adding keeps a reload after a cancel from doubling the product list.
        productAdapter.clear();
        productAdapter.addAll(list.getExt_list());
        orderTime.setText("下单时间：" + list.getCreate_time());
        orderNumber.setText("订单号：" + list.getOrderno());
        // An empty or null remark shows the placeholder text instead.
        orderRemark.setText("备注：" + (TextUtils.isEmpty(list.getRemark()) ? "暂无" : list.getRemark()));
        // The button is hidden by default and shown only for states "1" (cancel), "5" (delete) and
        // "3" (view logistics); the checks test distinct values, so at most one label applies.
        orderOperate.setVisibility(android.view.View.GONE);
        if (TextUtils.equals(list.getOrderstate(),"1")) {
            orderOperate.setVisibility(android.view.View.VISIBLE);
            orderOperate.setText("取消订单");
        }
        if (TextUtils.equals(list.getOrderstate(),"5")) {
            orderOperate.setVisibility(android.view.View.VISIBLE);
            orderOperate.setText("删除订单");
        }
        if (TextUtils.equals(list.getOrderstate(),"3")) {
            orderOperate.setVisibility(android.view.View.VISIBLE);
            orderOperate.setText("查看物流");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replenish_order_detail;
    }

    @OnClick(R.id.order_operate)
    public void onViewClicked() {
        // State "1" returns at once; states "3" and "5" cannot both match, so the later checks act
        // as exclusive branches, and any other state does nothing.
        if (TextUtils.equals(orderDetail.getList().getOrderstate(),"1")) {
            cancelOrder();
            return;
        }
        if (TextUtils.equals(orderDetail.getList().getOrderstate(),"3")) {
            // An empty logistics link shows a no-logistics message instead of opening the
            // logistics page.
            if (!TextUtils.isEmpty(orderDetail.getList().getLink())) {
                LogisticsActivity.show(this, orderDetail.getList().getLink());
            }else {
                showMessage("暂无物流信息");
            }
        }
        if (TextUtils.equals(orderDetail.getList().getOrderstate(),"5")) {
            deleteOrder();
        }
    }

    private void cancelOrder() {
        if (sureCancelDialog == null) {
            sureCancelDialog = new SureCancelDialog(this);
        }
        sureCancelDialog.show();
        sureCancelDialog.setContentTitle("是否取消该订单？");
        // The request is built only when the user confirms; the loading dialog stays up until
        // cancelSuccess hides it.
        sureCancelDialog.setOnSureListener(() -> {
            showLoadingDialog("取消中...");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_token", userToken);
                jsonObject.put("ordertoken", orderToken);
                mPresenter.cancelReplenishOrder(NetUtil.parseJson(jsonObject));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Same flow as cancelOrder, but the sure action calls deleteReplenishOrder and success closes
     * the screen.
     */
    private void deleteOrder() {
        if (sureCancelDialog == null) {
            sureCancelDialog = new SureCancelDialog(this);
        }
        sureCancelDialog.show();
        sureCancelDialog.setContentTitle("是否删除该订单？");
        sureCancelDialog.setOnSureListener(() -> {
            showLoadingDialog("删除中...");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("user_token", userToken);
                jsonObject.put("ordertoken", orderToken);
                mPresenter.deleteReplenishOrder(NetUtil.parseJson(jsonObject));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void cancelSuccess() {
        hideLoadingDialog();
        showMessage("取消成功");
        // The order is reloaded and the flag set, so the caller is told to refresh when the user
        // leaves.
        refreshData();
        backRefresh = true;
    }

    @Override
    public void deleteSuccess() {
        hideLoadingDialog();
        showMessage("删除成功");
        backRefresh = true;
        // A deleted order has nothing left to show, so the screen closes at once with RESULT_OK.
        isRefreshWhileBack();
    }

    /**
     * Sets RESULT_OK only after a successful cancel or delete, then finishes in every case.
     */
    private void isRefreshWhileBack(){
        if (backRefresh) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling so the result code is applied before finishing.
        isRefreshWhileBack();
    }
}
