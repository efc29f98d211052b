package com.my.meiyouapp.widgets.banner.listener;

/**
 * 自定义轮播图监听器
 */

public interface OnBannerListener {

    /**
     * 轮播图点击
     */
    void onBannerClick(int position);

}
