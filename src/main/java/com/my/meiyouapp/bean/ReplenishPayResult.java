/*
 * Holds already_pay as text and a PayInfo reference. Both stay null until their setters run, and
 * the getters return them unchanged.
 */
package com.my.meiyouapp.bean;

public class ReplenishPayResult {
    private String already_pay;
    private PayInfo pay_info;

    public String getAlready_pay() {
        return already_pay;
    }

    public void setAlready_pay(String already_pay) {
        this.already_pay = already_pay;
    }

    public PayInfo getPay_info() {
        return pay_info;
    }

    public void setPay_info(PayInfo pay_info) {
        this.pay_info = pay_info;
    }

}
