/*
 * Contract between the help and feedback screen and its presenter. The view asks the presenter to
 * load the lists or post feedback, each time with a JSON request body. The presenter answers
 * through feedbackList or feedbackSuccess.
 */
package com.my.meiyouapp.ui.help;

import com.my.meiyouapp.bean.Feedback;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

/**
 * desc: 帮助和反馈接口
 */

public interface HelpFeedbackContact {
    interface Presenter extends IBasePresenter {
        void feedbackPost(RequestBody body);

        void helpFeedback(RequestBody body);
    }

    interface View extends IBaseView<Presenter> {
        void feedbackList(Feedback feedback);

        void feedbackSuccess();
    }
}
