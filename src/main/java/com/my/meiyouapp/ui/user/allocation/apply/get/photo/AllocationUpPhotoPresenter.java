/*
 * Sends the upload request and reports back. It posts the body on the io scheduler, delivers the
 * result on the main thread, and ties the subscription to the view's lifecycle. Only a successful
 * reply is forwarded to the view, through receiptSuccess.
 */
package com.my.meiyouapp.ui.user.allocation.apply.get.photo;

import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class AllocationUpPhotoPresenter extends IPresenter<AllocationUpPhotoContact.View> implements AllocationUpPhotoContact.Presenter {

    public AllocationUpPhotoPresenter(AllocationUpPhotoContact.View view) {
        super(view);
    }

    @Override
    public void shippingRefundUploadImgPost(RequestBody requestBody) {
        // bindAutoDispose ends the subscription with the view's lifecycle, so a reply that arrives
        // after the screen closes does not reach it.
        getProductApiService().shippingRefundUploadImgPost(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView, true) {
                    @Override
                    protected void onSuccess(EmptyData t) {
                        // Only success is handled here. Other outcomes are left to
                        // ICommonSubscriber, which also receives the view.
                        mView.receiptSuccess();
                    }
                });
    }
}
