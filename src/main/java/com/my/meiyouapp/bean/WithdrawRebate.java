/*
 * Holds one page of rebate rows for withdrawal, with the page count, a superagent flag and two
 * profit amounts, the settled one and the pending one. The flag and the amounts are strings, so
 * any test on them compares text. Each ListBean row describes one order: its number, goods name,
 * profit amount, buyer name and phone, creation time and a description.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class WithdrawRebate {
    private List<ListBean> list;
    private int page_count;
    private String is_superagent;
    private String profit_amount;
    private String profit_amount_pending;

    public List<ListBean> getList() {
        return list;
    }

    public int getPage_count() {
        return page_count;
    }

    public String getIs_superagent() {
        return is_superagent;
    }

    public String getProfit_amount() {
        return profit_amount;
    }

    public String getProfit_amount_pending() {
        return profit_amount_pending;
    }

    /**
     * One rebate row; its profit_amount belongs to that order and is a separate field from the
     * page-level amounts.
     */
    public static class ListBean {
        private String orderno;
        private String goods_name;
        private String profit_amount;
        private String buyer_name;
        private String phone;
        private String create_time;
        private String description;

        public String getOrderno() {
            return orderno;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getProfit_amount() {
            return profit_amount;
        }

        public String getBuyer_name() {
            return buyer_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDescription() {
            return description;
        }
    }
}
