/*
 * Sends the two replenishment requests through the product API service and hands each successful
 * result to the view.
 */
package com.my.meiyouapp.ui.user.allocation.apply.up.apply;

import com.my.meiyouapp.bean.AllotApply;
import com.my.meiyouapp.bean.AllotApplyTip;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class AllocationProductPresenter extends IPresenter<AllocationProductContact.View> implements AllocationProductContact.Presenter {

    public AllocationProductPresenter(AllocationProductContact.View view) {
        super(view);
    }

    @Override
    public void getReplenishInfo(RequestBody json) {
        // The call runs on the IO scheduler and its result arrives on the main thread;
        // bindAutoDispose ties the subscription to the view so it is disposed with it. On success
        // the info goes to showReplenishInfo.
        getProductApiService().allotApply(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<AllotApply>(mView) {
                    @Override
                    protected void onSuccess(AllotApply allotApply) {
                        mView.showReplenishInfo(allotApply);
                    }
                });
    }

    @Override
    public void allotApplyPost(RequestBody json) {
        // Uses the same threading and disposal as getReplenishInfo; the returned tip goes to
        // checkSuccess, which hides the loading dialog and shows the tip.
        getProductApiService().allotApplyPost(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<AllotApplyTip>(mView) {
                    @Override
                    protected void onSuccess(AllotApplyTip allotApply) {
                        mView.checkSuccess(allotApply);
                    }
                });
    }

}
