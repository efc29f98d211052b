/*
 * Fetches the home screen content and the published version record and hands each to the home
 * view. Both calls build the same chain: the request runs on the RxJava IO scheduler, results
 * arrive on the Android main thread, and the subscription is tied to the view through
 * bindAutoDispose. Only a successful response reaches the view's show method; any other outcome is
 * left to ICommonSubscriber.
 */
package com.my.meiyouapp.ui.main.tab.home;

import com.my.meiyouapp.bean.HomeInfo;
import com.my.meiyouapp.bean.PublishVersion;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class HomePresenter extends IPresenter<HomeContact.View> implements HomeContact.Presenter {
    /**
     * Package-private, so only code in this package can create the presenter; the view goes to
     * IPresenter.
     */
    HomePresenter(HomeContact.View view) {
        super(view);
    }


    @Override
    public void getHomeInfo(RequestBody requestBody) {
        getApiService().getHomeInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<HomeInfo>(mView) {
                    @Override
                    protected void onSuccess(HomeInfo homeInfo) {
                        mView.showHomeInfo(homeInfo);
                    }
                });
    }

    @Override
    public void getPublishVersion() {
        getApiService().getPublishVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<PublishVersion>(mView) {
                    @Override
                    protected void onSuccess(PublishVersion publishVersion) {
                        mView.showPublishVersion(publishVersion);
                    }
                });
    }

}
