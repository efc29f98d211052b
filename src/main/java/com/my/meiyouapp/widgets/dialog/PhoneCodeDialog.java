/*
 * Verification-code dialog that shows the stored user phone number, a get-code button with a
 * 60-second resend countdown, a code field and a submit button. Each button only forwards to its
 * own listener: get-code calls OnCodeSelectListener, and submit passes the trimmed, non-empty code
 * to OnGetCodeSelectListener without dismissing. The countdown starts only through resetTime,
 * which disables the get-code button until the timer finishes and then re-enables it.
 */
package com.my.meiyouapp.widgets.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.my.meiyouapp.R;
import com.my.meiyouapp.common.AccountInfo;
import com.my.meiyouapp.utils.SPUtils;
import com.my.meiyouapp.utils.TDevice;

/**
 * 获取验证码
 */

public class PhoneCodeDialog extends BaseDialog implements View.OnClickListener {
    private TextView chargeCodeGet;
    private TextView phoneSubmit;
    private TextView codeInput;
    private TextView sendCode;
    private String phoneCodeContent;
    private OnCodeSelectListener mListener;
    private OnGetCodeSelectListener mGetListener;

    public PhoneCodeDialog(@NonNull Context context) {
        super(context, R.style.BoDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after BaseDialog.onCreate has inflated the layout and called initView, then sets a
        // 300dp-wide, centered window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) TDevice.dp2px(mContext, 300);
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_phone_code;
    }

    @Override
    protected void initView() {
        super.initView();
        chargeCodeGet = findViewById(R.id.get_charge_code);
        phoneSubmit = findViewById(R.id.phone_column_submit);
        codeInput = findViewById(R.id.charge_code_input);

        sendCode = findViewById(R.id.send_code);
        // The phone number is read from saved account data each time the views are set up.
        sendCode.setText(String.format("验证码发送至:%s", AccountInfo.getUserPhone(SPUtils.getInstance(getContext()))));

        chargeCodeGet.setOnClickListener(this);
        phoneSubmit.setOnClickListener(this);
        findViewById(R.id.close_operate).setOnClickListener(v -> dismiss());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_charge_code:
                if (mListener != null) {
                    mListener.OnCodeSelect();
                }
                break;
            case R.id.phone_column_submit:
                // Whitespace is trimmed, so a code made only of spaces counts as empty and shows
                // the prompt instead.
                phoneCodeContent = codeInput.getText().toString().trim();
                if (TextUtils.isEmpty(phoneCodeContent)) {
                    showMessage("请输入验证码");
                    return;
                }
                if (mGetListener != null) {
                    mGetListener.OnGetCodeSelect(phoneCodeContent);
                }
                break;
        }
    }

    public void setOnCodeSelectListener(OnCodeSelectListener listener) {
        this.mListener = listener;
    }

    public void setOnGetCodeSelectListener(OnGetCodeSelectListener listener) {
        this.mGetListener = listener;
    }

    public interface OnGetCodeSelectListener {
        void OnGetCodeSelect(String code);
    }

    public interface OnCodeSelectListener {
        void OnCodeSelect();
    }

    /**
     * Counts down 60 s in 1 s ticks. The label shows whole seconds by integer division, so 59,400
     * ms left shows 59S.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            chargeCodeGet.setText("重新发送 (" + l / 1000 + "S)");
        }

        @Override
        public void onFinish() {
            chargeCodeGet.setText("获取验证码");
            chargeCodeGet.setEnabled(true);
        }
    };

    /**
     * Needs initView to have run, because it uses the get-code button. onFinish re-enables the
     * button and restores its label.
     */
    public void resetTime(){
        chargeCodeGet.setEnabled(false);
        countDownTimer.start();
    }


}
