/*
 * Holds one page of order records: a page marker, a page total and a list of ListBean orders, each
 * carrying its own list of ExtListBean line items. Every value here, including amounts, counts and
 * page numbers, is kept as a String, so readers must parse before doing arithmetic or ordering. No
 * method validates, copies or derives anything, and any field not set stays null.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class OrderList {
    /**
     * page and page_count are text here, while ReplenishOrder and StockProject keep page_count as
     * an int; compared as strings, "10".compareTo("9") is negative, so parse with Integer.parseInt
     * first, which throws NumberFormatException on null or non-digit text.
     */
    private String page;
    private String page_count;
    /**
     * Null until setList runs; getList returns the stored reference itself, so adding to or
     * clearing the returned list changes this object.
     */
    private List<ListBean> list;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPage_count() {
        return page_count;
    }

    public void setPage_count(String page_count) {
        this.page_count = page_count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order; static nested, so it can be created without an OrderList instance, and it is a
     * different type from StockProject.ListBean despite the same simple name.
     */
    public static class ListBean {
        private String ordertoken;
        private String orderstate;
        /**
         * The three amounts are text, so "1" + "2" concatenates to "12"; parse first, e.g. new
         * BigDecimal("12.50").add(new BigDecimal("0.50")) gives 13.00.
         */
        private String order_amount;
        private String profit_amount;
        private String online_amount;
        private String express_no;
        private String after_sale;
        private String orderstate_desc;
        private String link;
        private String logistic_link;
        /**
         * Line items for this order; null until set and shared by reference like the outer list.
         */
        private List<ExtListBean> ext_list;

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

        public String getAfter_sale() {
            return after_sale;
        }

        public void setAfter_sale(String after_sale) {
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

        public String getLogistic_link() {
            return logistic_link;
        }

        public void setLogistic_link(String logistic_link) {
            this.logistic_link = logistic_link;
        }

        public List<ExtListBean> getExt_list() {
            return ext_list;
        }

        public void setExt_list(List<ExtListBean> ext_list) {
            this.ext_list = ext_list;
        }

        /**
         * One line item; it repeats an ordertoken field of its own, and nothing in this code ties
         * that value to the enclosing order's ordertoken.
         */
        public static class ExtListBean {
            private String ordertoken;
            private String productid;
            private String goods_name;
            /**
             * number and goods_price are both text, so a line total needs both parsed: "3" and
             * "2.50" give 3 × 2.50 = 7.50.
             */
            private String number;
            private String goods_price;
            private String promotion_score;
            private String spec_name;
            private String originimage;

            public String getOrdertoken() {
                return ordertoken;
            }

            public void setOrdertoken(String ordertoken) {
                this.ordertoken = ordertoken;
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
