/*
 * Pairs an order amount with an order token, both kept as strings. Any numeric parsing of the
 * amount is left to the code that reads it.
 */
package com.my.meiyouapp.bean;

public class AddMallOrder {

    private String order_amount;
    private String ordertoken;

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getOrdertoken() {
        return ordertoken;
    }

    public void setOrdertoken(String ordertoken) {
        this.ordertoken = ordertoken;
    }
}
