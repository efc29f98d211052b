/*
 * Holds a list of AddressList entries and exposes it read-only through getList.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class Address {
    private List<AddressList> list;

    public List<AddressList> getList() {
        return list;
    }
}
