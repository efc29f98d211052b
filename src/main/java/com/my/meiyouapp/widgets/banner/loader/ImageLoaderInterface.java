package com.my.meiyouapp.widgets.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * @param <T> container of image, such as {@link android.widget.ImageView}
 */
public interface ImageLoaderInterface<T extends View> extends Serializable {

    /**
     * Load View for image, container.
     * @param context used to create image container view
     *
     * @return image container
     */
    T createImageView(Context context);

    /**
     * Puts the image from path into a view made by createImageView. Path is an Object, so each
     * implementation decides which source types it accepts.
     */
    void displayImage(Context context,Object path, T imageView);
}
