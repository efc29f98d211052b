/*
 * Sends the viewing record built by DetailWebActivity to the API service's statisticsView call,
 * with empty handlers for the reply.
 */
package com.my.meiyouapp.ui.web;

import com.my.meiyouapp.bean.BaseData;
import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class WebPresenter extends IPresenter<WebContact.View> implements WebContact.Presenter {
    public WebPresenter(WebContact.View view) {
        super(view);
    }

    @Override
    public void statisticsView(RequestBody requestBody) {
        // The request runs on the IO scheduler and its result is delivered on the main thread;
        // disposal is handed to the view's bindAutoDispose.
        getApiService().statisticsView(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData emptyData) {

                    }

                    @Override
                    public void onNext(BaseData<EmptyData> baseData) {

                    }
                });
    }
}
