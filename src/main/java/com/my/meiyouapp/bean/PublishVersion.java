/*
 * Describes a released app version: an int code, a version name, lines of description, an update
 * flag and an address string.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class PublishVersion {
    /**
     * An int, so it can be compared numerically with another version code.
     */
    private int app_code;
    private String app_version;
    private List<String> desc;
    private String is_update;
    private String address;

    public int getApp_code() {
        return app_code;
    }

    public String getApp_version() {
        return app_version;
    }

    public List<String> getDesc() {
        return desc;
    }

    public String getIs_update() {
        return is_update;
    }

    public String getAddress() {
        return address;
    }
}
