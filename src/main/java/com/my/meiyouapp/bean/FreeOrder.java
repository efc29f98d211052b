/*
 * Describes one promotion order before it is placed: the promotion details, the candidate delivery
 * addresses and a total amount. The promotion part uses numeric types, doubles for price and
 * shipping fee and ints for score and count. The total stays a string.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class FreeOrder {
    private PromotionInfoBean promotion_info;
    private List<AddressListBean> address_list;
    private String total_amount;

    public PromotionInfoBean getPromotion_info() {
        return promotion_info;
    }

    public List<AddressListBean> getAddress_list() {
        return address_list;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    /**
     * Static nested; exchange_type is a string, and nothing here ties its value to whether
     * promotion_price or promotion_score applies.
     */
    public static class PromotionInfoBean {
        private String exchange_type;
        /**
         * Price and shipping fee are doubles reading 0.0 until assigned; score and count are ints
         * reading 0.
         */
        private double promotion_price;
        private int promotion_score;
        private double shipping_fee;
        private int promotion_number;
        private String imgurl;
        private String title;

        public String getExchange_type() {
            return exchange_type;
        }

        public double getPromotion_price() {
            return promotion_price;
        }

        public int getPromotion_score() {
            return promotion_score;
        }

        public double getShipping_fee() {
            return shipping_fee;
        }

        public int getPromotion_number() {
            return promotion_number;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Same fields as AddressList but without the default flag. It is not Serializable, so these
     * entries cannot be passed as Serializable extras.
     */
    public static class AddressListBean {
        private String user_name;
        private String phone;
        private String province;
        private String city;
        private String areas;
        private String address;
        private String address_id;

        public String getUser_name() {
            return user_name;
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

        public String getAddress_id() {
            return address_id;
        }
    }
}
