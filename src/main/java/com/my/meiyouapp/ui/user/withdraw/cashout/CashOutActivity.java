/*
 * Screen for withdrawing earnings to a bank card. On start it asks the presenter for withdrawal
 * info and the exchange agreement; showCashOut then fills the card display, the bank picker
 * labels, the available amount, the fee rate and the withdraw flag that later steps read. Each
 * edit of the amount field is checked by isNumber and re-priced by serviceCharge. Submitting
 * checks the typed amount against those stored values and shows the amount that would arrive.
 * Confirming opens the phone-code dialog, whose callbacks request a code and then send the
 * withdrawal with the chosen card and amount.
 */
package com.my.meiyouapp.ui.user.withdraw.cashout;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.Agreement;
import com.my.meiyouapp.bean.CashOutInfo;
import com.my.meiyouapp.common.AccountInfo;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.ui.user.withdraw.add.AddBankCardActivity;
import com.my.meiyouapp.ui.user.withdraw.cashout.details.CashOutDetailsActivity;
import com.my.meiyouapp.utils.CurrencyUtils;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.utils.SPUtils;
import com.my.meiyouapp.widgets.dialog.BankBottomSelectDialog;
import com.my.meiyouapp.widgets.dialog.PhoneCodeDialog;
import com.my.meiyouapp.widgets.dialog.SureCancelDialog;
import com.my.meiyouapp.widgets.dialog.UserSureCancelDialog;
import com.umeng.socialize.utils.ContextUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity implements the dialog listener interfaces itself, so one instance receives bank
 * choices, code-request taps and code submissions.
 */
