/*
 * Presenter for the replenish-order pay screen. Each method sends the given request body through
 * the product API service, runs the call on the IO scheduler and delivers the result on the main
 * thread. The subscription is bound with the view's bindAutoDispose. On success the data goes to
 * the matching view method, and other outcomes are left to ICommonSubscriber, which is built with
 * the same view.
 */
package com.my.meiyouapp.ui.user.replenish.pay;

import com.my.meiyouapp.bean.ReplenishOrderPayInfo;
import com.my.meiyouapp.bean.ReplenishPayResult;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ReplenishOrderPayPresenter extends IPresenter<ReplenishOrderPayContact.View> implements ReplenishOrderPayContact.Presenter {
    public ReplenishOrderPayPresenter(ReplenishOrderPayContact.View view) {
        super(view);
    }

    @Override
    public void replenishmentPayNow(RequestBody body) {
        // Loads the order details, which are handed to showOrderInfo for display.
        getProductApiService()
                .replenishmentPayNow(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<ReplenishOrderPayInfo>(mView) {
                    @Override
                    protected void onSuccess(ReplenishOrderPayInfo data) {
                        mView.showOrderInfo(data);
                    }
                });
    }

    @Override
    public void payReplenishOrder(RequestBody body) {
        // Calls immediatePay rather than replenishmentPayNow, and passes its ReplenishPayResult to
        // showPayInfo.
        getProductApiService()
                .immediatePay(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<ReplenishPayResult>(mView) {
                    @Override
                    protected void onSuccess(ReplenishPayResult data) {
                        mView.showPayInfo(data);
                    }
                });
    }
}
