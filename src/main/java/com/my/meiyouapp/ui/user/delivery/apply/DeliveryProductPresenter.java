/*
 * Sends the stock-order requests for its view. Both methods call the user API service with the
 * given body, run the call on the IO scheduler and deliver its result on the Android main thread.
 * bindAutoDispose ties each subscription to the view's lifecycle. On success, shippingList hands
 * the product list to showReplenishInfo and shippingShow hands the confirmation to checkSuccess.
 * Other outcomes are left to ICommonSubscriber, which receives the view.
 */
package com.my.meiyouapp.ui.user.delivery.apply;

import com.my.meiyouapp.bean.OrderConfirm;
import com.my.meiyouapp.bean.ReplenishInfo;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * 代理商进货单
 */

public class DeliveryProductPresenter extends IPresenter<DeliveryProductContact.View> implements DeliveryProductContact.Presenter {

    DeliveryProductPresenter(DeliveryProductContact.View view) {
        super(view);
    }

    @Override
    public void shippingList(RequestBody requestBody) {

        getUserApiService().shippingList(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<ReplenishInfo>(mView) {
                    @Override
                    protected void onSuccess(ReplenishInfo data) {
                        mView.showReplenishInfo(data);
                    }
                });

    }

    @Override
    public void shippingShow(RequestBody requestBody) {
        getUserApiService().shippingShow(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<OrderConfirm>(mView) {
                    @Override
                    protected void onSuccess(OrderConfirm data) {
                        mView.checkSuccess(data);
                    }
                });
    }
}
