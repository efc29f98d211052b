/*
 * Sends the replenish-order requests for the view and routes each successful reply back to it.
 * Every call runs the request on an io thread, delivers the result on the main thread, and is tied
 * to the view's lifecycle through bindAutoDispose. Only onSuccess is overridden here. The list
 * reply feeds the adapter, while the cancel and receipt replies carry EmptyData and only tell the
 * view which action succeeded.
 */
package com.my.meiyouapp.ui.user.order;

import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.bean.ReplenishOrder;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ReplenishOrderPresenter extends IPresenter<ReplenishOrderContact.View> implements ReplenishOrderContact.Presenter {


    public ReplenishOrderPresenter(ReplenishOrderContact.View view) {
        super(view);
    }

    @Override
    public void getReplenishOrderInfo(RequestBody body) {
        getUserApiService().getReplenishOrderInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<ReplenishOrder>(mView, true) {
                    @Override
                    protected void onSuccess(ReplenishOrder response) {
                        // The rows are handed to the adapter first, then onShowNoMore receives the
                        // server's page count to update the paging state.
                        mView.onSetAdapter(response.getList());
                        mView.onShowNoMore(response.getPage_count());
                    }
                });
    }

    @Override
    public void cancelReplenishOrder(RequestBody body) {
        getUserApiService().cancelReplenishOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData response) {
                        // The fragment reacts by closing its loading dialog and reloading the
                        // list.
                        mView.cancelSuccess();
                    }
                });
    }

    @Override
    public void receiptReplenishOrder(RequestBody body) {
        getUserApiService().receiptReplenishOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData response) {
                        mView.receiptSuccess();
                    }
                });
    }
}
