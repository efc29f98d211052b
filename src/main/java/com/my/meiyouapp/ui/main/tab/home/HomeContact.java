/*
 * A contract pairing the home view and presenter. The presenter fetches home info using a request
 * body and fetches the published version with no arguments. The view receives each result.
 */
package com.my.meiyouapp.ui.main.tab.home;

import com.my.meiyouapp.bean.HomeInfo;
import com.my.meiyouapp.bean.PublishVersion;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

/**
 * 首页接口
 */
public interface HomeContact {
    interface View extends IBaseView<HomeContact.Presenter> {
        void showHomeInfo(HomeInfo info);
        void showPublishVersion(PublishVersion publishVersion);
    }

    interface Presenter extends IBasePresenter {
        void getHomeInfo(RequestBody requestBody);
        void getPublishVersion();
    }
}
