/*
 * Sends the password-change request on an IO thread and handles the reply on the main thread,
 * calling modifySuccess on the view when it succeeds. The subscription is tied to the view's
 * lifecycle through bindAutoDispose, so it ends with the screen.
 */
package com.my.meiyouapp.ui.user.pwd;

import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ModifyPwdPresenter extends IPresenter<ModifyPwdContact.View> implements ModifyPwdContact.Presenter {

    public ModifyPwdPresenter(ModifyPwdContact.View view) {
        super(view);
    }

    @Override
    public void modifyUserPwd(RequestBody requestBody) {
        getUserApiService().modifyUserPwd(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    // Only the success path is overridden here; the payload carries nothing that
                    // is used, and reaching onSuccess alone triggers modifySuccess.
                    @Override
                    protected void onSuccess(EmptyData data) {
                        mView.modifySuccess();
                    }
                });
    }
}
