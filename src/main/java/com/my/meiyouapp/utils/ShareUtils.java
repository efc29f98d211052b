/*
 * Shares a web page through the Umeng share SDK to the platform the caller picks. The page link,
 * title, description and thumbnail are packed into one media object.
 */
package com.my.meiyouapp.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享
 */
public class ShareUtils {

    /**
     * 分享网页到微信好友/朋友圈，结果回调给 listener。
     * The page's image is the thumbnail; without one, defaultImageRes is shown.
     */
    public static void shareWeb(Activity activity, String url, String title, String desc, String imageUrl,
                                int defaultImageRes, SHARE_MEDIA platform, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        // A null or empty imageUrl falls back to the drawable resource, so the share always
        // carries a thumbnail.
        web.setThumb(TextUtils.isEmpty(imageUrl) ? new UMImage(activity, defaultImageRes)
                : new UMImage(activity, imageUrl));
        // The outcome is reported only through listener; the method itself returns nothing.
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(listener)
                .share();
    }
}
