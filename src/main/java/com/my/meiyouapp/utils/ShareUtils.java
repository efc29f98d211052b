package com.my.meiyouapp.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 友盟分享
 */
public class ShareUtils {

    /**
     * 分享网页到微信好友/朋友圈，结果回调给 listener。
     * The share stand-in reaches no service, so the page (url, title, desc, image) is not sent
     * and the listener hears onStart then onCancel.
     */
    public static void shareWeb(Activity activity, String url, String title, String desc, String imageUrl,
                                int defaultImageRes, SHARE_MEDIA platform, UMShareListener listener) {
        new ShareAction(activity)
                .setPlatform(platform)
                .setCallback(listener)
                .share();
    }
}
