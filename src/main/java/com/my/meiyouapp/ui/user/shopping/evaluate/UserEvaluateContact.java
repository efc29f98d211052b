/*
 * Declares the contract between the evaluation screen and its presenter: the presenter loads one
 * page from a prepared request body, and the view receives rows through the inherited list methods
 * and the counts through showEvaluateAmount.
 */
package com.my.meiyouapp.ui.user.shopping.evaluate;

import com.my.meiyouapp.bean.Evaluate;
import com.my.meiyouapp.bean.UserEvaluate;
import com.my.meiyouapp.ui.base.improve.IBaseListView;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;

import okhttp3.RequestBody;

public interface UserEvaluateContact {

    interface View extends IBaseListView<UserEvaluateContact.Presenter, Evaluate> {
        /**
         * Receives the whole response so the view can read the all, good and bad counts.
         */
        void showEvaluateAmount(UserEvaluate userEvaluate);
    }

    interface Presenter extends IBasePresenter {
        /**
         * The view builds the request body, so this layer adds no parameters.
         */
        void evaluateList(RequestBody body);
    }
}
