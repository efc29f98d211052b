/*
 * A presenter that loads performance and rebate data. myPerformance sends the request body to the
 * user API on an IO thread and delivers the result on the main thread. The subscription is
 * disposed automatically with the view's lifecycle.
 */
package com.my.meiyouapp.ui.main.tab.achievement;

import com.my.meiyouapp.bean.WithdrawRebate;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class WithdrawRebatePresenter extends IPresenter<WithdrawRebateContact.View>
        implements WithdrawRebateContact.Presenter {

    WithdrawRebatePresenter(WithdrawRebateContact.View view) {
        super(view);
    }

    @Override
    public void myPerformance(RequestBody requestBody) {
        getUserApiService().myPerformance(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<WithdrawRebate>(mView, true) {
                    @Override
                    protected void onSuccess(WithdrawRebate value) {
                        // On success, the view first gets the list, then the page count for its
                        // no-more-data state, and then the whole object for the commission totals.
                        mView.onSetAdapter(value.getList());
                        mView.onShowNoMore(value.getPage_count());
                        mView.showProfitCommission(value);
                    }
                });

    }
}
