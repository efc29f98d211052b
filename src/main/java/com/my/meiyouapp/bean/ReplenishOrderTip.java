/*
 * Summarizes a restock order before it is placed: the product lines, each with id, quantity,
 * image, name and price, plus total count and amount, all strings.
 */
package com.my.meiyouapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable along with its nested ProductListBean, as Java serialization needs for the objects
 * it reaches.
 */
public class ReplenishOrderTip implements Serializable {
    private List<ProductListBean> product_list;
    private String total_count;
    private String total_amount;

    public List<ProductListBean> getProduct_list() {
        return product_list;
    }

    public String getTotal_count() {
        return total_count;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public static class ProductListBean implements Serializable {
        private String productid;
        /**
         * Quantity is a string here, while ProductsOrder keeps it as an int.
         */
        private String number;
        private String originimage;
        private String goods_name;
        private String price;

        public String getProductid() {
            return productid;
        }

        public String getNumber() {
            return number;
        }

        public String getOriginimage() {
            return originimage;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getPrice() {
            return price;
        }
    }
}
