/*
 * Runs the two password reset requests and reports success back to the view. Each call runs on the
 * RxJava io scheduler, is observed on the Android main thread and passes through the view's
 * bindAutoDispose converter. An ICommonSubscriber built with the view consumes the result, and its
 * onSuccess calls one view method.
 */
package com.my.meiyouapp.ui.user.forget;

import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ForgetPwdPresenter extends IPresenter<ForgetPwdContact.View> implements ForgetPwdContact.Presenter {
    ForgetPwdPresenter(ForgetPwdContact.View view) {
        super(view);
    }

    @Override
    public void getVerifyCode(RequestBody args) {
        // The code request goes through getApiService, while the reset below uses
        // getUserApiService.
        getApiService().getVerifyCode(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData emptyData) {
                        mView.codeSendSuccess();
                    }
                });
    }

    @Override
    public void resetUserPwd(RequestBody args) {
        getUserApiService().resetUserPwd(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData emptyData) {
                        // The view hides its loading dialog and closes itself here.
                        mView.resetSuccess();
                    }
                });
    }
}
