/*
 * Loads the user tab's info from the API and hands it to the view.
 */
package com.my.meiyouapp.ui.main.tab.user;

import com.my.meiyouapp.bean.TabUserInfo;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class UserPresenter extends IPresenter<UserContact.View> implements UserContact.Presenter{

    UserPresenter(UserContact.View mView) {
        super(mView);
    }

    @Override
    public void getTabUserInfo(RequestBody params) {
        // The request runs on the io scheduler and the result is delivered on the Android main
        // thread, where the view can touch widgets. The view's bindAutoDispose ties the
        // subscription to its lifecycle. Only onSuccess is overridden here, so other outcomes are
        // left to ICommonSubscriber.
        getApiService().getTabUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<TabUserInfo>(mView) {
                    @Override
                    protected void onSuccess(TabUserInfo userInfo) {
                        mView.showTabUserInfo(userInfo);
                    }
                });
    }

}
