/*
 * Holds an upload indicator and a guide image URL as unvalidated strings. Both stay null until
 * their setters are called, and the getters return them unchanged.
 */
package com.my.meiyouapp.bean;

public class CertificatePost {

    private String is_upload_certificate;
    private String guide_img_url;

    public String getIs_upload_certificate() {
        return is_upload_certificate;
    }

    public void setIs_upload_certificate(String is_upload_certificate) {
        this.is_upload_certificate = is_upload_certificate;
    }

    public String getGuide_img_url() {
        return guide_img_url;
    }

    public void setGuide_img_url(String guide_img_url) {
        this.guide_img_url = guide_img_url;
    }
}
