/*
 * Contract for the score total screen: the presenter takes a request body, and the view receives
 * the whole TotalList result in one call.
 */
package com.my.meiyouapp.ui.user.total;

import com.my.meiyouapp.bean.TotalList;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface UserTotalContact {
    interface View extends IBaseView<Presenter> {

        void showTotalList(TotalList totalList);
    }

    interface Presenter extends IBasePresenter {

        void getTotalList(RequestBody requestBody);
    }
}
