/*
 * Lists the user's bank cards and lets them unbind one, add one, or open the set_payword web page;
 * when started with type "1" it instead hands the tapped card back to the caller. Data flows from
 * getMyBankCardList through the presenter back into onSetAdapter, showAuthStatus and
 * showPayPwdStatus. The PhoneCodeDialog callbacks drive createMember and bindPhone, and the
 * bindPhone result decides between a contract-signing web page and AddBankCardActivity.
 */
package com.my.meiyouapp.ui.user.withdraw.set;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.BindPhone;
import com.my.meiyouapp.bean.MyBankCardListInfo;
import com.my.meiyouapp.ui.base.adapter.RecyclerArrayAdapter;
import com.my.meiyouapp.ui.base.improve.IBaseListActivity;
import com.my.meiyouapp.ui.user.withdraw.add.AddBankCardActivity;
import com.my.meiyouapp.ui.web.DetailWebActivity;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.widgets.dialog.PhoneCodeDialog;
import com.my.meiyouapp.widgets.dialog.SureCancelDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the View contract plus three listener interfaces so the adapter and PhoneCodeDialog
 * call straight back into this activity.
 */
public class BankCardActivity extends IBaseListActivity<BankCardContact.Presenter, MyBankCardListInfo.ListBean> implements BankCardContact.View, RecyclerArrayAdapter.OnItemClickListener, PhoneCodeDialog.OnCodeSelectListener, PhoneCodeDialog.OnGetCodeSelectListener {


    @BindView(R.id.set_payword)
    TextView setPayWord;

    /**
     * Starts without a "type" extra, so initEvent sets type to null and a card tap offers
     * unbinding rather than returning the card.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, BankCardActivity.class);
        context.startActivity(intent);
    }

    /**
     * Stays null until showPayPwdStatus runs, so tapping set_payword before the list response
     * arrives sends a null web_url.
     */
    String setPayWordUrl;

