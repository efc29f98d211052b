/*
 * Sends allocation-order requests and routes each successful response back to the view. Every
 * method builds the same RxJava chain: the request runs on the io scheduler, results arrive on the
 * Android main thread, and bindAutoDispose ties the subscription to the view's lifecycle. An
 * ICommonSubscriber then forwards the result to one view callback in onSuccess, and anything other
 * than success is left to that subscriber. allotOrder loads a page of orders, refuse and agree
 * both end in receiptSuccess, and getVerifyCode goes through getApiService rather than
 * getProductApiService.
 */
package com.my.meiyouapp.ui.user.allocation.apply.get;

import com.my.meiyouapp.bean.AllocationOrder;
import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class AllocationGetOrderPresenter extends IPresenter<AllocationGetOrderContact.View> implements AllocationGetOrderContact.Presenter {


    public AllocationGetOrderPresenter(AllocationGetOrderContact.View view) {
        super(view);
    }

    @Override
    public void allotOrder(RequestBody requestBody) {
        // Loads one page of orders. Unlike the other three calls, its subscriber gets a second
        // argument of true.
        getProductApiService().allotOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<AllocationOrder>(mView, true) {


                    @Override
                    protected void onSuccess(AllocationOrder allocationOrder) {
                        // The list goes to the adapter before the page count, so onShowNoMore runs
                        // after the rows are set.
                        mView.onSetAdapter(allocationOrder.getList());
                        mView.onShowNoMore(allocationOrder.getPage_count());
                    }
                });
    }

    @Override
    public void refuseAllotOrder(RequestBody requestBody) {
        getProductApiService().refuseAllotOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {


                    @Override
                    protected void onSuccess(EmptyData emptyData) {
                        // Refusal and approval both report through receiptSuccess, so the view
                        // cannot tell which one succeeded.
                        mView.receiptSuccess();
                    }
                });
    }

    @Override
    public void agreeAllotOrder(RequestBody requestBody) {
        getProductApiService().agreeAllotOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {


                    @Override
                    protected void onSuccess(EmptyData emptyData) {
                        mView.receiptSuccess();
                    }
                });
    }

    @Override
    public void getVerifyCode(RequestBody requestBody) {
        // The verification code is requested from the general API service, not the product service
        // used by the other three calls.
        getApiService().getVerifyCode(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {


                    @Override
                    protected void onSuccess(EmptyData basicData) {
                        mView.verifyCodeResult();
                    }
                });
    }
}
