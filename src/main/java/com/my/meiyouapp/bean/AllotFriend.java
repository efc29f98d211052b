/*
 * Holds a list of products, each with a price, stock count, per-order cap, product id, image and
 * name. Each entry also has a quantity and a selection flag that can be changed after it exists.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class AllotFriend {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String price;
        /**
         * Defaults to 1 on construction; setNumber accepts any int, including 0 or values above
         * inventory and max_buy_num.
         */
        private int number = 1;
        private int inventory;
        private int max_buy_num;
        /**
         * Starts false; only setSelect changes it.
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
