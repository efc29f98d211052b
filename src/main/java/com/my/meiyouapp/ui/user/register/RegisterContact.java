/*
 * Pairs the register screen's View callbacks with the Presenter requests that trigger them. Each
 * Presenter method takes a ready RequestBody, and its result comes back through a View method.
 */
package com.my.meiyouapp.ui.user.register;

import com.my.meiyouapp.bean.AgentList;
import com.my.meiyouapp.bean.Agreement;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface RegisterContact {
    interface View extends IBaseView<Presenter> {
        void codeSendSuccess();

        void searchSuccess(AgentList list);

        void showAgreeUrl(Agreement agreement);

        void searchFail();

        void registerSuccess();
    }

    interface Presenter extends IBasePresenter {
        void register(RequestBody body);

        void getVerifyCode(RequestBody body);

        void searchAgent(RequestBody body);

        void getAgreement(RequestBody body);
    }
}
