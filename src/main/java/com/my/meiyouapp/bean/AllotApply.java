/*
 * Holds the products offered for an allotment request together with the requester's real name and
 * phone, whether an ID card is required, and an agent level. Each ListBean adds a changeable
 * quantity and selection flag to otherwise read-only product data. This lets choices be tracked on
 * the entries themselves.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class AllotApply {
    private List<ListBean> list;
    private String realname;
    private String phone;
    /**
     * A string flag, not a boolean; getIdcard_is_must returns it as is.
     */
    private String idcard_is_must;
    private int agentlevel;

    public List<ListBean> getList() {
        return list;
    }

    public String getRealname() {
        return realname;
    }

    public String getPhone() {
        return phone;
    }

    public String getIdcard_is_must() {
        return idcard_is_must;
    }

    public int getAgentlevel() {
        return agentlevel;
    }

    public static class ListBean {
        private String price;
        /**
         * Starts at 1 when an entry is created through its constructor; setNumber overwrites it
         * with any int and does not check inventory or max_buy_num.
         */
        private int number = 1;
        private int inventory;
        private int max_buy_num;
        /**
         * Read through isSelect and written through setSelect. Starts false.
         */
        private boolean isSelect;
        private String productid;
        private String originimage;
        private String goods_name;

        public String getPrice() {
            return price;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getInventory() {
            return inventory;
        }

        public int getMax_buy_num() {
            return max_buy_num;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getProductid() {
            return productid;
        }

        public String getOriginimage() {
            return originimage;
        }

        public String getGoods_name() {
            return goods_name;
        }
    }
}