    /**
     * Request code 1; with type "1" a tapped card comes back with result code 2 under the
     * "address_detail" extra.
     */
    public static void show(Activity context, String type) {
        Intent intent = new Intent(context, BankCardActivity.class);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, 1);
    }

    protected String NoAuthNoBind = "0";
    protected String ISAuthIsBind = "1";

    @Override
    protected void initEvent() {
        super.initEvent();
        // getStringExtra returns null when the extra is absent, overwriting the "" default, which
        // is why onItemClick checks for null.
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter exists only from here on, so the null checks in onRestart and showBankStatus
        // cover calls before initView.
        bankCardAdapter = new BankCardAdapter(this);
        recyclerView.setAdapter(bankCardAdapter);
        bankCardAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onLoadData() {
        // Every load, first or refresh, posts the same token-only request; no page parameter is
        // sent.
        getMyBankCardList();
    }

    /**
     * Holds the last status passed to showAuthStatus; "0" until a list response arrives.
     */
    private String isAuthStatus = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on return to this screen, for example after AddBankCardActivity finishes, so a
        // new card shows up.
        refreshData();
        if (bankCardAdapter != null) {
            bankCardAdapter.notifyDataSetChanged();
        }
    }

    private BankCardAdapter bankCardAdapter;
    private SureCancelDialog sureCancelDialog;
    /**
     * Mirror of the shown cards that onItemClick indexes by position to find the card to return or
     * unbind.
     */
    private List<MyBankCardListInfo.ListBean> myBankCardList = new ArrayList<>();

    @Override
    public void onSetAdapter(List<MyBankCardListInfo.ListBean> allData) {
        super.onSetAdapter(allData);
        // A refresh empties the adapter first so reloaded cards are not appended after the old
        // ones.
        if (isRefresh)
            bankCardAdapter.clear();


        // Cleared regardless of isRefresh, so this list always holds exactly the most recently
        // delivered batch.
        if (myBankCardList != null && myBankCardList.size() > 0) {
            myBankCardList.clear();
        }
        // For a null or empty batch nothing is added, the mirror stays empty, and only the loading
        // dialog is dismissed.
        if (allData != null && allData.size() > 0) {
            bankCardAdapter.addAll(allData);

            myBankCardList.addAll(allData);
        } else {
            hideLoadingDialog();
        }
    }


    private void getMyBankCardList() {
        // Body is {"user_token": token}; if put throws, the presenter call inside the try is
        // skipped and no request is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_token", getUserToken());
            mPresenter.getMyBankCardListInfo(NetUtil.parseJson(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPresenter(BankCardContact.Presenter presenter) {
        if (presenter == null) mPresenter = new BankCardPresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.add_card, R.id.set_payword})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.add_card:
                AddBankCardActivity.show(this);
                break;
            case R.id.set_payword:
                // Opens DetailWebActivity on the URL saved by showPayPwdStatus.
                Intent intent = new Intent(this, DetailWebActivity.class);
                intent.putExtra("detail_type", "233");
                intent.putExtra("web_url", setPayWordUrl);
                intent.putExtra("share_status", "0");
                intent.putExtra("detail_title", "设置");
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    private String type = "";

    @Override
    public void onItemClick(int position) {
        // type "1": opened to pick a card, return the chosen one to the caller
        if (type != null && type.equals("1")) {
            // position refers to myBankCardList, which matches the adapter rows after a refresh.
            Intent intent = new Intent();
            intent.putExtra("address_detail", myBankCardList.get(position));
            setResult(2, intent);
            finish();
        } else {
            // One dialog is reused; the sure listener is replaced on every tap, so tapping row 2,
            // cancelling, then tapping row 0 unbinds row 0.
            if (sureCancelDialog == null) {
                sureCancelDialog = new SureCancelDialog(this);
            }
            sureCancelDialog.show();
            sureCancelDialog.setContentTitle("是否解绑此银行卡？");
            sureCancelDialog.setOnSureListener(() -> {
                // Guards against an empty mirror, such as after a reload that returned no cards.
                if (myBankCardList != null && myBankCardList.size() > 0) {
                    String bankinfoId = myBankCardList.get(position).getBank_info_id();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("user_token", getUserToken());
                        jsonObject.put("bank_info_id", bankinfoId);
                        mPresenter.untyingBankCard(NetUtil.parseJson(jsonObject));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    @Override
    public void showBankStatus() {
        // After a successful unbind the list is reloaded from the server.
        showMessage("解绑成功");
        refreshData();
        if (bankCardAdapter != null) {
            bankCardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void verifyCodeResult() {
        // Reply to getVerifyCode; clears the loading dialog and calls resetTime on the code dialog
        // if it exists.
        hideLoadingDialog();
        showMessage("发送成功");
        if (phoneCodeDialog != null) {
            phoneCodeDialog.resetTime();
        }
    }

    private PhoneCodeDialog phoneCodeDialog;

    private void showPhoneCodeDialog() {
        // Built once and registered for both callbacks; later calls just show it again.
        if (phoneCodeDialog == null) {
            phoneCodeDialog = new PhoneCodeDialog(this);
            phoneCodeDialog.setOnCodeSelectListener(this);
            phoneCodeDialog.setOnGetCodeSelectListener(this);
        }
        phoneCodeDialog.show();
    }

    @Override
    public void showAuthStatus(String isAuthStatus) {
        this.isAuthStatus = isAuthStatus;
    }

    @Override
    public void showPayPwdStatus(String setPayPwdUrl, String phone) {
        // Only the URL is kept; the phone argument is not stored.
        this.setPayWordUrl = setPayPwdUrl;
    }

    @Override
    public void OnCodeSelect() {
        // The loading dialog shown here is dismissed in showCreateMember when the request
        // succeeds.
        showLoadingDialog("验证码发送中...");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_token", getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Called outside the try, so the request still goes out, with an empty object, if put
        // fails.
        mPresenter.createMember(NetUtil.parseJson(jsonObject));
    }

    @Override
    public void OnGetCodeSelect(String code) {
        // Whitespace-only input such as "  " trims to empty and shows a message instead of sending
        // a request.
        String trimStr = code.trim();
        if (TextUtils.isEmpty(trimStr)) {
            showMessage("验证码为空");
        } else {
            bindPhone(trimStr);
        }
    }

    private void bindPhone(String code) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_token", getUserToken());
            jsonObject.put("verification_code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.bindPhone(NetUtil.parseJson(jsonObject));
    }

    @Override
    public void showCreateMember() {
        hideLoadingDialog();
        showMessage("发送成功");
        if (phoneCodeDialog != null) {
            phoneCodeDialog.resetTime();
        }
    }

    @Override
    public void showBindPhone(BindPhone bindPhone) {
        if (phoneCodeDialog != null) {
            phoneCodeDialog.dismiss();
        }
        // "0" opens the contract-signing page on the returned URL; any other value goes straight
        // to adding a card.
        if (bindPhone.getIs_sign_contract().equals("0")) {
            Intent intent = new Intent(this, DetailWebActivity.class);
            intent.putExtra("detail_type", "233");
            intent.putExtra("web_url", bindPhone.getSign_contract_url());
            intent.putExtra("share_status", "0");
            intent.putExtra("detail_title", "签署支付协议");
            startActivity(intent);
        } else {
            AddBankCardActivity.show(this);
        }
    }
}
