/*
 * Quantity-entry dialog: a 300dp-wide box whose edit field is checked on every change against a
 * purchase limit and a stock count given at construction. The text watcher keeps the last valid
 * number in myInputNumber; when a limit is passed, it shows a toast and resets the field to 0.
 * Confirm reports that stored number to the listener and closes the dialog, while cancel only
 * closes it. The setters that write into the field (setContentTitle, setNormalNumber and
 * setAuthorizeUI) go through the same watcher, and all of them need initView to have run first.
 */
package com.my.meiyouapp.widgets.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.my.meiyouapp.R;
import com.my.meiyouapp.utils.TDevice;
import com.my.meiyouapp.utils.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入
 */

public class InputEditDialog extends BaseDialog implements View.OnClickListener {
    private EditText contentTitle;
    private TextView cancelAction;
    private TextView sureAction;
    private OnSureListener onSureListener;

    /**
     * Last accepted quantity, reported on confirm. It stays 0 until valid input arrives. A number
     * over a limit resets it to 0; text that is not a number leaves the previous value in place.
     */
    private int myInputNumber = 0;
    /**
     * Stock count. Inputs above it are rejected, so with a stock of 0 only 0 passes.
     */
    private int myProInventory;
    /**
     * Per-purchase limit. A value of 0 turns this check off, leaving only the stock check.
     */
    private int myMaxBuyNum;

    public InputEditDialog(@NonNull Context context, int maxBuyNum, int proInventory) {
        super(context, R.style.BoDialog);
        myMaxBuyNum = maxBuyNum;
        myProInventory = proInventory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_edit;
    }

    @Override
    protected void initView() {
        super.initView();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) TDevice.dp2px(mContext, 300);
        getWindow().setAttributes(lp);

        contentTitle = findViewById(R.id.content_title);
        // Only afterTextChanged acts. Text that fails isNumber, such as a title message, is left
        // alone and does not change myInputNumber.
        contentTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (InputEditDialog.isNumber(s.toString())) {
                    // Parsed as a double, which takes every form isNumber accepts (decimals and
                    // digit strings too long for an int); an accepted decimal keeps its whole part.
                    double inputNum = Double.parseDouble(s.toString());
                    // Both limits are inclusive. With max 10 and stock 20, 10 is accepted, 11 hits
                    // the limit toast and 25 the stock toast. Either toast resets the text to "0",
                    // which runs this watcher again and is accepted as 0.
                    if (myMaxBuyNum != 0 && inputNum > myMaxBuyNum) {
                        ToastUtil.showToastMessage(InputEditDialog.this.getContext(),
                                "亲,每次只能购买" + myMaxBuyNum + "噢！");
                        contentTitle.setText("0");
                    } else if (inputNum <= myProInventory) {
                        myInputNumber = (int) inputNum;
                    } else {
                        ToastUtil.showToastMessage(InputEditDialog.this.getContext(), "库存不足咯！");
                        contentTitle.setText("0");
                    }
                }
            }
        });
        cancelAction = findViewById(R.id.cancel_not_sure);
        sureAction = findViewById(R.id.sure_not_cancel);

        cancelAction.setOnClickListener(this);
        sureAction.setOnClickListener(this);
    }

    /**
     * A null or empty title falls back to a default prompt. Text that isn't a number passes
     * through the watcher without changing the stored value.
     */
    public void setContentTitle(String title) {
        title = TextUtils.isEmpty(title) ? "是否确定" : title;
        contentTitle.setText(title);
    }

    public void setSureTitle(String title) {
        sureAction.setText(title);
        sureAction.setTextColor(ContextCompat.getColor(mContext, R.color.red_text));
    }

    /**
     * The number written here is validated by the watcher like typed input, so a value over either
     * limit is replaced by 0.
     */
    public void setNormalNumber(int number){
        contentTitle.setText("" + number);
    }
    /**
     * 该产品还没有授权
     */
    public void setAuthorizeUI(){
        // Reuses the edit field for a notice. Because the notice is not a number, confirm still
        // reports the last stored value.
        contentTitle.setText("该产品还没有授权，请先去授权再来添加哦！");
        cancelAction.setVisibility(View.GONE);
        sureAction.setText("知道啦");
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_not_sure:
                dismiss();
                break;
            case R.id.sure_not_cancel:
                // Only an empty field blocks confirm; any other text, numeric or not, reports
                // myInputNumber as it stands.
                if (contentTitle.getText().toString().equals("")) {
                    ToastUtil.showToastMessage(getContext(), "请输入数量");
                    return;
                }
                if (onSureListener != null) {
                    onSureListener.onSure(myInputNumber);
                }
                dismiss();
                break;
        }
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    public interface OnSureListener {
        void onSure(int number);
    }


    /**
     * Accepts a non-negative number with no leading zeros and at most two decimals: "12", "0",
     * "3.5" and "12." match, while "012", "-1", "1.234" and "" do not.
     */
    public static boolean isNumber(String value) {
        String reg = "^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(value);
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }
}
