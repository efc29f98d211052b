/*
 * Holds one address entry as strings: recipient name, phone, province, city, area, street address,
 * a default flag and an id, each readable only through its getter.
 */
package com.my.meiyouapp.bean;

import java.io.Serializable;

/**
 * Serializable, so a single entry can be passed as a Serializable extra in an Intent or Bundle.
 */
public class AddressList implements Serializable {
    private String user_name;
    private String phone;
    private String province;
    private String city;
    private String areas;
    private String address;
    /**
     * Kept as a string, not a boolean; getIsdefault returns it unchanged.
     */
    private String isdefault;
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

    public String getIsdefault() {
        return isdefault;
    }

    public String getAddress_id() {
        return address_id;
    }
}
