/*
 * Holds the parameters returned for a payment call: app id, partner id, prepay id, nonce,
 * timestamp, signature and a sign string, all read-only strings.
 */
package com.my.meiyouapp.bean;

public class PayInfo {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Kept as a string, so no numeric conversion touches it here.
     */
    private String timestamp;
    private String sign;
    private String sign_str;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getSign_str() {
        return sign_str;
    }
}
