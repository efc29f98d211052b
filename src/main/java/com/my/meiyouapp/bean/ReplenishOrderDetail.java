/*
 * Describes one restock order through a single ListBean. It holds the state and its description,
 * consignee and phone, the four address parts, total quantity and amount, the product lines,
 * creation time, order number, remark, state and a link.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class ReplenishOrderDetail {
    /**
     * One ListBean object, not a collection; getList returns it.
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
         * Totals are strings as stored; nothing here derives them from ext_list.
         */
        private String total_num;
        private String order_amount;
        /**
         * Lines reuse OrderProductInfo, which carries an int after_sale value and a product id per
         * line.
         */
        private List<OrderProductInfo> ext_list;
        private String create_time;
        private String orderno;
        private String remark;
        private String orderstate;
        private String link;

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

        public List<OrderProductInfo> getExt_list() {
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

        public String getLink() {
            return link;
        }
    }
}
