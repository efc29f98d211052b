/*
 * Describes one mall order in full through a single ListBean. It holds the order state and its
 * description, consignee and phone, the four address parts, total quantity and amount, creation
 * time, order number and remark. It also holds a logistics link and the goods lines. Each
 * GoodsListBean line gives a thumbnail, goods name, price and quantity.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class MallOrderDetail {
    /**
     * A single ListBean object, not a collection; getList returns that one object.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private String orderstate_desc;
        private String consignee;
        private String phone;
        private String province;
        private String city;
        private String areas;
        private String address;
        /**
         * Totals are strings as stored; nothing here derives them from the goods lines in
         * ext_list.
         */
        private String total_num;
        private String order_amount;
        private List<GoodsListBean> ext_list;
        private String create_time;
        private String orderno;
        private String remark;
        private String orderstate;
        private String logistic_link;

        public String getOrderstate_desc() {
            return orderstate_desc;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getAreas() {
            return areas;
        }

        public String getAddress() {
            return address;
        }

        public String getTotal_num() {
            return total_num;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public List<GoodsListBean> getExt_list() {
            return ext_list;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getRemark() {
            return remark;
        }

        public String getOrderstate() {
            return orderstate;
        }

        public String getLogistic_link() {
            return logistic_link;
        }

        /**
         * Nested inside ListBean, so outside code names it MallOrderDetail.ListBean.GoodsListBean.
         */
        public static class GoodsListBean {
            private String thumbimage;
            private String goods_name;
            private String goods_price;
            private String number;

            public String getThumbimage() {
                return thumbimage;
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
        }
    }
}
