/*
 * Holds what an order confirmation needs: the delivery addresses, and the products with image,
 * name, price, quantity and id. It also holds totals for count and amount as strings.
 */
package com.my.meiyouapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Its element types AddressList and ProductsListBean are Serializable too. Java serialization
 * requires this of every object reachable from it.
 */
public class OrderConfirm implements Serializable {
    private List<AddressList> address_list;
    private List<ProductsListBean> product_list;
    private String total_count;
    private String total_amount;

    public List<AddressList> getAddress_list() {
        return address_list;
    }

    public List<ProductsListBean> getProduct_list() {
        return product_list;
    }

    public String getTotal_count() {
        return total_count;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public static class ProductsListBean implements Serializable {
        private String originimage;
        private String goods_name;
        private String price;
        /**
         * Quantity is a string here, while ProductsOrder keeps it as an int.
         */
        private String number;
        private String productid;

        public String getOriginimage() {
            return originimage;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getPrice() {
            return price;
        }

        public String getNumber() {
            return number;
        }

        public String getProductid() {
            return productid;
        }
    }
}
