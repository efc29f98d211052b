/*
 * Builds Glide request options that show a placeholder drawable while an image loads; each call
 * returns a new RequestOptions.
 */
package com.my.meiyouapp.utils;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.request.RequestOptions;
import com.my.meiyouapp.R;

public class GlideConfig {

    /**
     * 默认
     */
    public static RequestOptions getDefaultOptions(@DrawableRes int img) {
        return new RequestOptions()
                .placeholder(img);
    }

    public static RequestOptions getDefaultOptions() {
        return getDefaultOptions(R.mipmap.default_product_icon);
    }

    /**
     * Uses the same product icon as the no-argument default; only getRecOptions uses a different
     * placeholder.
     */
    public static RequestOptions getSquareOptions() {
        return getDefaultOptions(R.mipmap.default_product_icon);
    }

    public static RequestOptions getRecOptions() {
        return getDefaultOptions(R.mipmap.default_rec_banner);
    }


}
