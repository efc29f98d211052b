/*
 * Shows the details of one allocation order passed in through the launching intent and offers two
 * follow-up actions. initEvent fills the text rows, then uses the order's string state codes to
 * pick visibility and text for the payment row, the status stamp, the after-sale link and a tip.
 * Tapping the payment row opens the proof-image upload screen, and tapping the after-sale link
 * opens the refund detail screen. The activity stays registered with ActivityManager while it
 * exists.
 */
package com.my.meiyouapp.ui.user.allocation.apply.get;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.AllocationOrder;
import com.my.meiyouapp.ui.base.BaseActivity;
import com.my.meiyouapp.ui.user.allocation.apply.get.photo.AllocationUpPhotoActivity;
import com.my.meiyouapp.ui.user.order.refund.RefundDetailActivity;
import com.my.meiyouapp.utils.ActivityManager;

public class AllocationGetOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_order_number)
    TextView orderNumber;

    @BindView(R.id.tv_order_goods)
    TextView orderGoods;

    @BindView(R.id.tv_order_price)
    TextView orderPrice;

    @BindView(R.id.tv_order_amount)
    TextView orderAmount;

    @BindView(R.id.tv_order_all)
    TextView orderAll;

    @BindView(R.id.tv_order_personal)
    TextView orderPersonal;

    @BindView(R.id.tv_order_phone)
    TextView orderPhone;

    @BindView(R.id.tv_order_time)
    TextView orderTime;

    @BindView(R.id.tv_order_pay)
    TextView orderPay;

    @BindView(R.id.tv_order_detail)
    TextView orderDetail;

    @BindView(R.id.tv_order_tip)
    TextView orderTip;

    @BindView(R.id.im_order_status)
    ImageView im_order_status;

    /**
     * Deserialized from the order extra in initEvent; onClick reads it again for the order token
     * and product id.
     */
    private AllocationOrder.ListBean order;

    /**
     * Value of the way extra, 0 when absent; only way 1 can reveal the payment row, and the value
     * is forwarded to the refund detail screen.
     */
    private int way;

    /**
     * The order travels as a Serializable extra, and orderType is stored under the key way.
     */
    public static void show(Context context, AllocationOrder.ListBean order, int orderType) {
        Intent intent = new Intent(context, AllocationGetOrderDetailActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("way", orderType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_get_detail;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initEvent() {
        super.initEvent();
        order = (AllocationOrder.ListBean) getIntent().getSerializableExtra("order");
        way = getIntent().getIntExtra("way", 0);
        orderNumber.setText(String.format("订单号:%s", order.getOrderno()));
        orderGoods.setText(String.format("商品:%s", order.getGoods_name()));
        orderPrice.setText(String.format("价格:%s", order.getGoods_price()));
        orderAmount.setText(String.format("数量:%s", order.getNumber()));
        orderTime.setText(String.format("申请时间:%s", order.getCreate_time()));
        orderAll.setText(String.format("合计:%s", order.getOrder_amount()));
        orderPersonal.setText(String.format("补货人:%s", order.getRequired_agent_name()));
        orderPhone.setText(String.format("手机号:%s", order.getRequired_agent_tel()));

        String agent_verify_state = order.getAgent_verify_state();
        // The payment row appears only when way is 1 and after_sale is not "0"; otherwise it keeps
        // its layout visibility. Example: way 1, after_sale "1" and verify state "1" show the red
        // upload text and enable taps.
        if (way == 1 && !order.getAfter_sale().equals("0")) {
            orderPay.setVisibility(View.VISIBLE);
            // An agent_verify_state other than "0", "1" or "2" leaves the row visible with its
            // layout text and enabled state.
            switch (agent_verify_state) {
                case "0":
                    orderPay.setText("代理处理状态:待公司审核");
                    // A disabled row ignores taps, so among the three handled states only "1" lets
                    // the upload screen open.
                    orderPay.setEnabled(false);
                    break;
                case "1":
                    orderPay.setText(Html.fromHtml("<span style='color:#eb4f38'>" + "支付凭证:上传图片" + "</span>"));
                    orderPay.setEnabled(true);
                    break;
                case "2":
                    orderPay.setText("代理处理状态:已上传凭证图片");
                    orderPay.setEnabled(false);
                    break;
            }
        }
        // Status stamp: "1" hides it, "2" shows the pass image and "3" shows the refuse image; any
        // other code leaves the layout default.
        switch (order.getOrderstate()) {
            case "1":
                im_order_status.setVisibility(View.GONE);
                break;
            case "2":
                if (TextUtils.equals(order.getOrderstate(), "2")) {
                    im_order_status.setVisibility(View.VISIBLE);
                    im_order_status.setImageResource(R.mipmap.im_allocation_pass);
                } else {
                    im_order_status.setVisibility(View.GONE);
                }
                break;
            case "3":
                if (TextUtils.equals(order.getOrderstate(), "3")) {
                    im_order_status.setVisibility(View.VISIBLE);
                    im_order_status.setImageResource(R.mipmap.im_allocation_refuse);
                } else {
                    im_order_status.setVisibility(View.GONE);
                }
                break;
        }
        // The after-sale link shows whenever after_sale is not "0", whatever the value of way.
        if (!order.getAfter_sale().equals("0")) {
            orderDetail.setVisibility(View.VISIBLE);
            orderDetail.setText(Html.fromHtml("<span style='color:#eb4f38'>" + "售后详情:查看" + "</span>"));
        }
        // Only the refused state "3" shows the customer-service tip.
        if (order.getOrderstate().equals("3")) {
            orderTip.setVisibility(View.VISIBLE);
            orderTip.setText("如申请遭恶意拒绝,请联系客服:4000000000");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Paired with detach in onDestroy, so ActivityManager holds this activity only between
        // these two calls.
        ActivityManager.getInstance().attach(this);
    }

    @OnClick({R.id.tv_order_pay, R.id.tv_order_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            //支付
            case R.id.tv_order_pay:
                // Opens the upload screen with just the order token; reachable only while the row
                // is visible and enabled.
                AllocationUpPhotoActivity.show(this, order.getOrdertoken());
                break;
            case R.id.tv_order_detail:
                // Opens refund details with the order token, the product id, the constant 2 and
                // the way value this screen was opened with.
                RefundDetailActivity.show(this, order.getOrdertoken(), order.getProductid(), 2, way);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches before the base class teardown runs.
        ActivityManager.getInstance().detach(this);
        super.onDestroy();
    }
}
