/*
 * Lets the user pay an existing order, identified by a token passed in the start intent. initEvent
 * asks the presenter for the order's pay info; showPay stores it, shows the amount and the
 * available balance, and reveals the balance toggle. Taps switch between WeChat and Alipay and
 * turn balance use on or off, updating the displayed amount; the pay button sends the chosen
 * method and the balance flag. showPayInfo then either treats the order as already paid or passes
 * the returned parameters to JPay, and a success closes this screen together with the goods-detail
 * and order-info screens.
 */
package com.my.meiyouapp.ui.user.shopping.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.PayInfo;
import com.my.meiyouapp.bean.ReplenishOrderPayInfo;
import com.my.meiyouapp.bean.ReplenishPayResult;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.ui.user.order.free.tree.FreeOrderActivity;
import com.my.meiyouapp.ui.user.shopping.detail.GoodDetailActivity;
import com.my.meiyouapp.ui.user.shopping.order.OrderInfoActivity;
import com.my.meiyouapp.utils.ActivityManager;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.utils.ValueUtil;
import com.my.meiyouapp.utils.pay.JPay;

import org.json.JSONException;
import org.json.JSONObject;

public class MallOrderPayActivity extends IBaseActivity<MallOrderPayContact.Presenter> implements MallOrderPayContact.View
{
    @BindView(R.id.wx_select_icon)
    ImageView wxSelectIcon;

    @BindView(R.id.ali_select_icon)
    ImageView aliSelectIcon;

    @BindView(R.id.original_pay_price)
    TextView originalPayPrice;

    @BindView(R.id.prepaid_deposit_select_icon)
    ImageView prepaidDepositSelectIcon;

    @BindView(R.id.prepaid_deposit_select)
    FrameLayout prepaidDepositSelect;

    @BindView(R.id.actual_pay_price)
    TextView actualPayPrice;

    @BindView(R.id.user_prepaid_deposit_price)
    TextView userPrepaidDepositPrice;

    @BindView(R.id.prepaid_deposit_price)
    TextView prepaidDepositPrice;

    /**
     * userToken and orderToken are filled in initEvent and sent with both requests.
     */
    private String userToken,orderToken,orderMoney;

    /**
     * Decides both the paytype sent and which JPay call takes the returned pay info: true for
     * WeChat, false for Alipay.
     */
    private boolean isSelectWchat = true;

    /**
     * The amount due as displayed: the order amount minus any balance applied.
     */
    private double actualPrice;

    private boolean userPrepaidDeposite = false;

    /**
     * Set by showPay; the balance toggle reads it, and showPay is also where that toggle's row is
     * made visible.
     */
    private ReplenishOrderPayInfo orderInfo;

