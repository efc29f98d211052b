/*
 * Carries one is_go_pay string, returned unchanged by its getter.
 */
package com.my.meiyouapp.bean;

public class OrderTopLevelTip {
    private String is_go_pay;

    public String getIs_go_pay() {
        return is_go_pay;
    }
}
