/*
 * Carries an order token and an already-paid value, both as strings. The setters store whatever is
 * passed, null included, and no value is parsed here.
 */
package com.my.meiyouapp.bean;

public class AddFreeOrder {

    private String already_pay;
    private String ordertoken;

    public String getAlready_pay() {
        return already_pay;
    }

    public void setAlready_pay(String already_pay) {
        this.already_pay = already_pay;
    }

    public String getOrdertoken() {
        return ordertoken;
    }

    public void setOrdertoken(String ordertoken) {
        this.ordertoken = ordertoken;
    }
}
