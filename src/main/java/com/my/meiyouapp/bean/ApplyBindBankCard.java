/*
 * Stores a number string and a binding indicator string. The setters assign without checks, and
 * the getters return the stored reference, which is null if never set.
 */
package com.my.meiyouapp.bean;

public class ApplyBindBankCard {

    private String trance_num;
    private String is_allinpay_bind;

    public String getTrance_num() {
        return trance_num;
    }

    public void setTrance_num(String trance_num) {
        this.trance_num = trance_num;
    }

    public String getIs_allinpay_bind() {
        return is_allinpay_bind;
    }

    public void setIs_allinpay_bind(String is_allinpay_bind) {
        this.is_allinpay_bind = is_allinpay_bind;
    }
}
