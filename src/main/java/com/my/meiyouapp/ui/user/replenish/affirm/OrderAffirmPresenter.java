/*
 * Sends the order creation request for the confirmation screen and reports the created order back
 * to the view.
 */
package com.my.meiyouapp.ui.user.replenish.affirm;

import com.my.meiyouapp.bean.ReplenishOrderBack;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class OrderAffirmPresenter extends IPresenter<OrderAffirmContact.View> implements OrderAffirmContact.Presenter {
    public OrderAffirmPresenter(OrderAffirmContact.View view) {
        super(view);
    }

    @Override
    public void addReplenishmentOrder(RequestBody requestBody) {
        // The call runs on an io thread and delivers on the main thread, with its subscription
        // tied to the view through bindAutoDispose; only a successful result reaches
        // showReplenishOrderInfo, and other outcomes are left to ICommonSubscriber.
        getProductApiService().addReplenishmentOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<ReplenishOrderBack>(mView) {
                    @Override
                    protected void onSuccess(ReplenishOrderBack info) {
                        mView.showReplenishOrderInfo(info);
                    }
                });
    }
}
