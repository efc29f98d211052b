/*
 * Sends the two refund requests through getApiService and hands each parsed result to the view.
 * Each call subscribes on the IO scheduler and delivers on the Android main thread, so the view
 * methods can update widgets. The subscription is tied to the view's auto-dispose scope.
 * ICommonSubscriber is given mView, and only onSuccess is overridden here.
 */
package com.my.meiyouapp.ui.user.order.refund;

import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.bean.RefundDetail;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RefundDetailPresenter extends IPresenter<RefundDetailContact.View> implements RefundDetailContact.Presenter {


    /**
     * Package-private; RefundDetailActivity creates it in setPresenter with itself as the view.
     */
    RefundDetailPresenter(RefundDetailContact.View view) {
        super(view);
    }

    @Override
    public void shippingRefundDetail(RequestBody body) {
        getApiService().shippingRefundDetail(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<RefundDetail>(mView) {
                    @Override
                    protected void onSuccess(RefundDetail refundDetail) {
                        // refundDetail may be null, and showRefundApply then returns without
                        // changing the screen.
                        mView.showRefundApply(refundDetail);
                    }
                });
    }

    @Override
    public void shippingRefundAgentVerify(RequestBody body) {
        getApiService().shippingRefundAgentVerify(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData emptyData) {
                        // Ends the screen with RESULT_OK through showVerify.
                        mView.showVerify(emptyData);
                    }
                });
    }

}
