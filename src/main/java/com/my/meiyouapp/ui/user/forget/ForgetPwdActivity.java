/*
 * Lets a user reset a forgotten password with a phone number and an SMS code. Clicks on the code
 * button and the reset button go to onViewClicked. Each path checks the inputs locally, shows a
 * loading dialog, packs the fields into a JSONObject and hands NetUtil.parseJson's result to the
 * presenter. The presenter answers through codeSendSuccess, which disables the code button and
 * starts a sixty second countdown, or through resetSuccess, which closes the screen.
 */
package com.my.meiyouapp.ui.user.forget;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.base.improve.IBaseActivity;
import com.my.meiyouapp.utils.NetUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdActivity extends IBaseActivity<ForgetPwdContact.Presenter> implements ForgetPwdContact.View {
    @BindView(R.id.phone_input)
    EditText phoneInput;
    @BindView(R.id.verify_code_input)
    EditText verifyCodeInput;
    @BindView(R.id.gain_verify_code)
    TextView gainVerifyCode;
    @BindView(R.id.first_pwd_input)
    EditText firstPwdInput;
    @BindView(R.id.second_pwd_input)
    EditText secondPwdInput;

    /**
     * Counts down 60000 ms in 1000 ms ticks. Each tick shows whole seconds left, so 59400 ms reads
     * as 59 because of integer division. When the count ends, the button gets its default text
     * back and is enabled again.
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

    /**
     * Opens this screen from any context.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, ForgetPwdActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    /**
     * When no presenter is supplied, one is built and bound to this activity.
     */
    @Override
    public void setPresenter(ForgetPwdContact.Presenter presenter) {
        if (presenter == null)
            mPresenter = new ForgetPwdPresenter(this);
    }

    @OnClick({R.id.gain_verify_code, R.id.reset_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gain_verify_code:
                String phone = phoneInput.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showMessage("请输入手机号");
                    break;
                }

                // Only the length is checked, exactly 11 characters after trimming, with no test
                // that they are digits.
                if (phone.length() != 11) {
                    showMessage("请输入正确的手机格式");
                    break;
                }
                showLoadingDialog("短信发送中...");
                JSONObject object = new JSONObject();
                try {
                    // The code request sends the number under the key phone, while the reset
                    // request uses tel.
                    object.put("phone", phone);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mPresenter.getVerifyCode(NetUtil.parseJson(object));
                break;
            case R.id.reset_pwd:
                resetPwd();
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure, so only one message shows at a time.
     * They require a phone number, a phone of 11 characters, a code, both passwords, and both
     * passwords equal after trimming.
     */
    private void resetPwd() {
        String phone = phoneInput.getText().toString().trim();
        String verifyCode = verifyCodeInput.getText().toString().trim();
        String firstPwd = firstPwdInput.getText().toString().trim();
        String secondPwd = secondPwdInput.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号");
            return;
        }

        if (phone.length() != 11) {
            showMessage("请输入正确的手机格式");
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            showMessage("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(firstPwd)) {
            showMessage("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(secondPwd)) {
            showMessage("请确认新密码");
            return;
        }
        if (!TextUtils.equals(firstPwd, secondPwd)) {
            showMessage("两次密码不一致");
            return;
        }

        showLoadingDialog("提交中...");

        JSONObject object = new JSONObject();
        try {
            object.put("tel", phone);
            object.put("user_pass", firstPwd);
            // Both passwords are sent, even though they were just found equal.
            object.put("ruser_pass", secondPwd);
            object.put("verify_code", verifyCode);
            mPresenter.resetUserPwd(NetUtil.parseJson(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void codeSendSuccess() {
        hideLoadingDialog();
        showMessage("短信发送成功，请注意查收");
        // The button stays disabled until the countdown finishes, which blocks repeat code
        // requests during those 60 seconds.
        gainVerifyCode.setEnabled(false);
        countDownTimer.start();
    }

    @Override
    public void resetSuccess() {
        hideLoadingDialog();
        showMessage("修改成功，请重新登录");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to a text view after the screen is gone.
        countDownTimer.cancel();
    }
}
