/*
 * Mutable holder for a shareable item: a name, a description, an image address and a target
 * address, each with a getter and setter, plus a defaultImg value that starts at -1 and is only
 * read here.
 */
package com.my.meiyouapp.bean;

public class ShareData {
    private String name;
    private String desc;
    private String img_url;
    private String url;
    private int defaultImg = -1;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDefaultImg() {
        return defaultImg;
    }
}
