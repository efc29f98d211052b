/*
 * Holds a list of StoreBannerInfo entries, each an img_id and thumbimage string. StoreBannerInfo
 * is a non-static inner class, so instances come from storeBanner.new StoreBannerInfo() and keep a
 * reference to that outer object.
 */
package com.my.meiyouapp.bean;

import java.util.List;

public class StoreBanner {
    private List<StoreBannerInfo> img_list;

    public List<StoreBannerInfo> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<StoreBannerInfo> img_list) {
        this.img_list = img_list;
    }


    public class StoreBannerInfo {
        private String img_id;
        private String thumbimage;

        public String getImg_id() {
            return img_id;
        }

        public void setImg_id(String img_id) {
            this.img_id = img_id;
        }

        public String getThumbimage() {
            return thumbimage;
        }

        public void setThumbimage(String thumbimage) {
            this.thumbimage = thumbimage;
        }
    }
}
