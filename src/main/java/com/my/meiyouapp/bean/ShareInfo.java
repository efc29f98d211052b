/*
 * Read-only holder for share details: a title, an image link, a share link and a share image
 * address, exposed only through getters.
 */
package com.my.meiyouapp.bean;

public class ShareInfo {
    private String title;
    private String img_link;
    private String share_link;
    private String share_img_url;

    public String getTitle() {
        return title;
    }

    public String getImg_link() {
        return img_link;
    }

    public String getShare_link() {
        return share_link;
    }

    public String getShare_img_url() {
        return share_img_url;
    }
}
