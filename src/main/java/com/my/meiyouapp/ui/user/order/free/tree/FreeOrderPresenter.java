/*
 * Runs the two network calls behind the free-order list. Each runs on the IO scheduler, delivers
 * on the main thread and is bound to the view's lifecycle. A list result goes into the view's
 * adapter and paging state, and a confirmed receipt is reported through receiptSuccess.
 */
package com.my.meiyouapp.ui.user.order.free.tree;

import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.bean.MallOrder;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class FreeOrderPresenter extends IPresenter<FreeOrderContact.View> implements FreeOrderContact.Presenter {
    public FreeOrderPresenter(FreeOrderContact.View view) {
        super(view);
    }

    @Override
    public void getOrdersList(RequestBody body) {
        // Only this request passes true to ICommonSubscriber; what that flag changes is decided
        // inside ICommonSubscriber.
        getProductApiService().getOrdersList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<MallOrder>(mView, true) {
                    @Override
                    protected void onSuccess(MallOrder mallOrder) {
                        // Rows are added first. Then onShowNoMore receives the server's page count
                        // so the view can decide whether more pages remain.
                        mView.onSetAdapter(mallOrder.getList());
                        mView.onShowNoMore(mallOrder.getPage_count());
                    }
                });
    }

    @Override
    public void confirmReceiptFreeOrder(RequestBody body) {
        // Only success calls back, which is why the fragment closes its loading dialog inside
        // receiptSuccess.
        getProductApiService().confirmReceiptFreeOrder(body)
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
