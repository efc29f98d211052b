/*
 * Runs the two network calls for the sent-allocation list on the io scheduler and delivers their
 * results on the main thread, tied to the view's lifecycle through bindAutoDispose. A loaded page
 * goes to onSetAdapter, and its page_count goes to onShowNoMore. A successful cancel is reported
 * through receiptSuccess. Error handling is left to ICommonSubscriber.
 */
package com.my.meiyouapp.ui.user.allocation.apply.send;

import com.my.meiyouapp.bean.AllocationOrder;
import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class AllocationSendOrderPresenter extends IPresenter<AllocationSendOrderContact.View> implements AllocationSendOrderContact.Presenter {

    public AllocationSendOrderPresenter(AllocationSendOrderContact.View view) {
        super(view);
    }

    @Override
    public void allotOrder(RequestBody body) {
        getProductApiService().allotOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<AllocationOrder>(mView, true) {
                    @Override
                    protected void onSuccess(AllocationOrder allocationOrder) {
                        mView.onSetAdapter(allocationOrder.getList());
                        // page_count lets the view decide whether more pages remain after this
                        // one.
                        mView.onShowNoMore(allocationOrder.getPage_count());
                    }
                });
    }

    @Override
    public void cancelAllotOrder(RequestBody body) {
        getProductApiService().cancelAllotOrder(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData emptyData) {
                        // The view then hides the loading dialog that the adapter opened and
                        // reloads the list.
                        mView.receiptSuccess();
                    }
                });

    }
}
