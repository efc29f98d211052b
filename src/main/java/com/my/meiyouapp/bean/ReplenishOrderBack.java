/*
 * Carries a single ordertoken string, null until setOrdertoken is called.
 */
package com.my.meiyouapp.bean;

public class ReplenishOrderBack {
    private String ordertoken;

    public String getOrdertoken() {
        return ordertoken;
    }

    public void setOrdertoken(String ordertoken) {
        this.ordertoken = ordertoken;
    }
}
