/*
 * Runs the two replenishment product requests for its view. Each sends the given request body
 * through an API service, works on the IO scheduler, delivers on the Android main thread, converts
 * the chain with the view's bindAutoDispose and passes the parsed bean to the matching view
 * callback. Only the success path is written here.
 */
package com.my.meiyouapp.ui.user.replenish.apply;

import com.my.meiyouapp.bean.ReplenishInfo;
import com.my.meiyouapp.bean.ReplenishOrderTip;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ReplenishProductPresenter extends IPresenter<ReplenishProductContact.View>
        implements ReplenishProductContact.Presenter{


    public ReplenishProductPresenter(ReplenishProductContact.View view) {
        super(view);
    }

    @Override
    public void getReplenishInfo(RequestBody requestBody) {
        // Product info comes from the user API service and ends in showReplenishInfo.
        getUserApiService().getReplenishInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<ReplenishInfo>(mView) {
                    @Override
                    protected void onSuccess(ReplenishInfo replenishInfo) {
                        mView.showReplenishInfo(replenishInfo);
                    }
                });
    }

    @Override
    public void replenishmentShow(RequestBody requestBody) {
        // The tip comes from the product API service, unlike the user service above, and ends in
        // checkSuccess.
        getProductApiService().replenishmentShow(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<ReplenishOrderTip>(mView) {
                    @Override
                    protected void onSuccess(ReplenishOrderTip replenishOrderTip) {
                        mView.checkSuccess(replenishOrderTip);
                    }
                });
    }
}
