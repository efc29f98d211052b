/*
 * Pairs the feedback list view with its presenter, whose one request takes a ready-made request
 * body.
 */
package com.my.meiyouapp.ui.help.feedback;

import com.my.meiyouapp.bean.FeedbackDemo;
import com.my.meiyouapp.ui.base.improve.IBaseListView;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;

import okhttp3.RequestBody;

public interface UserFeedbackContact {
    interface Presenter extends IBasePresenter {

        void feedbackList(RequestBody params);
    }

    interface View extends IBaseListView<Presenter, FeedbackDemo> {
    }
}
