/*
 * Pairs an available balance string with a nested order record that holds the order token, state
 * and amount. Both amounts are strings, so any check of whether the balance covers the order must
 * parse them first.
 */
package com.my.meiyouapp.bean;

public class FreeOrderPay {

    private String profit_amount_available;
    private OrdersInfoBean orders_info;

    public String getProfit_amount_available() {
        return profit_amount_available;
    }

    public void setProfit_amount_available(String profit_amount_available) {
        this.profit_amount_available = profit_amount_available;
    }

    public OrdersInfoBean getOrders_info() {
        return orders_info;
    }

    public void setOrders_info(OrdersInfoBean orders_info) {
        this.orders_info = orders_info;
    }

    /**
     * Nested order record; its state is raw text, and no state values are defined or checked in
     * this class.
     */
    public static class OrdersInfoBean {

        private String ordertoken;
        private String orderstate;
        private String order_amount;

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

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }
    }
}
