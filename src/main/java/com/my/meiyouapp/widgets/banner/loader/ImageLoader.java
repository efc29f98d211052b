/*
 * Image loader that uses a plain ImageView as its container, so subclasses implement only
 * displayImage.
 */
package com.my.meiyouapp.widgets.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context){
        return new ImageView(context);
    }
}
