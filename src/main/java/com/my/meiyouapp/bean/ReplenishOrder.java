/*
 * Holds a page_count int and a list of OrderStateInfo entries, each with its own list of
 * OrderProductInfo items. OrderStateInfo is a non-static inner class, so every instance belongs to
 * an enclosing ReplenishOrder. Most order values are strings, and lists are stored and returned by
 * reference.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class ReplenishOrder {
    /**
     * An int here, so it reads 0 until set, unlike the String page_count in OrderList.
     */
    private int page_count;
    private List<OrderStateInfo> list;

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public List<OrderStateInfo> getList() {
        return list;
    }

    public void setList(List<OrderStateInfo> list) {
        this.list = list;
    }

    /**
     * A non-static inner class: it must be created through an outer instance, as
     * replenishOrder.new OrderStateInfo(), and each instance keeps an implicit reference to that
     * ReplenishOrder.
     */
    public class OrderStateInfo {
        private String ordertoken;
        private String orderstate;
        private String order_amount;
        private String to_pay_display;
        private String verify_display;
        private String orderstate_desc;
        private String realname;
        private String agent_name;
        /**
         * goods_num is text, so parse it before counting, e.g. Integer.parseInt("4").
         */
        private String goods_num;
        /**
         * ext_list is public, so code can read or assign it directly as well as through
         * getExt_list or setExt_list. Both routes reach the same field.
         */
        public List<OrderProductInfo> ext_list;
        private String logistic_link;

        public String getOrderstate_desc() {
            return orderstate_desc;
        }

        public void setOrderstate_desc(String orderstate_desc) {
            this.orderstate_desc = orderstate_desc;
        }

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

        public String getTo_pay_display() {
            return to_pay_display;
        }

        public void setTo_pay_display(String to_pay_display) {
            this.to_pay_display = to_pay_display;
        }

        public String getVerify_display() {
            return verify_display;
        }

        public void setVerify_display(String verify_display) {
            this.verify_display = verify_display;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public List<OrderProductInfo> getExt_list() {
            return ext_list;
        }

        public void setExt_list(List<OrderProductInfo> ext_list) {
            this.ext_list = ext_list;
        }

        public String getLogistic_link() {
            return logistic_link;
        }

        public void setLogistic_link(String logistic_link) {
            this.logistic_link = logistic_link;
        }
    }
}
