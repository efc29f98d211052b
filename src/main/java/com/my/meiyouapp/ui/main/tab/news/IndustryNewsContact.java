/*
 * Pairs the industry news presenter, which fetches news from a request body, with a list view
 * typed to NewsListBean items. IndustryNewsPresenter and CompanyInfoFragment implement the two
 * sides.
 */
package com.my.meiyouapp.ui.main.tab.news;

import com.my.meiyouapp.bean.IndustryNews;
import com.my.meiyouapp.ui.base.improve.IBaseListView;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;

import okhttp3.RequestBody;

public interface IndustryNewsContact {

    interface Presenter extends IBasePresenter {
        void getIndustryNews(RequestBody requestBody);
    }

    interface View extends IBaseListView<Presenter, IndustryNews.NewsListBean> {
    }
}
