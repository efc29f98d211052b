/*
 * Pairs a double profit_amount_available with one OrderInfo holding a token, state text and a
 * double amount. OrderInfo is a non-static inner class, so it is built as payInfo.new OrderInfo().
 */
package com.my.meiyouapp.bean;

public class ReplenishOrderPayInfo {
    /**
     * Both amounts in this file are primitive doubles, unlike the String amounts elsewhere. They
     * need no parsing and read 0.0 until set.
     */
    private double profit_amount_available;
    private OrderInfo orders_info;

    public double getProfit_amount_available() {
        return profit_amount_available;
    }

    public void setProfit_amount_available(double profit_amount_available) {
        this.profit_amount_available = profit_amount_available;
    }

    public OrderInfo getOrders_info() {
        return orders_info;
    }

    public void setOrders_info(OrderInfo orders_info) {
        this.orders_info = orders_info;
    }

    public class OrderInfo {
        private String ordertoken;
        private String orderstate;
        private double order_amount;

        public String getOrdertoken() {
            return ordertoken;
        }

        public void setOrdertoken(String ordertoken) {
            this.ordertoken = ordertoken;
        }

        public String getOrderstate() {
            return orderstate;
        }

        public void setOrderstate(String orderstate) {
            this.orderstate = orderstate;
        }

        public double getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(double order_amount) {
            this.order_amount = order_amount;
        }
    }
}
