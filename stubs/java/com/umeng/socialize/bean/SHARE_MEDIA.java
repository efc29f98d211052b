// Stand-in for UMeng share's SHARE_MEDIA (com.umeng.socialize), not served by any registry: the
// platforms the app offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
