/*
 * Stand-in for the WeChat Pay and Alipay app SDKs that utils.pay.JPay hands payments to.
 * No payment app is present here, so no payment is ever completed: a well-formed request is
 * answered as not paid (the user backed out), a request missing its order fields as failed.
 * Result codes are the SDKs' own: WeChat errCode 0 paid / -1 failed / -2 not paid;
 * Alipay resultStatus "9000" paid / "4000" failed / "6001" not paid.
 */
package billing;

import android.text.TextUtils;

public final class BillingStandIn {

    private static final int WX_FAILED = -1;
    private static final int WX_NOT_PAID = -2;
    private static final String ALI_FAILED = "4000";
    private static final String ALI_NOT_PAID = "6001";

    private BillingStandIn() {
    }

    // WeChat checks every field of the pay request before it opens the payment page
    public static int wxPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
        for (String field : new String[]{appId, partnerId, prepayId, nonceStr, timeStamp, sign}) {
            if (TextUtils.isEmpty(field)) {
                return WX_FAILED;
            }
        }
        return WX_NOT_PAID;
    }

    // Alipay needs the signed order string
    public static String aliPay(String signedOrder) {
        return TextUtils.isEmpty(signedOrder) ? ALI_FAILED : ALI_NOT_PAID;
    }
}
