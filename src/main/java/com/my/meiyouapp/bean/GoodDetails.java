/*
 * Wraps a single product record under one field, with the product's id, name, spec, price, two
 * image URLs, an HTML description URL and stock. Stock is the only int, so it reads 0 when never
 * set, and that cannot be told apart from a real stock of zero. Every other field is a string and
 * reads null when unset. The wrapper itself is also null-able, so callers check product_info
 * before reading any product value.
 */
package com.my.meiyouapp.bean;

public class GoodDetails {

    private ProductInfoBean product_info;

    public ProductInfoBean getProduct_info() {
        return product_info;
    }

    public void setProduct_info(ProductInfoBean product_info) {
        this.product_info = product_info;
    }

    public static class ProductInfoBean {

        private String productid;
        /**
         * An int rather than a string, so it can be compared directly with an int quantity; for
         * example, a quantity of 3 against a stock of 2 makes 3 <= 2 false.
         */
        private int inventory;
        private String goods_name;
        private String spec_name;
        private String goods_price;
        /**
         * Two image URLs are kept, an origin image and a thumbnail; the class does not derive one
         * from the other, so either may be null on its own.
         */
        private String originimage;
        private String thumbimage;
        private String shopabout_html_url;

        public int getInventory() {
            return inventory;
        }

        public void setInventory(int inventory) {
            this.inventory = inventory;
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

        public String getSpec_name() {
            return spec_name;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getOriginimage() {
            return originimage;
        }

        public void setOriginimage(String originimage) {
            this.originimage = originimage;
        }

        public String getThumbimage() {
            return thumbimage;
        }

        public void setThumbimage(String thumbimage) {
            this.thumbimage = thumbimage;
        }

        public String getShopabout_html_url() {
            return shopabout_html_url;
        }

        public void setShopabout_html_url(String shopabout_html_url) {
            this.shopabout_html_url = shopabout_html_url;
        }
    }
}