public class CashOutActivity extends IBaseActivity<CashOutContact.Presenter>
        implements CashOutContact.View, BankBottomSelectDialog.OnNormalSelectListener, PhoneCodeDialog.OnCodeSelectListener, PhoneCodeDialog.OnGetCodeSelectListener {

    @BindView(R.id.add_bank_card)
    TextView addBankCard;
    @BindView(R.id.bank_card)
    FrameLayout bankCard;
    @BindView(R.id.tv_bank_name)
    TextView tvCardName;
    @BindView(R.id.tv_bank_number)
    TextView tvCardNumber;
    @BindView(R.id.profit_amount)
    TextView profitAmount;
    @BindView(R.id.card_out_edit)
    EditText cardOutEdit;
    @BindView(R.id.withdraw_tip)
    TextView withdrawTip;
    @BindView(R.id.withdraw_time_desc)
    TextView withdrawTimeDesc;
    @BindView(R.id.withdraw_history)
    TextView withdrawHistory;
    /**
     * Dialogs are created on first use and reused afterwards, so their listeners are attached only
     * once.
     */
    private BankBottomSelectDialog bankSelectDialog;
    private PhoneCodeDialog phoneCodeDialog;
    private SureCancelDialog sureCancelDialog;
    private String userPolicy;
    private String selectBankId;

    /**
     * Display labels for the bank picker, built in the same order as bankInfoList so the index
     * passed to OnNormalSelect picks the matching card.
     */
    private List<String> stringList = new ArrayList<>();
    private List<CashOutInfo.BankInfoListBean> bankInfoList;

    /**
     * Fee rate as a fraction from the server, multiplied by 100 for the percent shown. It stays 0
     * until showCashOut runs.
     */
    private double nowServiceCharge = 0;//现在的手续费
    /**
     * Holds the last text that passed isNumber, or "0" when the field is empty. The submit checks
     * and the request body use this value, not the live EditText text.
     */
    private String inputAmount = "0";
    private String profitAmountAvailable;
    private String discountAmount;
    /**
     * Compared with "0" on submit; "0" blocks the withdrawal.
     */
    private String isWithdraw;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_out_card;
    }

    /**
     * Launches this screen with no extras.
     */
    public static void show(Context context) {
        Intent in = new Intent(context, CashOutActivity.class);
        context.startActivity(in);
    }

    /**
     * Builds its own CashOutPresenter only when given null; a non-null argument is not stored.
     */
    @Override
    public void setPresenter(CashOutContact.Presenter presenter) {
        if (presenter == null)
            mPresenter = new CashOutPresenter(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (stringList != null && stringList.size() > 0) {
            stringList.clear();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_token", getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mPresenter.withdraw(NetUtil.parseJson(jsonObject));
    }

    @Override
    protected void initView() {
        super.initView();

        cardOutEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Valid text is stored and re-priced; for example "12.5" passes, while "01" and
                // "1.234" fail. An empty field maps to "0". Any other text is wiped with
                // setText(""), which fires this callback again with an empty string, so
                // inputAmount also ends up as "0".
                if (isNumber(s.toString())) {
                    inputAmount = s.toString();
                    serviceCharge(inputAmount);
                } else if (s.toString().equals("")) {
                    inputAmount = "0";
                    serviceCharge("0");
                } else {
                    cardOutEdit.setText("");
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        // Both requests are sent once per creation; onRestart repeats only the withdraw-info
        // request.
        super.initEvent();
        withdraw();
        getAgreement();
    }

    /*手续费信息*/
    private void withdraw() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_token", getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mPresenter.withdraw(NetUtil.parseJson(jsonObject));
    }

    /*获取收益兑换协议*/
    private void getAgreement() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The link returned for this request arrives in showAgreeUrl and is passed to the
            // agreement dialog.
            jsonObject.put("agreement_type", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mPresenter.getAgreement(NetUtil.parseJson(jsonObject));
    }

    /**
     * One click handler serves all seven bound views; the ids are wired in
     * CashOutActivity_ViewBinding.
     */
    @OnClick({R.id.iv_back, R.id.all_withdraw, R.id.profit_agreement, R.id.withdraw_history, R.id.commit_out, R.id.add_bank_card, R.id.bank_card})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.add_bank_card:
                AddBankCardActivity.show(this);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.all_withdraw:
                // Setting the text triggers the TextWatcher, so inputAmount and the summary update
                // as if the user had typed the full available amount. A value with more than two
                // decimals is cleared by the watcher instead.
                cardOutEdit.setText(profitAmountAvailable);
                break;
            case R.id.profit_agreement:
                // userPolicy is null until showAgreeUrl has run.
                UserSureCancelDialog userSureCancelDialog = new UserSureCancelDialog(this, userPolicy);
                userSureCancelDialog.show();
                userSureCancelDialog.setContentTitle("兑换协议");
                break;
            case R.id.bank_card:
                // The dialog is shown before its list is set, and the list is set only when
                // showCashOut found at least one card.
                showBankBottomDialog();
                if (stringList != null && stringList.size() > 0)
                    bankSelectDialog.setSelectList(stringList);
                break;
            case R.id.withdraw_history:
                //提现记录
                CashOutDetailsActivity.show(this);
                break;
            case R.id.commit_out:
                //提现
                if (Double.parseDouble(inputAmount) == 0) {
                    showMessage("请输入金额");
                    return;
                }
                if (Double.parseDouble(inputAmount) > Double.parseDouble(profitAmountAvailable)) {
                    showMessage("提现金额大于最大提现金额:" + profitAmountAvailable + "元");
                    return;
                }

                if (isWithdraw.equals("0")) {
                    showMessage("暂时不可提现");
                    return;
                }
                String arrivalAmount;

                // Arrival estimate: the fee is computed in hundredths (amount × rate × 100),
                // passed through CurrencyUtils.format2, divided back by 100 and subtracted from
                // the amount. Example: 100 at rate 0.006 gives 60.0 before format2, a fee of 0.6
                // after dividing by 100, so about 99.4 arrives.
                BigDecimal bigDecimal = new BigDecimal(100);

                double arrival = Double.parseDouble(inputAmount) * nowServiceCharge * 100;

                BigDecimal a1 = new BigDecimal(Float.parseFloat(inputAmount));
                BigDecimal a2 = CurrencyUtils.format2(arrival);
                BigDecimal a3 = CurrencyUtils.divide(a2, bigDecimal);
                BigDecimal a4 = CurrencyUtils.minus(a1, a3);

                arrivalAmount = a4.toString();

                // Confirming calls showPhoneCodeDialog; the sure listener is set again on every
                // submit.
                if (sureCancelDialog == null)
                    sureCancelDialog = new SureCancelDialog(this);
                sureCancelDialog.show();
                sureCancelDialog.setContentTitle("可到账金额为" + arrivalAmount + ",是否继续?");
                sureCancelDialog.setOnSureListener(this::showPhoneCodeDialog);
                break;
            default:
                break;
        }
    }

    /*提现弹窗*/
    private void showPhoneCodeDialog() {
        // Both code listeners are registered once, when the dialog is first built.
        if (phoneCodeDialog == null) {
            phoneCodeDialog = new PhoneCodeDialog(this);
            phoneCodeDialog.setOnCodeSelectListener(this);
            phoneCodeDialog.setOnGetCodeSelectListener(this);
        }
        phoneCodeDialog.show();
    }

    @Override
    public void showCashOut(CashOutInfo cashOutInfo) {
        // A null result shows an error and leaves every stored value unchanged.
        if (cashOutInfo == null) {
            showMessage("发生了未知错误，请重试！");
            return;
        }
        // The first card is selected by default: its name, masked number and id fill the card view
        // and selectBankId. With no cards, the card and add-card views keep their current
        // visibility.
        if (cashOutInfo.getBank_info_list() != null && cashOutInfo.getBank_info_list().size() > 0) {
            bankCard.setVisibility(View.VISIBLE);
            addBankCard.setVisibility(View.GONE);
            tvCardName.setText(cashOutInfo.getBank_info_list().get(0).getBank_name());
            tvCardNumber.setText(String.format("尾号%s的储蓄卡", cashOutInfo.getBank_info_list().get(0).getBank_no()));
            selectBankId = cashOutInfo.getBank_info_list().get(0).getBank_info_id();
            this.bankInfoList = cashOutInfo.getBank_info_list();
            for (CashOutInfo.BankInfoListBean bankInfoListBean : cashOutInfo.getBank_info_list()) {
                stringList.add(bankInfoListBean.getBank_name() + "(" + bankInfoListBean.getBank_no() + ")");
            }
        }
        withdrawTimeDesc.setText(cashOutInfo.getWithdraw_time_desc());
        withdrawTip.setText(cashOutInfo.getTips());
        // These fields feed the TextWatcher, the submit checks and the withdrawal request.
        this.profitAmountAvailable = cashOutInfo.getProfit_amount_available();
        this.nowServiceCharge = cashOutInfo.getService_charge_rate();
        this.discountAmount = cashOutInfo.getDiscount_amount();
        this.isWithdraw = cashOutInfo.getIs_withdraw();


        // Fee percent for display is rate × 100, with at most two fraction digits and HALF_DOWN
        // rounding in the default locale. For example, rate 0.006 is shown as 0.6.
        double serviceCharge = cashOutInfo.getService_charge_rate() * 100;
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setRoundingMode(RoundingMode.HALF_DOWN);
        nf.setMaximumFractionDigits(2);
        String arrivalAmount;

        BigDecimal bigDecimal = new BigDecimal(100);

        // Same arrival estimate as the submit path, applied to the whole available amount.
        double arrival = Double.parseDouble(profitAmountAvailable) * nowServiceCharge * 100;

        BigDecimal a1 = new BigDecimal(Float.parseFloat(profitAmountAvailable));
        BigDecimal a2 = CurrencyUtils.format2(arrival);
        BigDecimal a3 = CurrencyUtils.divide(a2, bigDecimal);
        BigDecimal a4 = CurrencyUtils.minus(a1, a3);
        arrivalAmount = a4.toString();

        profitAmount.setText("总金额" + profitAmountAvailable + "元" + ",可到账金额" + arrivalAmount + "元"
                + ",手续费" + nf.format(serviceCharge) + "%");
    }

    @Override
    public void verifyCodeResult() {
        // Closes the loading dialog opened in OnCodeSelect and restarts the code dialog's timer.
        hideLoadingDialog();
        showMessage("发送成功");
        if (phoneCodeDialog != null) {
            phoneCodeDialog.resetTime();
        }
    }

    @Override
    public void showWithdraw() {
        // Ends the flow: hides the loading dialog from withdraw(String), closes the code dialog
        // and leaves this screen.
        hideLoadingDialog();
        showMessage("提现成功");
        if (phoneCodeDialog != null) {
            phoneCodeDialog.dismiss();
        }
        finish();
    }

    @Override
    public void showAgreeUrl(Agreement agreement) {
        userPolicy = agreement.getLink();
    }

    private void showBankBottomDialog() {
        if (bankSelectDialog == null) {
            bankSelectDialog = new BankBottomSelectDialog(this, 1);
            bankSelectDialog.setOnNormalSelectListener(this);
        }
        bankSelectDialog.show();
        bankSelectDialog.setTitle("选择银行卡");
    }

    @Override
    public void OnNormalSelect(int index, String value) {
        // index is used directly on bankInfoList. It matches the dialog labels because stringList
        // was built from the same list in the same order. Only selectBankId changes what the
        // withdrawal sends.
        if (bankInfoList != null && bankInfoList.size() > 0) {
            bankCard.setVisibility(View.VISIBLE);
            addBankCard.setVisibility(View.GONE);
            tvCardName.setText(bankInfoList.get(index).getBank_name());
            tvCardNumber.setText(String.format("尾号%s的储蓄卡", bankInfoList.get(index).getBank_no()));
            selectBankId = bankInfoList.get(index).getBank_info_id();
        }
    }


    /**
     * Accepts a whole part that is either 0 or starts with 1-9, plus an optional point with up to
     * two digits. "0", "25", "25.", "25.5" and "0.05" match; "", "025", ".5" and "2.345" do not.
     */
    public static boolean isNumber(String str) {
        Pattern pattern = Pattern.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$"); // 判断小数点后最多两位的正则表达式
        Matcher match = pattern.matcher(str);
        return match.matches();
    }

    /**
     * Refreshes the summary line for a typed amount, using the rate and available amount last
     * stored by showCashOut. Only the exact string "0" takes the short form without an arrival
     * amount; "0.0" goes through the full calculation.
     */
    public void serviceCharge(String inputMoney) {
        String arrivalAmount;


        double serviceCharge = nowServiceCharge * 100;
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setRoundingMode(RoundingMode.HALF_DOWN);
        nf.setMaximumFractionDigits(2);
        if (inputMoney.equals("0")) {
            profitAmount.setText(String.format("总金额 %s元,扣除手续费: %s%%", profitAmountAvailable, nf.format(serviceCharge)));
            return;
        }

        BigDecimal bigDecimal = new BigDecimal(100);

        double arrival = Double.parseDouble(inputMoney) * nowServiceCharge * 100;

        BigDecimal a1 = new BigDecimal(Float.parseFloat(inputMoney));
        BigDecimal a2 = CurrencyUtils.format2(arrival);
        BigDecimal a3 = CurrencyUtils.divide(a2, bigDecimal);
        BigDecimal a4 = CurrencyUtils.minus(a1, a3);

        arrivalAmount = a4.toString();

        // Here the total shown is the typed amount, not the available amount.
        profitAmount.setText("总金额" + inputMoney + "元" + ",可到账金额" + arrivalAmount + "元"
                + ",手续费" + nf.format(serviceCharge) + "%");
    }

    @Override
    public void OnCodeSelect() {
        // Requests a code for the phone number read from account info in SPUtils; on success,
        // verifyCodeResult closes the loading dialog.
        showLoadingDialog("验证码发送中...");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", AccountInfo.getUserPhone(SPUtils.getInstance(ContextUtil.getContext())));
            jsonObject.put("user_token", getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mPresenter.getVerifyCode(NetUtil.parseJson(jsonObject));
    }

    @Override
    public void OnGetCodeSelect(String code) {
        // Whitespace is trimmed before the empty check, and the trimmed code is what gets sent.
        String inputCode = code.trim();
        if (TextUtils.isEmpty(inputCode)) {
            showMessage("验证码为空");
            return;
        }
        withdraw(inputCode);
    }

    /*携带验证码进行提现*/
    private void withdraw(String code) {
        // The request carries inputAmount and the card id last set by showCashOut or
        // OnNormalSelect. The presenter call sits inside the try, so it runs only if all four puts
        // succeed.
        showLoadingDialog("提现申请中...");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_token", getUserToken());
            jsonObject.put("verify_code", code);
            jsonObject.put("bank_info_id", selectBankId);
            jsonObject.put("amount", inputAmount);
            mPresenter.withdrawRequest(NetUtil.parseJson(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
