/*
 * Presenter side of the order payment contract. Each method sends the given request body to the
 * product API, runs the call on the IO scheduler, delivers the result on the Android main thread,
 * and ties the subscription to the view's lifecycle through bindAutoDispose. Only successful
 * results are passed to the view here; other outcomes are left to ICommonSubscriber, which is also
 * given the view.
 */
package com.my.meiyouapp.ui.user.shopping.pay;

import com.my.meiyouapp.bean.ReplenishOrderPayInfo;
import com.my.meiyouapp.bean.ReplenishPayResult;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class MallOrderPayPresenter extends IPresenter<MallOrderPayContact.View> implements MallOrderPayContact.Presenter {
    public MallOrderPayPresenter(MallOrderPayContact.View view){
        super(view);
    }
    @Override
    public void freeImmediatePay(RequestBody requestBody) {
        // Submits the payment. showPayInfo runs on the main thread, so the view may update its
        // widgets directly.
        getProductApiService().freeImmediatePay(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<ReplenishPayResult>(mView) {
                    @Override
                    protected void onSuccess(ReplenishPayResult payResult) {
                        mView.showPayInfo(payResult);
                    }
                });
    }

    @Override
    public void getFreeOrderPayInfo(RequestBody requestBody) {
        // Fetches the order's payment info before paying; this result goes to showPay rather than
        // showPayInfo.
        getProductApiService().getFreeOrderPayInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<ReplenishOrderPayInfo>(mView) {
                    @Override
                    protected void onSuccess(ReplenishOrderPayInfo payPrice) {
                        mView.showPay(payPrice);
                    }
                });
    }
}
