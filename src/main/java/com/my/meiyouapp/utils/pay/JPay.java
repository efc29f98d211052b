/*
 * Runs a payment through BillingStandIn and turns its result into exactly one callback on
 * JPayListener: success, cancel or error. A new instance with no state is made on each getIntance
 * call.
 */
package com.my.meiyouapp.utils.pay;

import android.app.Activity;

import billing.BillingStandIn;

//微信、支付宝支付，结果回调给 JPayListener
public class JPay {

    private JPay() {
    }

    public static JPay getIntance(Activity activity) {
        return new JPay();
    }

    public void toWxPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, JPayListener listener) {
        int errCode = BillingStandIn.wxPay(appId, partnerId, prepayId, nonceStr, timeStamp, sign);
        // 0 means success and -2 means cancel; any other code is passed on to onPayError
        // unchanged.
        if (errCode == 0) {
            listener.onPaySuccess();
        } else if (errCode == -2) {
            listener.onPayCancel();
        } else {
            listener.onPayError(errCode, "微信支付失败");
        }
    }

    public void toAliPay(String signedOrder, JPayListener listener) {
        String resultStatus = BillingStandIn.aliPay(signedOrder);
        // The status comes back as a string: 9000 means success, 6001 means cancel, and any other
        // status is parsed to an int for onPayError.
        if ("9000".equals(resultStatus)) {
            listener.onPaySuccess();
        } else if ("6001".equals(resultStatus)) {
            listener.onPayCancel();
        } else {
            listener.onPayError(Integer.parseInt(resultStatus), "支付宝支付失败");
        }
    }

    /**
     * The two pay methods here each call exactly one of the first three methods.
     */
    public interface JPayListener {
        void onPaySuccess();

        void onPayError(int errorCode, String message);

        void onPayCancel();

        void onUUPay(String dataOrg, String sign, String mode);
    }
}
