/*
 * Holds one page of allocation orders plus the total page count. Each ListBean entry carries, as
 * strings, an order number, goods name and price, quantity, creation time, order amount, the
 * requesting agent's name and phone, a verify state, an after-sale value, an order state, an order
 * token and a product id.
 */
package com.my.meiyouapp.bean;

import java.io.Serializable;
import java.util.List;

public class AllocationOrder {
    private List<ListBean> list;
    /**
     * An int, so it reads 0 until a value is assigned; a page index can be checked against it to
     * decide whether more pages exist.
     */
    private int page_count;

    public List<ListBean> getList() {
        return list;
    }

    public int getPage_count() {
        return page_count;
    }

    /**
     * Serializable, unlike the outer class, so one order can be passed alone as a Serializable
     * extra while the page wrapper cannot.
     */
    public static class ListBean implements Serializable {
        private String orderno;
        private String goods_name;
        private String goods_price;
        /**
         * Quantity and amounts stay strings here; any arithmetic on them needs parsing first.
         */
        private String number;
        private String create_time;
        private String order_amount;
        private String required_agent_name;
        private String required_agent_tel;
        private String agent_verify_state;
        private String after_sale;
        private String orderstate;
        private String ordertoken;
        private String productid;

        public String getOrderno() {
            return orderno;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getNumber() {
            return number;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getRequired_agent_name() {
            return required_agent_name;
        }

        public String getRequired_agent_tel() {
            return required_agent_tel;
        }

        public String getAgent_verify_state() {
            return agent_verify_state;
        }

        public String getAfter_sale() {
            return after_sale;
        }

        public String getOrderstate() {
            return orderstate;
        }

        public String getOrdertoken() {
            return ordertoken;
        }

        public String getProductid() {
            return productid;
        }
    }
}
