/*
 * Holds one product line of an order: image, name, price, quantity, product id and an after-sale
 * value.
 */
package com.my.meiyouapp.bean;

public class OrderProductInfo {
    private String originimage;
    private String goods_name;
    private String goods_price;
    private String number;
    /**
     * The only int here; it reads 0 until assigned, while price and quantity stay strings.
     */
    private int after_sale;
    private String productid;

    public String getOriginimage() {
        return originimage;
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

    public int getAfter_sale() {
        return after_sale;
    }

    public String getProductid() {
        return productid;
    }
}
