/*
 * Models one page of mall orders: a page number, a page count and a list of orders. Each order has
 * a token, a state, an after-sale marker, amounts, logistics links and a nested list of product
 * lines. The order and product-line classes implement Serializable, and the product lines sit in
 * an ArrayList, so a whole order can be written to a Java serialization stream. MallOrder itself
 * is not Serializable. Gson's SerializedName annotation maps the JSON key ordertoken onto the
 * product line's ordertokenX field.
 */
package com.my.meiyouapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MallOrder {

    /**
     * Current page and total pages are ints that read 0 when absent, so an unset pair looks like
     * page 0 of 0 rather than missing.
     */
    private int page;
    private int page_count;
    /**
     * Declared as List, while ext_list uses ArrayList; MallOrder does not implement Serializable,
     * so only the nested classes take part in Java serialization.
     */
    private List<ListBean> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Its fields are only Strings, an int and an ArrayList of Serializable elements, so
     * ObjectOutputStream can write an instance whole. It declares no serialVersionUID, so the JVM
     * computes one from the class shape. Adding or removing a field changes that value and stops
     * older streams from being read.
     */
    public static class ListBean implements Serializable {

        private String ordertoken;
        private String orderstate;
        /**
         * The only int among the order's fields, so it reads 0 when unset; its other values are
         * not defined in this class.
         */
        private int after_sale;
        private String order_amount;

        /**
         * Counts and amounts are strings, so any sum needs parsing first; the class does not
         * relate order_amount to online_amount or profit_amount.
         */
        private String total_num;
        private String online_amount;
        private String profit_amount;
        /**
         * express_link, link and logistic_link are three link fields set independently; none is
         * derived from another, and any of them may be null.
         */
        private String express_link;
        private String express_no;
        private String orderstate_desc;
        private String link;
        /**
         * Typed as the concrete ArrayList, which implements Serializable, to match the
         * Serializable enclosing class; its setter therefore accepts only ArrayList instances, not
         * other List implementations.
         */
        private ArrayList<ExtListBean> ext_list;
        private String logistic_link;

        public String getLogistic_link() {
            return logistic_link;
        }

        public void setLogistic_link(String logistic_link) {
            this.logistic_link = logistic_link;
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

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public String getExpress_link() {
            return express_link;
        }

        public void setExpress_link(String express_link) {
            this.express_link = express_link;
        }

        public String getProfit_amount() {
            return profit_amount;
        }

        public void setProfit_amount(String profit_amount) {
            this.profit_amount = profit_amount;
        }

        public String getOnline_amount() {
            return online_amount;
        }

        public void setOnline_amount(String online_amount) {
            this.online_amount = online_amount;
        }

        public String getExpress_no() {
            return express_no;
        }

        public void setExpress_no(String express_no) {
            this.express_no = express_no;
        }

        public int getAfter_sale() {
            return after_sale;
        }

        public void setAfter_sale(int after_sale) {
            this.after_sale = after_sale;
        }

        public String getOrderstate_desc() {
            return orderstate_desc;
        }

        public void setOrderstate_desc(String orderstate_desc) {
            this.orderstate_desc = orderstate_desc;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public ArrayList<ExtListBean> getExt_list() {
            return ext_list;
        }

        public void setExt_list(ArrayList<ExtListBean> ext_list) {
            this.ext_list = ext_list;
        }

        /**
         * One product line of an order. It is Serializable like its parent and also has no
         * serialVersionUID, so its stream identity changes whenever its fields change.
         */
        public static class ExtListBean implements Serializable {

            private String productid;
            private String goods_name;
            private String spec_name;
            /**
             * Quantity, price and score are strings; a line total such as number "2" times
             * goods_price "9.90" = 19.80 needs both parsed first.
             */
            private String number;
            private String goods_price;
            private String promotion_score;
            /**
             * The JSON key ordertoken is read into ordertokenX through Gson's SerializedName, so
             * renaming this Java field leaves the key unchanged, but changing the annotation's
             * value does not.
             */
            @SerializedName("ordertoken")
            private String ordertokenX;

            public String getOrdertokenX() {
                return ordertokenX;
            }

            public void setOrdertokenX(String ordertokenX) {
                this.ordertokenX = ordertokenX;
            }

            /**
             * Declared after the accessors; Gson and Java serialization both match fields by name,
             * so its position changes nothing when reading.
             */
            private String originimage;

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

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getPromotion_score() {
                return promotion_score;
            }

            public void setPromotion_score(String promotion_score) {
                this.promotion_score = promotion_score;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

            public String getOriginimage() {
                return originimage;
            }

            public void setOriginimage(String originimage) {
                this.originimage = originimage;
            }
        }
    }
}
