/*
 * Sends the two exchange requests on the IO scheduler and handles their results on the main
 * thread, disposed automatically with the view through bindAutoDispose. A successful list load
 * hands the products to the view's onSetAdapter and then the agent authorization info to
 * showServiceProject. A successful exchange only signals the view; its EmptyData result is not
 * read. Failures go to ICommonSubscriber, which receives the view to report through.
 */
package com.my.meiyouapp.ui.user.stock.change;

import com.my.meiyouapp.bean.ChangeProject;
import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

class ChangeProjectPresenter extends IPresenter<ChangeProjectContact.View> implements ChangeProjectContact.Presenter {

    ChangeProjectPresenter(ChangeProjectContact.View view) {
        super(view);
    }

    @Override
    public void exchangeProductList(RequestBody requestBody) {
        getUserApiService().exchangeProductList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<ChangeProject>(mView, true) {
                    @Override
                    protected void onSuccess(ChangeProject data) {
                        // Products go in before the agent info, so the list is filled before the
                        // header that describes the agent.
                        mView.onSetAdapter(data.getExchange_product_list());
                        mView.showServiceProject(data.getAgent_auth_info());
                    }
                });
    }

    @Override
    public void exchangeProduct(RequestBody requestBody) {
        getUserApiService().exchangeProduct(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView, true) {
                    @Override
                    protected void onSuccess(EmptyData data) {
                        // Nothing from the response is passed on; the view decides what follows a
                        // successful exchange.
                        mView.showExchangeSuccess();
                    }
                });
    }
}
