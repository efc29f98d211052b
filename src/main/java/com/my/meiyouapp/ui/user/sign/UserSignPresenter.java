/*
 * Presenter for the sign-in screen. Both calls post the request body to the user API on the IO
 * scheduler, deliver on the main thread and are disposed with the view's lifecycle. A successful
 * sign-in is reported through signSuccess, and the activity then calls getSignInfo.
 */
package com.my.meiyouapp.ui.user.sign;

import android.text.TextUtils;

import com.my.meiyouapp.bean.BaseData;
import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.bean.SignInfo;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class UserSignPresenter extends IPresenter<UserSignContact.View> implements UserSignContact.Presenter {
    UserSignPresenter(UserSignContact.View view) {
        super(view);
    }

    @Override
    public void userSign(RequestBody requestBody) {
        getUserApiService().userSign(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    public void onNext(BaseData<EmptyData> baseData) {
                        if (TextUtils.equals(baseData.getMsg(), "操作成功"))
                            mView.signSuccess();
                    }

                    @Override
                    protected void onSuccess(EmptyData emptyData) {
                    }
                });
    }

    @Override
    public void getSignInfo(RequestBody requestBody) {
        getUserApiService().getSignInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<SignInfo>(mView) {
                    @Override
                    protected void onSuccess(SignInfo signInfo) {
                        // Hands the month's records to the view on the main thread to be drawn on
                        // the calendar.
                        mView.showSignInfo(signInfo);
                    }
                });
    }
}
