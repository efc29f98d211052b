/*
 * Wraps a list of AddressList entries, read through its one getter.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class ShippingAddress {
    private List<AddressList> address_list;

    public List<AddressList> getAddress_list() {
        return address_list;
    }
}