    /**
     * The token goes under "order_token", the key initEvent reads back.
     */
    public static void show(Context context,String orderToken)
    {
        Intent intent = new Intent(context,MallOrderPayActivity.class);
        intent.putExtra("order_token",orderToken);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(MallOrderPayContact.Presenter presenter) {
        // A presenter is built only when null is passed; otherwise mPresenter is left as it is.
        if(presenter == null)
        {
            mPresenter = new MallOrderPayPresenter(this);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        userToken = getUserToken();

        orderToken = getIntent().getStringExtra("order_token");

        // Keys user_token and ordertoken form the request; if building it throws JSONException,
        // only a stack trace is printed and no request is sent.
        JSONObject object = new JSONObject();
        try {
            object.put("user_token",userToken);
            object.put("ordertoken",orderToken);
            mPresenter.getFreeOrderPayInfo(NetUtil.parseJson(object));
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void showPay(ReplenishOrderPayInfo orderInfo) {
        this.orderInfo = orderInfo;
        // actualPrice starts at the full order amount, and the balance toggle works from there.
        actualPrice = this.orderInfo.getOrders_info().getOrder_amount();
        originalPayPrice.setText(String.format("￥%s",orderInfo.getOrders_info().getOrder_amount()));
        actualPayPrice.setText(String.format("￥%s",orderInfo.getOrders_info().getOrder_amount()));
        prepaidDepositSelect.setVisibility(View.VISIBLE);
        prepaidDepositPrice.setText(String.format("余额    ￥%s",orderInfo.getProfit_amount_available()));
    }

    @OnClick({R.id.wx_select, R.id.ali_select, R.id.order_pay,R.id.prepaid_deposit_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx_select:
                // Only a switch from Alipay changes anything; tapping WeChat again leaves state
                // and icons as they are.
                if (!isSelectWchat) {
                    isSelectWchat = true;
                    wxSelectIcon.setImageResource(R.mipmap.red_select_icon);
                    aliSelectIcon.setImageResource(R.mipmap.normal_unselect_icon);
                }
                break;
            case R.id.ali_select:
                if(isSelectWchat)
                {
                    isSelectWchat = false;
                    wxSelectIcon.setImageResource(R.mipmap.normal_unselect_icon);
                    aliSelectIcon.setImageResource(R.mipmap.red_select_icon);
                }
                break;
            case R.id.order_pay:
                JSONObject object = new JSONObject();
                try {
                    object.put("user_token", userToken);
                    object.put("ordertoken", orderToken);
                    // WeChat is sent as "tenpay"; use_balance carries the toggle as "1" or "0",
                    // and the displayed actualPrice itself is not sent.
                    object.put("paytype", isSelectWchat ? "tenpay" : "alipay");
                    object.put("use_balance",userPrepaidDeposite?"1":"0");
                    mPresenter.freeImmediatePay(NetUtil.parseJson(object));
                }catch (JSONException e)
                {
                    e.printStackTrace();
                }
                break;
            case R.id.prepaid_deposit_select:
                // The balance applied is the smaller of balance and order amount, subtracted when
                // turning on and added back when turning off. With an order of 100 and a balance
                // of 30, on gives 70 and off gives 100 again; with a balance of 150, on gives 0.
                userPrepaidDeposite = !userPrepaidDeposite;
                if(userPrepaidDeposite)
                {
                    prepaidDepositSelectIcon.setImageResource(R.mipmap.red_select_icon);
                    if(orderInfo.getProfit_amount_available() < orderInfo.getOrders_info().getOrder_amount())
                    {
                        actualPrice -= orderInfo.getProfit_amount_available();
                    }
                    else
                    {
                        actualPrice -= orderInfo.getOrders_info().getOrder_amount();
                    }

                }else
                {
                    prepaidDepositSelectIcon.setImageResource(R.mipmap.normal_unselect_icon);
                    if(orderInfo.getProfit_amount_available() < orderInfo.getOrders_info().getOrder_amount())
                    {
                        actualPrice += orderInfo.getProfit_amount_available();
                    }
                    else
                    {
                        actualPrice += orderInfo.getOrders_info().getOrder_amount();
                    }
                }
                // Unlike showPay, which prints the raw amount, this goes through
                // ValueUtil.formatMoney.
                actualPayPrice.setText(String.format("￥%s", ValueUtil.formatMoney(actualPrice)));
                break;

            default:
                break;
        }
    }

    @Override
    public void showPayInfo(ReplenishPayResult result) {
        // The loading dialog is hidden first, so it closes even when result is null.
        hideLoadingDialog();
        if(result == null)
        {
            return;
        }
        PayInfo pay_info = result.getPay_info();
        // already_pay equal to "1" counts as paid at once: toast and jumpToOrder, with no JPay
        // call.
        if(TextUtils.equals(result.getAlready_pay(), "1"))
        {
            Toast toast = Toast.makeText(this, "订单支付成功!", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            jumpToOrder();
        }
        else
        {
            if(pay_info == null)
            {
                return;
            }

            // isSelectWchat is read again here, at the time of the response, to choose the payment
            // app.
            if(isSelectWchat)
            {
                // WeChat needs six values from pay_info, appid through sign; the Alipay branch
                // uses only sign_str.
                JPay.getIntance(this).toWxPay(pay_info.getAppid(), pay_info.getPartnerid(),pay_info.getPrepayid(),pay_info.getNoncestr(),pay_info.getTimestamp(),pay_info.getSign(), new JPay.JPayListener() {
                    @Override
                    public void onPaySuccess() {
                        Toast toast = Toast.makeText(MallOrderPayActivity.this, "订单支付成功!", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        jumpToOrder();
                    }

                    @Override
                    public void onPayError(int error_code, String message) {
                        // An error shows a message and leaves this screen open.
                        showMessage("支付发生异常");
                    }

                    @Override
                    public void onPayCancel() {
                        // Cancel opens FreeOrderActivity with argument 1 and does not finish this
                        // screen.
                        showMessage("支付已取消");
                        FreeOrderActivity.show(MallOrderPayActivity.this,1);
                    }

                    @Override
                    public void onUUPay(String data, String extra, String resultData) {

                    }
                });
            }
            else
            {
                JPay.getIntance(this).toAliPay(pay_info.getSign_str(), new JPay.JPayListener() {
                    @Override
                    public void onPaySuccess() {
                        Toast toast = Toast.makeText(MallOrderPayActivity.this, "订单支付成功!", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        jumpToOrder();
                    }

                    @Override
                    public void onPayError(int error_code, String message) {
                        showMessage("支付发生异常");
                    }

                    @Override
                    public void onPayCancel() {
                        showMessage("支付已取消");
                        FreeOrderActivity.show(MallOrderPayActivity.this,1);
                    }

                    @Override
                    public void onUUPay(String data, String extra, String resultData) {

                    }
                });
            }
        }
    }

    private void jumpToOrder()
    {
        // After 300 ms on the looper of the calling thread, sets RESULT_OK, then asks
        // ActivityManager to finish the goods-detail and order-info screens and this one.
        new Handler().postDelayed(()->{
            setResult(RESULT_OK);
            ActivityManager.getInstance().finish(GoodDetailActivity.class);
            ActivityManager.getInstance().finish(OrderInfoActivity.class);
            ActivityManager.getInstance().finish(this);
        },300);
    }

    @Override
    protected void initView() {
        super.initView();
        // Registration with ActivityManager lasts from here until onDestroy detaches it.
        ActivityManager.getInstance().attach(this);
    }

    @Override
    protected void onDestroy() {
        ActivityManager.getInstance().detach(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_order_pay;
    }
}
