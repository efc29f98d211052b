/*
 * Serializable page of product entries together with page-level amount strings. ListBean also
 * implements Serializable, so its elements can be written with the outer object through Java
 * serialization, provided the List implementation is serializable as well. No serialVersionUID is
 * declared, so the JVM derives one from the class shape. Adding or removing fields changes that
 * value, and bytes written before the change then fail with InvalidClassException.
 */
package com.my.meiyouapp.bean;

import java.io.Serializable;
import java.util.List;

public class StockProject implements Serializable {

    private String page;
    /**
     * In this class page is a String while page_count is an int, which reads 0 until set.
     */
    private int page_count;
    /**
     * totol_amount, purchase_amount and diff_purchase_amount are independent texts, and no code
     * here derives one from another. Parse them before any arithmetic, e.g. with new
     * BigDecimal("100.00").
     */
    private String totol_amount;
    private String purchase_amount;
    /**
     * Kept as a String, not a boolean, so any test of it compares text.
     */
    private String is_next_level;
    private String diff_purchase_amount;
    private List<ListBean> list;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public String getTotol_amount() {
        return totol_amount;
    }

    public void setTotol_amount(String totol_amount) {
        this.totol_amount = totol_amount;
    }

    public String getPurchase_amount() {
        return purchase_amount;
    }

    public void setPurchase_amount(String purchase_amount) {
        this.purchase_amount = purchase_amount;
    }

    public String getIs_next_level() {
        return is_next_level;
    }

    public void setIs_next_level(String is_next_level) {
        this.is_next_level = is_next_level;
    }

    public String getDiff_purchase_amount() {
        return diff_purchase_amount;
    }

    public void setDiff_purchase_amount(String diff_purchase_amount) {
        this.diff_purchase_amount = diff_purchase_amount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested and Serializable, and a different type from OrderList.ListBean despite the
     * shared simple name.
     */
    public static class ListBean implements Serializable {
        private String auth_id;
        private String thumbimage;
        private String productid;
        private String goods_name;
        private String agent_name;
        /**
         * inventory and the four *_num fields are text counts. Parse them with Integer.parseInt
         * before adding or comparing, since "12" + "3" gives "123".
         */
        private String inventory;
        private String transfer_num;
        private String shipping_num;
        private String purchase_num;
        /**
         * price and totol_price are stored separately, and nothing here computes one from the
         * other. Multiplying price "2.50" by a count "4" gives 10.00 only after both are parsed.
         */
        private String price;
        private String totol_price;
        private String all_shipping_num;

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

        public String getTransfer_num() {
            return transfer_num;
        }

        public void setTransfer_num(String transfer_num) {
            this.transfer_num = transfer_num;
        }

        public String getShipping_num() {
            return shipping_num;
        }

        public void setShipping_num(String shipping_num) {
            this.shipping_num = shipping_num;
        }

        public String getPurchase_num() {
            return purchase_num;
        }

        public void setPurchase_num(String purchase_num) {
            this.purchase_num = purchase_num;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTotol_price() {
            return totol_price;
        }

        public void setTotol_price(String totol_price) {
            this.totol_price = totol_price;
        }

        public String getAll_shipping_num() {
            return all_shipping_num;
        }

        public void setAll_shipping_num(String all_shipping_num) {
            this.all_shipping_num = all_shipping_num;
        }
    }
}
