/*
 * Pairs the web page's view with a presenter whose one call submits a course viewing record as an
 * HTTP request body.
 */
package com.my.meiyouapp.ui.web;

import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface WebContact {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
        /**
         * 课程观看行为
         *
         * @param requestBody 请求体
         */
        void statisticsView(RequestBody requestBody);
    }
}
