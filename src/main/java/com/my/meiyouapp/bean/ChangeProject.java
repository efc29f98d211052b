/*
 * Combines a list of exchangeable products with one agent authorisation record that names a
 * product, its price and its stock. The list entries also carry client-side state: a selected flag
 * and a chosen quantity, next to stock and purchase-cap values. Those entries hold stock and cap
 * as ints with very large defaults, while the authorisation record keeps its stock as a string.
 * Comparing the two inventory values therefore needs parsing on one side. None of the setters
 * check ranges, so keeping quantity within stock and cap is the caller's job.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class ChangeProject {

    private List<ExchangeProductListBean> exchange_product_list;

    private AgentAuthInfoBean agent_auth_info;

    public List<ExchangeProductListBean> getExchange_product_list() {
        return exchange_product_list;
    }

    public void setExchange_product_list(List<ExchangeProductListBean> exchange_product_list) {
        this.exchange_product_list = exchange_product_list;
    }

    public AgentAuthInfoBean getAgent_auth_info() {
        return agent_auth_info;
    }

    public void setAgent_auth_info(AgentAuthInfoBean agent_auth_info) {
        this.agent_auth_info = agent_auth_info;
    }

    /**
     * Stock and price are strings here, unlike the int inventory in the list entries, so this
     * record's stock must be parsed before it can be compared with an entry's.
     */
    public static class AgentAuthInfoBean {

        private String auth_id;
        private String inventory;
        private String goods_name;
        private String thumbimage;
        private String productid;
        private String goods_price;

        public String getAuth_id() {
            return auth_id;
        }

        public void setAuth_id(String auth_id) {
            this.auth_id = auth_id;
        }

        public String getInventory() {
            return inventory;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getThumbimage() {
            return thumbimage;
        }

        public void setThumbimage(String thumbimage) {
            this.thumbimage = thumbimage;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }
    }

    /**
     * A list entry that adds mutable selection and quantity state to its product details; the
     * class never reconciles that state with the entry's own stock or cap.
     */
    public static class ExchangeProductListBean {
        /**
         * Defaults to 100000000, a very high cap that stays in place unless a value is set; any
         * set value, 0 included, replaces it without checks.
         */
        private int max_buy_num = 100000000;
        /**
         * False by default. The accessors are named isSelect and setSelect, so under JavaBeans
         * naming the property is select rather than isSelect.
         */
        private boolean isSelect;
        /**
         * Shares the 100000000 default with the cap, so an entry with neither value set reports an
         * equal, very high stock and cap.
         */
        private int inventory = 100000000;
        //默认为1
        private int number = 1;
        private String goods_name;
        private String thumbimage;
        private String productid;
        private String goods_price;

        public int getMax_buy_num() {
            return max_buy_num;
        }

        public void setMax_buy_num(int max_buy_num) {
            this.max_buy_num = max_buy_num;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getInventory() {
            return inventory;
        }

        public void setInventory(int inventory) {
            this.inventory = inventory;
        }

        public int getNumber() {
            return number;
        }

        /**
         * No bounds are enforced against inventory or max_buy_num, so 0, negative numbers or
         * values above either limit are stored as given.
         */
        public void setNumber(int number) {
            this.number = number;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getThumbimage() {
            return thumbimage;
        }

        public void setThumbimage(String thumbimage) {
            this.thumbimage = thumbimage;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }
    }
}
