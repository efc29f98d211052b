// Stand-in for the photo picker's PhotoInfo (com.lz.selectphoto), not served by any registry: a
// picked photo's file path.
package com.lz.selectphoto.bean;

public class PhotoInfo {
    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
