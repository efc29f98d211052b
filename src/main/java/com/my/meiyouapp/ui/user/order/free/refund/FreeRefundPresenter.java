/*
 * Sends a refund application built by the caller and, on success, tells the view to show its
 * success state.
 */
package com.my.meiyouapp.ui.user.order.free.refund;

import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class FreeRefundPresenter extends IPresenter<FreeRefundContact.View> implements FreeRefundContact.Presenter {
    FreeRefundPresenter(FreeRefundContact.View view) {
        super(view);
    }

    @Override
    public void refundApply(RequestBody body) {
        // Threading and lifecycle binding match the detail request. The response body carries no
        // data (EmptyData), so success alone triggers showSuccessStatus.
        getApiService().refundApply(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData emptyData) {
                        mView.showSuccessStatus();
                    }
                });
    }
}
