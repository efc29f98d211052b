/*
 * Sends the login and agreement requests for LoginActivity. Each call gets an observable from the
 * API service, runs it on the IO scheduler, delivers results on the main thread and ties the
 * subscription to the view through bindAutoDispose. On success the result goes straight to the
 * matching view callback, and every other outcome is left to ICommonSubscriber.
 */
package com.my.meiyouapp.ui.user.login;

import com.my.meiyouapp.bean.Agreement;
import com.my.meiyouapp.bean.UserInfo;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class LoginPresenter extends IPresenter<LoginContact.View> implements LoginContact.Presenter {

    /**
     * Package-private, so only classes in this package, such as LoginActivity, can build it.
     */
    LoginPresenter(LoginContact.View view) {
        super(view);
    }

    @Override
    public void userLogin(RequestBody requestBody) {
        getApiService().userLogin(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<UserInfo>(mView) {
                    @Override
                    protected void onSuccess(UserInfo info) {
                        // Only the success path is overridden, and it hands the UserInfo to the
                        // view unchanged.
                        mView.loginResult(info);
                    }
                });
    }

    @Override
    public void getAgreement(RequestBody requestBody) {
        getApiService().getAgreement(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<Agreement>(mView) {
                    @Override
                    protected void onSuccess(Agreement agreement) {
                        // The whole Agreement object is passed on, and the view reads its link
                        // from it.
                        mView.showAgreeUrl(agreement);
                    }
                });
    }
}
