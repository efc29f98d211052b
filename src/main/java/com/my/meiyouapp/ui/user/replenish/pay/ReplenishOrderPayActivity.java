/*
 * Pays for one replenishment order, identified by the order token in its intent. During initEvent
 * it asks the presenter for the order amount and the user's available balance and shows them, then
 * lets the user pick WeChat or Alipay and whether to apply the balance, which changes only the
 * price shown here. Paying sends these choices to the presenter; the reply either reports the
 * order as already paid or carries payment data that JPay hands to the chosen payment app. On
 * success it waits briefly, returns RESULT_OK and closes itself and the order confirmation screen.
 */
package com.my.meiyouapp.ui.user.replenish.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.PayInfo;
import com.my.meiyouapp.bean.ReplenishOrderPayInfo;
import com.my.meiyouapp.bean.ReplenishPayResult;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.ui.user.replenish.affirm.OrderAffirmActivity;
import com.my.meiyouapp.utils.ActivityManager;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.utils.ValueUtil;
import com.my.meiyouapp.utils.pay.JPay;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.RequestBody;

/**
 *  补货单支付
 **/
public class ReplenishOrderPayActivity extends IBaseActivity<ReplenishOrderPayContact.Presenter>
    implements ReplenishOrderPayContact.View{

    @BindView(R.id.original_pay_price)
    TextView originalPayPrice;
    @BindView(R.id.prepaid_deposit_select_icon)
    ImageView prepaidDepositSelectIcon;
    @BindView(R.id.prepaid_deposit_price)
    TextView prepaidDepositPrice;
    @BindView(R.id.prepaid_deposit_select)
    FrameLayout prepaidDepositSelect;
    @BindView(R.id.user_prepaid_deposit_price)
    TextView userPrepaidDepositPrice;
    @BindView(R.id.user_container)
    TextView userContainer;
    @BindView(R.id.actual_pay_price)
    TextView actualPayPrice;
    @BindView(R.id.wx_select_icon)
    ImageView wxSelectIcon;
    @BindView(R.id.ali_select_icon)
    ImageView aliSelectIcon;
    @BindView(R.id.actual_pay_container)
    LinearLayout actualPayContainer;

    /**
     * WeChat is the default payment method; false means Alipay.
     */
    private boolean isSelectWchat = true;
    /**
     * Whether the available balance is applied; sent to the server as use_balance.
     */
    private boolean userPrepaidDeposite = false;

    private String userToken;
    private String orderToken;
    /**
     * Null until showOrderInfo runs; the balance toggle reads it.
     */
    private ReplenishOrderPayInfo orderInfo;
    private boolean isApplyEnter;
    /**
     * Amount shown as payable, starting at the order amount and lowered by any applied balance.
     */
    private double actualPrice;


    /**
     * Always marks the launch as coming from the apply flow, so an order the server reports as
     * already paid also closes the screen.
     */
    public static void show(Context context, String token){
        Intent intent = new Intent(context,ReplenishOrderPayActivity.class);
        intent.putExtra("order_token",token);
        intent.putExtra("is_apply_enter",true);
        context.startActivity(intent);
    }


    @Override
    public void setPresenter(ReplenishOrderPayContact.Presenter presenter) {
        // When given null, creates the presenter bound to this activity.
        if (presenter == null)
            mPresenter = new ReplenishOrderPayPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Registers with ActivityManager so jumpToOrder can finish this screen; onDestroy detaches
        // it.
        ActivityManager.getInstance().attach(this);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        userToken = getUserToken();
        orderToken = getIntent().getStringExtra("order_token");
        // Defaults to true when the extra is missing.
        isApplyEnter = getIntent().getBooleanExtra("is_apply_enter",true);
        // Both tokens are read first because this request sends them.
        getOrderInfo();
    }

    private void getOrderInfo() {
        JSONObject jsonObject = new JSONObject();
        // If building the JSON fails, the error is printed and no request is made, so no order
        // data arrives.
        try {
            jsonObject.put("user_token",userToken);
            jsonObject.put("ordertoken",orderToken);
            RequestBody requestBody = NetUtil.parseJson(jsonObject);
            mPresenter.replenishmentPayNow(requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.wx_select, R.id.ali_select, R.id.order_pay, R.id.prepaid_deposit_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx_select:
                if (!isSelectWchat){
                    isSelectWchat = true;
                    wxSelectIcon.setImageResource(R.mipmap.red_select_icon);
                    aliSelectIcon.setImageResource(R.mipmap.normal_unselect_icon);
                }
                break;
            case R.id.ali_select:
                if (isSelectWchat){
                    isSelectWchat = false;
                    wxSelectIcon.setImageResource(R.mipmap.normal_unselect_icon);
                    aliSelectIcon.setImageResource(R.mipmap.red_select_icon);
                }
                break;
            case R.id.order_pay:
                // The server gets the method and only a use_balance flag, not the price computed
                // on this screen.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("user_token",userToken);
                    jsonObject.put("ordertoken",orderToken);
                    jsonObject.put("paytype",isSelectWchat?"tenpay":"alipay");
                    jsonObject.put("use_balance",userPrepaidDeposite?"1":"0");
                    RequestBody requestBody = NetUtil.parseJson(jsonObject);
                    mPresenter.payReplenishOrder(requestBody);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.prepaid_deposit_select:
                // Applying the balance subtracts the smaller of balance and order amount; removing
                // it adds the same amount back. Order 100 with balance 30 shows 70, then 100
                // again; balance 150 shows 0. Needs orderInfo from showOrderInfo.
                userPrepaidDeposite = !userPrepaidDeposite;
                if (userPrepaidDeposite){
                    prepaidDepositSelectIcon.setImageResource(R.mipmap.red_select_icon);
                    if (orderInfo.getProfit_amount_available() < orderInfo.getOrders_info().getOrder_amount()) {
                        actualPrice = actualPrice - orderInfo.getProfit_amount_available();
                    } else {
                        actualPrice = actualPrice - orderInfo.getOrders_info().getOrder_amount();
                    }
                }else {
                    prepaidDepositSelectIcon.setImageResource(R.mipmap.normal_unselect_icon);

                    if (orderInfo.getProfit_amount_available() < orderInfo.getOrders_info().getOrder_amount()) {
                        actualPrice = actualPrice + orderInfo.getProfit_amount_available();
                    } else {
                        actualPrice = actualPrice + orderInfo.getOrders_info().getOrder_amount();
                    }
                }
                actualPayPrice.setText(String.format("￥%s", ValueUtil.formatMoney(actualPrice)));
                break;
            default:
                break;
        }
    }

    @Override
    public void showOrderInfo(ReplenishOrderPayInfo replenishOrderPayInfo) {
        if (replenishOrderPayInfo == null)
            return;
        orderInfo = replenishOrderPayInfo;
        // Resets the shown price to the full order amount each time order data arrives.
        actualPrice = orderInfo.getOrders_info().getOrder_amount();
        originalPayPrice.setText(String.format("￥%s", orderInfo.getOrders_info().getOrder_amount()));
        actualPayPrice.setText(String.format("￥%s", orderInfo.getOrders_info().getOrder_amount()));
        // The balance option becomes visible only once order data exists.
        prepaidDepositSelect.setVisibility(View.VISIBLE);
        prepaidDepositPrice.setText(String.format("余额    ￥%s", orderInfo.getProfit_amount_available()));
    }

    @Override
    public void showPayInfo(ReplenishPayResult replenishPayResult) {
        // The loading dialog is hidden before any early return.
        hideLoadingDialog();
        if (replenishPayResult == null)
            return;
        //支付订单是否已经支付
        if (TextUtils.equals(replenishPayResult.getAlready_pay(),"1")){
            if (isApplyEnter){
                Toast toast = Toast.makeText(ReplenishOrderPayActivity.this, "订单支付成功!", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                jumpToOrder();
            }
            return;
        }
        PayInfo payInfo = replenishPayResult.getPay_info();
        if (payInfo == null)
            return;
        // The method selected when the reply arrives picks the payment app; WeChat takes the
        // separate signed fields, Alipay only the sign string.
        if (isSelectWchat){
            JPay.getIntance(this).toWxPay(payInfo.getAppid(), payInfo.getPartnerid(), payInfo.getPrepayid(), payInfo.getNoncestr(), payInfo.getTimestamp(), payInfo.getSign(), new JPay.JPayListener() {
                @Override
                public void onPaySuccess() {
                    Toast toast = Toast.makeText(ReplenishOrderPayActivity.this, "订单支付成功!", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    jumpToOrder();
                }

                @Override
                public void onPayError(int i, String s) {
                    // The WeChat error shows its code and message; the Alipay error below shows
                    // fixed text.
                    showMessage("支付发生异常" + i + s);
                }

                @Override
                public void onPayCancel() {
                    showMessage("支付已取消");
                }

                @Override
                public void onUUPay(String s, String s1, String s2) {
                    showMessage("支付发生异常" + s + s1 + s2);
                }
            });
        }else {
            JPay.getIntance(this).toAliPay(payInfo.getSign_str(), new JPay.JPayListener() {

                @Override
                public void onPaySuccess() {
                    Toast toast = Toast.makeText(ReplenishOrderPayActivity.this, "订单支付成功!", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    jumpToOrder();

                }

                @Override
                public void onPayError(int i, String s) {
                    showMessage("支付发生异常");

                }

                @Override
                public void onPayCancel() {
                    showMessage("支付已取消");
                }

                @Override
                public void onUUPay(String s, String s1, String s2) {

                }
            });
        }
    }

    private void jumpToOrder() {
        // Waits 300 ms on a Handler built without a looper, so it runs on the calling thread's
        // looper, then returns RESULT_OK and finishes this screen and OrderAffirmActivity.
        new Handler().postDelayed(() -> {
            setResult(Activity.RESULT_OK);
            ActivityManager.getInstance().finish(ReplenishOrderPayActivity.this);
            ActivityManager.getInstance().finish(OrderAffirmActivity.class);
        }, 300);
    }




    @Override
    protected void onDestroy() {
        // Detaches before the base teardown, pairing with attach in initView.
        ActivityManager.getInstance().detach(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replenish_order_pay;
    }
}
