/*
 * Pairs a product id with a quantity, both settable, so one entry is built per product to order.
 */
package com.my.meiyouapp.bean;

import java.io.Serializable;

/**
 * Serializable, so entries can be passed in an Intent extra.
 */
public class ProductsOrder implements Serializable {
    private int number;
    private String productid;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }
}
