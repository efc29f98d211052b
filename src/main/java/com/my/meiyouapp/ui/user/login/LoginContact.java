/*
 * Defines the contract between the login screen and its presenter: the presenter sends login and
 * agreement requests as request bodies, and the view receives the logged-in user or the agreement.
 */
package com.my.meiyouapp.ui.user.login;

import com.my.meiyouapp.bean.Agreement;
import com.my.meiyouapp.bean.UserInfo;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface LoginContact {

    interface View extends IBaseView<Presenter> {
        //登录结果
        void loginResult(UserInfo userInfo);
        //用户协议
        void showAgreeUrl(Agreement agreement);
    }

    interface Presenter extends IBasePresenter {
        //登录
        void userLogin(RequestBody requestBody);
        //用户协议
        void getAgreement(RequestBody requestBody);
    }

}
