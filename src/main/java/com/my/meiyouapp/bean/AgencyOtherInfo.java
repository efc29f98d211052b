/*
 * Collects a consignee, a phone number, four address parts and a store token as strings set one by
 * one through setters. The province, city, areas and address fields also have getters.
 */
package com.my.meiyouapp.bean;

/**
 * Every field starts null and is filled field by field through its setter. No constructor takes
 * values.
 */
public class AgencyOtherInfo {
    private String consignee;
    private String phone;
    private String province;
    private String city;
    private String areas;
    private String address;
    private String store_token;

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setStore_token(String store_token) {
        this.store_token = store_token;
    }
}
