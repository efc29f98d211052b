/*
 * Sends delivery refund requests to the backend and hands each result to the view. Each network
 * method follows the same path: the call runs on the RxJava io scheduler and its result is
 * observed on the Android main thread. The stream then passes through the view's bindAutoDispose
 * converter, and an ICommonSubscriber built with the view calls one success method on the view.
 * deleteBanner is the exception: it makes no request and only forwards its data to the view.
 */
package com.my.meiyouapp.ui.user.delivery.refund;

import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.bean.RefundApply;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class DeliveryRefundPresenter extends IPresenter<DeliveryRefundContact.View>
        implements DeliveryRefundContact.Presenter {
    DeliveryRefundPresenter(DeliveryRefundContact.View view) {
        super(view);
    }

    /**
     * Loads the refund application details for the given request body, and the parsed RefundApply
     * goes to showRefundApply.
     */
    @Override
    public void shippingRefundApply(RequestBody args) {
        getApiService().shippingRefundApply(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<RefundApply>(mView) {
                    @Override
                    protected void onSuccess(RefundApply refundApply) {
                        mView.showRefundApply(refundApply);
                    }
                });
    }

    /**
     * Submits the refund application; the response body is empty, so success is reported only
     * through showSuccessCommit.
     */
    @Override
    public void shippingRefundApplyPost(RequestBody args) {
        getApiService().shippingRefundApplyPost(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData emptyData) {
                        mView.showSuccessCommit();
                    }
                });
    }

    @Override
    public void deleteStoreBanner(RequestBody args) {
        getApiService().deleteStoreBanner(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData emptyData) {
                        mView.deleteSuccess();
                    }
                });
    }

    @Override
    public void deleteBanner(JSONObject data) {
        mView.showDeleteInfo(data);
    }
}
