/*
 * Holds a page of profit rows, the page count, a list of products and a total amount.
 * ProfitListBean rows give a goods name, a time, a profit, an order number and a number field, and
 * ProductListBean pairs a goods name with its product id. All row values are strings read through
 * getters.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class WithdrawRebateDetail {
    private List<ProfitListBean> profit_list;
    private int page_count;
    private List<ProductListBean> product_list;
    private String total_amount;

    public List<ProfitListBean> getProfit_list() {
        return profit_list;
    }

    public int getPage_count() {
        return page_count;
    }

    public List<ProductListBean> getProduct_list() {
        return product_list;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    /**
     * number is a string like every other field here, so this class neither sums nor parses it.
     */
    public static class ProfitListBean {
        private String goods_name;
        private String create_time;
        private String profit_amount;
        private String orderno;
        private String number;

        public String getGoods_name() {
            return goods_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getProfit_amount() {
            return profit_amount;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getNumber() {
            return number;
        }
    }

    public static class ProductListBean {
        private String goods_name;
        private String productid;

        public String getGoods_name() {
            return goods_name;
        }

        public String getProductid() {
            return productid;
        }
    }
}
