/*
 * Sends the list and cancel requests on the I/O scheduler and delivers their results on the
 * Android main thread. Both subscriptions are bound to the view through autodispose.
 */
package com.my.meiyouapp.ui.user.allocation.friends.list;

import com.my.meiyouapp.bean.AllocationOrder;
import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class AllocationFriendsOrderPresenter extends IPresenter<AllocationFriendsOrderContact.View> implements AllocationFriendsOrderContact.Presenter {

    public AllocationFriendsOrderPresenter(AllocationFriendsOrderContact.View view) {
        super(view);
    }

    @Override
    public void allotOrder(RequestBody requestBody) {
        getProductApiService().allotOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<AllocationOrder>(mView, true) {
                    @Override
                    protected void onSuccess(AllocationOrder allocationOrder) {
                        mView.onSetAdapter(allocationOrder.getList());
                        mView.onShowNoMore(allocationOrder.getPage_count());
                    }
                });
    }

    @Override
    public void cancelAllotOrder(RequestBody requestBody) {
        getProductApiService().cancelAllotOrder(requestBody)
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
}
