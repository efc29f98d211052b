/*
 * Holds one nested object whose only value is a page URL string; both levels use unchecked getters
 * and setters, and each field reads null until it is set.
 */
package com.my.meiyouapp.bean;

public class AboutUs {
    private AboutUsBean about_us;

    public AboutUsBean getAbout_us() {
        return about_us;
    }

    public void setAbout_us(AboutUsBean about_us) {
        this.about_us = about_us;
    }

    public static class AboutUsBean {
        private String html_url;

        public String getHtml_url() {
            return html_url;
        }

        public void setHtml_url(String html_url) {
            this.html_url = html_url;
        }
    }
}
