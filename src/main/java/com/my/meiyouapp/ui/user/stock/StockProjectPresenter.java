/*
 * Fetches one inventory page. The request runs on the IO scheduler, the result is delivered on the
 * main thread, and the subscription is tied to the view through bindAutoDispose. On success it
 * pushes the rows, the page count and then the whole result for the header to the view.
 */
package com.my.meiyouapp.ui.user.stock;

import com.my.meiyouapp.bean.StockProject;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

class StockProjectPresenter extends IPresenter<StockProjectContact.View> implements StockProjectContact.Presenter {

    StockProjectPresenter(StockProjectContact.View view) {
        super(view);
    }

    @Override
    public void productInventoryList(RequestBody request) {
        getUserApiService().productInventoryList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<StockProject>(mView, true) {
                    @Override
                    protected void onSuccess(StockProject result) {
                        mView.onSetAdapter(result.getList());
                        mView.onShowNoMore(result.getPage_count());
                        mView.onShowTitle(result);
                    }
                });
    }
}
