/*
 * Holds one evaluation: the author's name and avatar, the text and its date, each a read-only
 * string.
 */
package com.my.meiyouapp.bean;

public class Evaluate {
    private String name;
    private String contents;
    private String date;
    private String avatar;

    public String getName() {
        return name;
    }

    public String getContents() {
        return contents;
    }

    public String getDate() {
        return date;
    }

    public String getAvatar() {
        return avatar;
    }
}
