/*
 * Top-up screen. The user picks a preset amount or types one after choosing the last tile, then
 * picks WeChat Pay or Alipay and taps to create an order. chargeMoney sends the token, the amount
 * and the pay type to the presenter. The pay info comes back through showPayInfo, which hands it
 * to JPay for the chosen channel and reports the outcome as a message. isSelectAli and the
 * adapter's selected position are the shared state that both chargeMoney and showPayInfo read.
 */
package com.my.meiyouapp.ui.user.recharge;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.PayInfo;
import com.my.meiyouapp.bean.ReplenishPayResult;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.utils.pay.JPay;
import com.umeng.socialize.UMShareAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCarriageActivity extends IBaseActivity<UserCarriageContact.Presenter> implements UserCarriageContact.View, RecyclerArrayAdapter.OnItemClickListener {

    public static void show(Context context) {
        context.startActivity(new Intent(context, UserCarriageActivity.class));
    }

    @BindView(R.id.charge_money_recycler)
    RecyclerView chargeMoneyRecycler;
    @BindView(R.id.other_money_input)
    EditText otherMoneyInput;
    @BindView(R.id.other_money_container)
    LinearLayout otherMoneyContainer;
    @BindView(R.id.ali_select_icon)
    ImageView aliSelectIcon;
    @BindView(R.id.wx_select_icon)
    ImageView wxSelectIcon;
    @BindView(R.id.wx_select)
    FrameLayout wxSelect;
    @BindView(R.id.ali_select)
    FrameLayout aliSelect;

    private ChargeMoneyAdapter chargeMoneyAdapter;
    private String orderNo;
    /**
     * Has five entries; the last one, at index 4, is the free-entry label that the adapter,
     * onItemClick and chargeMoney all test for.
     */
    private String[] chargeMoneyArray = new String[]{"20", "50", "100", "200", "其它金额"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_carriage;
    }

    @Override
    public void setPresenter(UserCarriageContact.Presenter presenter) {
        if (presenter == null)
            mPresenter = new UserCarriagePresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // With four columns, the five tiles fill one row and the free-entry tile sits alone on a
        // second row.
        chargeMoneyRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        chargeMoneyAdapter = new ChargeMoneyAdapter(this);
        chargeMoneyRecycler.setAdapter(chargeMoneyAdapter);
        // The adapter's selection starts at 0, so "20" is selected until the user taps another
        // tile.
        chargeMoneyAdapter.addAll(chargeMoneyArray);
        chargeMoneyAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to UMShareAPI after the normal handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private String userToken;

    @Override
    protected void initEvent() {
        super.initEvent();
        // The token is read once here and reused by chargeMoney, so initEvent must run before any
        // charge tap.
        userToken = getUserToken();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onItemClick(int position) {
        // The typed-amount container appears only for the last tile, index getCount() - 1, which
        // is 4 here; picking another tile hides it but keeps its text.
        chargeMoneyAdapter.notifySelectPosition(position);
        otherMoneyContainer.setVisibility(position == chargeMoneyAdapter.getCount() - 1 ? View.VISIBLE : View.GONE);
    }

    // true when Alipay is selected, false when WeChat Pay is selected
    private boolean isSelectAli = false;

    @OnClick({R.id.wx_select, R.id.ali_select, R.id.charge_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx_select:
                // Each branch acts only when the channel actually changes, so tapping the option
                // that is already selected leaves the icons and backgrounds as they are. WeChat
                // Pay is the starting choice.
                if (isSelectAli) {
                    isSelectAli = false;
                    wxSelectIcon.setImageResource(R.mipmap.red_select_icon);
                    wxSelect.setBackgroundResource(R.drawable.shape_9p_19);
                    aliSelectIcon.setImageResource(R.mipmap.normal_unselect_icon);
                    aliSelect.setBackgroundResource(R.drawable.shape_9a_19);
                }
                break;
            case R.id.ali_select:
                if (!isSelectAli) {
                    isSelectAli = true;
                    wxSelectIcon.setImageResource(R.mipmap.normal_unselect_icon);
                    wxSelect.setBackgroundResource(R.drawable.shape_9a_19);
                    aliSelectIcon.setImageResource(R.mipmap.red_select_icon);
                    aliSelect.setBackgroundResource(R.drawable.shape_9p_19);
                }
                break;
            case R.id.charge_money:
                chargeMoney();
                break;
        }
    }

    private void chargeMoney() {
        String money = otherMoneyInput.getText().toString().trim();
        // A typed amount is required only for tile 4; for a preset tile the input is ignored even
        // when it holds text.
        if (chargeMoneyAdapter.getSelectPosition() == 4 && TextUtils.isEmpty(money)) {
            showMessage("请输入充值金额");
            return;
        }
        showLoadingDialog("生成支付订单中...");
        JSONObject params = new JSONObject();
        try {
            params.put("user_token", userToken);
            // For example, tile 1 sends "50", while tile 4 sends the trimmed typed text exactly as
            // entered.
            params.put("recharge_amount", chargeMoneyAdapter.getSelectPosition() != 4 ? chargeMoneyAdapter.getItem(chargeMoneyAdapter.getSelectPosition()) : money);
            // "2" marks Alipay and "1" marks WeChat Pay, taken from the flag at the moment of the
            // tap.
            params.put("recharge_type", isSelectAli ? "2" : "1");
            mPresenter.chargeCarriage(NetUtil.parseJson(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPayInfo(ReplenishPayResult replenishPayResult) {
        hideLoadingDialog();
        // A null reply only closes the dialog, and no payment is started.
        if (replenishPayResult == null) {
            return;
        }
        PayInfo payResult = replenishPayResult.getPay_info();
        // The channel is chosen from isSelectAli as it stands when the reply arrives. Each
        // listener only shows a message for success, error or cancel, and onUUPay does nothing.
        if (!isSelectAli)
            JPay.getIntance(this).toWxPay(payResult.getAppid(), payResult.getPartnerid(), payResult.getPrepayid(), payResult.getNoncestr(), payResult.getTimestamp(), payResult.getSign(), new JPay.JPayListener() {
                @Override
                public void onPaySuccess() {
                    showMessage("支付成功");
                }

                @Override
                public void onPayError(int error_code, String message) {
                    showMessage("支付发生异常");
                }

                @Override
                public void onPayCancel() {
                    showMessage("支付已取消");
                }

                @Override
                public void onUUPay(String tn, String callback, String mode) {

                }
            });
        else
            JPay.getIntance(this).toAliPay(payResult.getSign_str(), new JPay.JPayListener() {
                @Override
                public void onPaySuccess() {
                    showMessage("支付成功");
                }

                @Override
                public void onPayError(int error_code, String message) {
                    showMessage("支付发生异常");
                }

                @Override
                public void onPayCancel() {
                    showMessage("支付已取消");
                }

                @Override
                public void onUUPay(String tn, String callback, String mode) {

                }
            });
    }

    @Override
    public void showSuccess() {
        hideLoadingDialog();
        showMessage("充值成功");
    }


    @Override
    public void onBackPressed() {
        // When a parent activity is declared, this navigates up to it. If this screen runs in a
        // task that lacks the parent, the back stack is rebuilt; otherwise CLEAR_TOP removes any
        // activities above an existing parent instance. super.onBackPressed then finishes this
        // screen as well.
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        if (upIntent != null) {
            if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
                TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();
            } else {
                upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                NavUtils.navigateUpTo(this, upIntent);
            }
        }
        super.onBackPressed();
    }
}
