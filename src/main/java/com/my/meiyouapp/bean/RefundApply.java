/*
 * Wraps a single OrdersInfoBean that holds one order's fields as strings. The outer object only
 * stores and returns that reference, which stays null until setOrders_info is called.
 */
package com.my.meiyouapp.bean;

public class RefundApply {


    /**
     * The getter returns this exact object, not a copy, so changes made through it are visible to
     * every holder of this RefundApply.
     */
    private OrdersInfoBean orders_info;

    public OrdersInfoBean getOrders_info() {
        return orders_info;
    }

    public void setOrders_info(OrdersInfoBean orders_info) {
        this.orders_info = orders_info;
    }

    /**
     * Static nested and a separate type from RefundDetail.OrdersInfoBean even though many fields
     * match. Moving data between the two means copying field by field. Only this one carries
     * orderstate and send_time.
     */
    public static class OrdersInfoBean {
        private String ordertoken;
        private String orderstate;
        private String agentlevel;
        private String send_time;
        private String order_amount;
        private String after_sale;
        private String originimage;
        private String productid;
        private String goods_name;
        /**
         * goods_price, number and order_amount are text. Parse them before use, e.g.
         * Integer.parseInt("2") for number and new BigDecimal("9.90") for a price.
         */
        private String goods_price;
        private String number;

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

        public String getAgentlevel() {
            return agentlevel;
        }

        public void setAgentlevel(String agentlevel) {
            this.agentlevel = agentlevel;
        }

        public String getSend_time() {
            return send_time;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getOriginimage() {
            return originimage;
        }

        public void setOriginimage(String originimage) {
            this.originimage = originimage;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getAfter_sale() {
            return after_sale;
        }

        public void setAfter_sale(String after_sale) {
            this.after_sale = after_sale;
        }
    }
}
