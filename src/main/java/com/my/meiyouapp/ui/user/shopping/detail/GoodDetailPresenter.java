/*
 * Sends the detail request on behalf of the view and hands the FreeReceive it gets back to
 * showProductDetail.
 */
package com.my.meiyouapp.ui.user.shopping.detail;

import com.my.meiyouapp.bean.FreeReceive;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class GoodDetailPresenter extends IPresenter<GoodDetailContact.View> implements GoodDetailContact.Presenter {
    GoodDetailPresenter(GoodDetailContact.View view) {
        super(view);
    }

    @Override
    public void freeReceive(RequestBody body) {

        // The request runs on the IO scheduler and its result is observed on the main thread,
        // because showProductDetail changes views; bindAutoDispose ties the subscription to the
        // view's lifecycle so that a reply arriving after the view ends is dropped.
        getProductApiService().freeReceive(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<FreeReceive>(mView, true) {
                    @Override
                    protected void onSuccess(FreeReceive freeReceive) {
                        mView.showProductDetail(freeReceive);
                    }
                });
    }
}
