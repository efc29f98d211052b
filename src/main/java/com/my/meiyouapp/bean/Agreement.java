/*
 * Carries a single link string, returned unchanged by getLink.
 */
package com.my.meiyouapp.bean;

public class Agreement {
    private String link;

    public String getLink() {
        return link;
    }
}
