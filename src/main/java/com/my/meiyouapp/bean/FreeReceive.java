/*
 * Describes one product offer together with its reviews: a nested record with the product's text,
 * image, prices and shipping, a review count and a list of review entries. The count is a string
 * stored apart from the list, so nothing here keeps it equal to the list's size. All prices,
 * scores and type values are strings that the caller must parse. Every field reads null until set,
 * including the nested record and the list.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class FreeReceive {

    /**
     * A single ListBean object, not a collection, despite the field name; null until set.
     */
    private ListBean list;
    /**
     * Held apart from evaluate_list, so the count may differ from the entries actually present,
     * for example a count of "20" beside a list of 3.
     */
    private String evaluate_count;
    /**
     * Null until set, which callers must treat differently from an empty list.
     */
    private List<Evaluate> evaluate_list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public String getEvaluate_count() {
        return evaluate_count;
    }

    public void setEvaluate_count(String evaluate_count) {
        this.evaluate_count = evaluate_count;
    }

    public List<Evaluate> getEvaluate_list() {
        return evaluate_list;
    }

    public void setEvaluate_list(List<Evaluate> evaluate_list) {
        this.evaluate_list = evaluate_list;
    }

    /**
     * Product details for the offer; every field, the numeric ones included, is a string, so an
     * unset field reads null rather than a default number.
     */
    public static class ListBean {

        private String productid;
        private String title;
        private String imgurl;

        /**
         * The description is kept both as raw text and as a URL to an HTML page; the class does
         * not say which one to prefer, so callers choose.
         */
        private String shopabout;
        private String shopabout_html_url;
        private String shipping_fee;
        /**
         * Promotion price and score sit beside the regular goods price; the class computes no
         * relation between them.
         */
        private String promotion_price;
        private String promotion_score;
        private String goods_price;
        private String spec_name;
        /**
         * Exchange type and promotion id are raw strings with no value checks, so an unknown type
         * passes through unchanged.
         */
        private String exchange_type;
        private String promotion_id;

        public String getShopabout_html_url() {
            return shopabout_html_url;
        }

        public void setShopabout_html_url(String shopabout_html_url) {
            this.shopabout_html_url = shopabout_html_url;
        }

        public String getPromotion_id() {
            return promotion_id;
        }

        public void setPromotion_id(String promotion_id) {
            this.promotion_id = promotion_id;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getPromotion_price() {
            return promotion_price;
        }

        public void setPromotion_price(String promotion_price) {
            this.promotion_price = promotion_price;
        }

        public String getPromotion_score() {
            return promotion_score;
        }

        public void setPromotion_score(String promotion_score) {
            this.promotion_score = promotion_score;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getShopabout() {
            return shopabout;
        }

        public void setShopabout(String shopabout) {
            this.shopabout = shopabout;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public void setShipping_fee(String shipping_fee) {
            this.shipping_fee = shipping_fee;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }

        public String getExchange_type() {
            return exchange_type;
        }

        public void setExchange_type(String exchange_type) {
            this.exchange_type = exchange_type;
        }
    }
}
