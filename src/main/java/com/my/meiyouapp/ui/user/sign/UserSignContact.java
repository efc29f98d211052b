/*
 * Contract for the sign-in screen. The presenter signs the user in and fetches a month's records
 * from JSON bodies; the view is told of success and given the records.
 */
package com.my.meiyouapp.ui.user.sign;

import com.my.meiyouapp.bean.SignInfo;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface UserSignContact {
    interface View extends IBaseView<Presenter> {
        void signSuccess();

        void showSignInfo(SignInfo signInfo);
    }


    interface Presenter extends IBasePresenter {
        void userSign(RequestBody requestBody);

        void getSignInfo(RequestBody requestBody);
    }
}
