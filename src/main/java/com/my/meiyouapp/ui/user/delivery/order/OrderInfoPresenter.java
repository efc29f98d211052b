/*
 * Sends the order-info screen's three network requests and hands each successful result to the
 * view. Every call runs its request on RxJava's I/O scheduler and delivers the result on the
 * Android main thread. Each subscription is tied to the view through bindAutoDispose and uses an
 * ICommonSubscriber given the view, overriding only its success callback.
 */
package com.my.meiyouapp.ui.user.delivery.order;

import com.my.meiyouapp.bean.AddMallOrder;
import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.bean.ShippingAddress;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class OrderInfoPresenter extends IPresenter<OrderInfoContact.View> implements OrderInfoContact.Presenter {
    OrderInfoPresenter(OrderInfoContact.View view) {
        super(view);
    }

    @Override
    public void addShippingOrder(RequestBody params) {
        // Order creation and address lookup go through the product API service, while the
        // verification code uses the general API service.
        getProductApiService().addShippingOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<AddMallOrder>(mView) {
                    // Only success is handled here; other outcomes are left to ICommonSubscriber.
                    @Override
                    protected void onSuccess(AddMallOrder order) {
                        mView.showOrderInfo(order);
                    }
                });
    }

    @Override
    public void shippingAddress(RequestBody params) {
        getProductApiService().shippingAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<ShippingAddress>(mView) {
                    @Override
                    protected void onSuccess(ShippingAddress address) {
                        mView.showAddressInfo(address);
                    }
                });
    }

    @Override
    public void getVerifyCode(RequestBody params) {
        getApiService().getVerifyCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData data) {
                        // The response body carries nothing the view needs, so only the fact of
                        // success is passed on.
                        mView.verifyCodeResult();
                    }
                });
    }
}
