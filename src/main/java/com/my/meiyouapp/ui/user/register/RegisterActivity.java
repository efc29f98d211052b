/*
 * Screen where a new user registers: it loads the agreement link on start, lets the user search
 * for and pick a referrer in a dialog, requests an SMS code, and submits the form. Each user
 * action builds a JSONObject, turns it into a request body with NetUtil.parseJson and passes it to
 * the presenter, which answers through the View callbacks below. The referrer's token exists only
 * after a pick in the search dialog. The code button stays disabled from a successful send until
 * the 60-second countdown ends.
 */
package com.my.meiyouapp.ui.user.register;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.bean.AgentList;
import com.my.meiyouapp.bean.Agreement;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.utils.NetUtil;
import com.my.meiyouapp.widgets.dialog.SearchUserDialog;
import com.my.meiyouapp.widgets.dialog.UserSureCancelDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends IBaseActivity<RegisterContact.Presenter> implements
        RegisterContact.View, SearchUserDialog.OnNormalSelectListener{
    public static void show(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @BindView(R.id.register_share_input)
    EditText registerShareInput;
    @BindView(R.id.register_name_input)
    EditText registerNameInput;
    @BindView(R.id.register_phone_input)
    EditText registerPhoneInput;
    @BindView(R.id.register_wechat_number)
    EditText registerWechatNumber;
    @BindView(R.id.register_login_pwd)
    EditText registerLoginPwd;
    @BindView(R.id.verify_code_input)
    EditText verifyCodeInput;
    @BindView(R.id.gain_verify_code)
    TextView gainVerifyCode;
    @BindView(R.id.select_user_agreement)
    ImageView selectUserAgreement;

    /**
     * Agreement checkbox state; it starts true, so the agreement counts as accepted until the user
     * taps the icon.
     */
    private boolean isSelect=true;
    /**
     * Created on the first search tap and then reused; the search callbacks use it directly, so
     * they rely on the dialog having been opened first.
     */
    SearchUserDialog searchUserDialog;
    /**
     * Agreement link from getAgreement; it stays null until that response arrives.
     */
    private String userPolicy;
    /**
     * User token of the chosen referrer, set only in OnNormalSelect; registration is refused while
     * it is empty.
     */
    String recommendToken;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_investment;
    }

    /**
     * Builds a RegisterPresenter when called with null; with a non-null argument, mPresenter is
     * left as it is.
     */
    @Override
    public void setPresenter(RegisterContact.Presenter presenter) {
        if (presenter == null) {
            mPresenter = new RegisterPresenter(this);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        getAgreement();
    }

    private void getAgreement() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("agreement_type", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.getAgreement(NetUtil.parseJson(jsonObject));
    }

    /**
     * Counts down 60 s in 1 s steps, and onTick shows whole seconds by integer division (42350 ms
     * left shows 42). onFinish restores the label and re-enables the button that codeSendSuccess
     * disabled.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            gainVerifyCode.setText(String.format("重新发送 (%dS)", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            gainVerifyCode.setText("验证码");
            gainVerifyCode.setEnabled(true);
        }
    };

    @OnClick(R.id.bankcard_search_input)
    public void onViewSearchInput() {
        if (searchUserDialog==null){
            searchUserDialog = new SearchUserDialog(this);
        }
        // The listeners are set again on every open; the sure listener turns the typed keyword
        // into a searchAgent request.
        searchUserDialog.setOnNormalSelectListener(this);
        searchUserDialog.show();
        searchUserDialog.setOnSureListener(content -> {
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("keyword",content);
                mPresenter.searchAgent(NetUtil.parseJson(jsonObject));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @OnClick(R.id.user_agreement)
    public void onViewAgreement(){
        // userPolicy is passed as it is, so a tap before the agreement response arrives gives the
        // dialog null.
        UserSureCancelDialog dialog=new UserSureCancelDialog(this,userPolicy);
        dialog.show();
        dialog.setContentTitle("用户协议");
    }

    @OnClick(R.id.select_user_agreement)
    public void onViewUserAgreement(){
        if (isSelect){
            isSelect=false;
            selectUserAgreement.setImageResource(R.mipmap.normal_unselect_icon);
        }else {
            isSelect=true;
            selectUserAgreement.setImageResource(R.mipmap.red_select_icon);
        }
    }

    @OnClick(R.id.gain_verify_code)
    public void onViewGetCode() {
        // Only the phone field is checked here; the request also carries the current user token.
        String phone = registerPhoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号");
            return;
        }
        JSONObject object=new JSONObject();
        try {
            object.put("user_token",getUserToken());
            object.put("phone",phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The button is not disabled here; it stays tappable until codeSendSuccess runs.
        mPresenter.getVerifyCode(NetUtil.parseJson(object));
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: referrer, name,
     * phone, WeChat, password, code, then agreement.
     */
    @OnClick(R.id.modify_register)
    public void onViewClicked() {
        String shareMan = registerShareInput.getText().toString().trim();
        String manName = registerNameInput.getText().toString().trim();
        String phoneNumber = registerPhoneInput.getText().toString().trim();
        String wechatNumber = registerWechatNumber.getText().toString().trim();
        String loginPwd = registerLoginPwd.getText().toString().trim();
        String veriyCode = verifyCodeInput.getText().toString().trim();
        // The referrer check uses recommendToken, not the share field's text, so typing a name
        // there without picking from the dialog does not pass.
        if (TextUtils.isEmpty(recommendToken)){
            showMessage("请选择分享人");
            return;
        }
        if (TextUtils.isEmpty(manName)) {
            showMessage("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            showMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(wechatNumber)) {
            showMessage("请输入微信号");
            return;
        }
        if (TextUtils.isEmpty(loginPwd)) {
            showMessage("请输入登录密码");
            return;
        }
        if (TextUtils.isEmpty(veriyCode)) {
            showMessage("请输入验证码");
            return;
        }
        if (!isSelect){
            showMessage("请同意美莜用户协议");
            return;
        }
        showLoadingDialog("提交中...");
        JSONObject object=new JSONObject();
        try {
            object.put("recommend_token",recommendToken);
            object.put("realname",manName);
            object.put("phone",phoneNumber);
            object.put("wechat",wechatNumber);
            object.put("user_pass",loginPwd);
            object.put("verify_code",veriyCode);
            mPresenter.register(NetUtil.parseJson(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after the server accepts the code request; the button is disabled first, and the
     * countdown's onFinish enables it again.
     */
    @Override
    public void codeSendSuccess() {
        hideLoadingDialog();
        showMessage("短信发送成功，请注意查收");
        gainVerifyCode.setEnabled(false);
        countDownTimer.start();
    }

    @Override
    public void searchSuccess(AgentList list) {
        // An empty list is taken as no match, so the dialog drops the results of an earlier search.
        if (list.getAgent_list().size()>0){
           searchUserDialog.setSelectList(list.getAgent_list());
        } else {
           searchFail();
        }
    }

    /**
     * Only stores the link; nothing is shown until the user opens the agreement dialog.
     */
    @Override
    public void showAgreeUrl(Agreement agreement) {
        userPolicy=agreement.getLink();
    }

    @Override
    public void searchFail() {
        searchUserDialog.clearSelectList();
        showMessage("查无此用户");
    }

    /**
     * Keeps the referrer's token for the register request and shows the name with a prefix in the
     * share field. It then closes the dialog and empties its list, so the next search starts from
     * an empty list.
     */
    @Override
    public void OnNormalSelect(int position, AgentList.AgentListBean listBean) {
        recommendToken=listBean.getUser_token();
        registerShareInput.setText("分享人:"+listBean.getRealname());
        searchUserDialog.dismiss();
        searchUserDialog.clearSelectList();
    }

    @Override
    public void registerSuccess() {
        hideLoadingDialog();
        showMessage("注册成功,请登录");
        finish();
    }

    /**
     * Cancelling the countdown stops any tick from writing to the button after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }
}
