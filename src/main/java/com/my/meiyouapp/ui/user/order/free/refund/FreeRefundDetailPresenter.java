/*
 * Fetches one refund's details from the API service and hands the parsed RefundDetail to the
 * view's showRefundApply callback.
 */
package com.my.meiyouapp.ui.user.order.free.refund;

import com.my.meiyouapp.bean.RefundDetail;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class FreeRefundDetailPresenter extends IPresenter<FreeRefundDetailContact.View> implements FreeRefundDetailContact.Presenter {

    FreeRefundDetailPresenter(FreeRefundDetailContact.View view) {
        super(view);
    }

    @Override
    public void refundDetail(RequestBody body) {
        // The request runs on the IO scheduler and delivers on the main thread, and
        // bindAutoDispose ties the subscription to the view's lifecycle. Only the success path is
        // written here; every other outcome is handled inside ICommonSubscriber.
        getApiService().refundDetail(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<RefundDetail>(mView) {
                    @Override
                    protected void onSuccess(RefundDetail refundDetail) {
                        mView.showRefundApply(refundDetail);
                    }
                });
    }
}
