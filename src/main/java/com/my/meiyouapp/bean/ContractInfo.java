/*
 * Carries one authorize string, returned unchanged by getAuthorize.
 */
package com.my.meiyouapp.bean;

public class ContractInfo {
    private String authorize;

    public String getAuthorize() {
        return authorize;
    }
}
