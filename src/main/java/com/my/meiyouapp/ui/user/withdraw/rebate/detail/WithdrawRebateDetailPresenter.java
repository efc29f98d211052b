/*
 * Sends the buyer commission request and hands the response back to the view.
 */
package com.my.meiyouapp.ui.user.withdraw.rebate.detail;

import com.my.meiyouapp.bean.WithdrawRebateDetail;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class WithdrawRebateDetailPresenter extends IPresenter<WithdrawRebateDetailContact.View> implements WithdrawRebateDetailContact.Presenter {
    public WithdrawRebateDetailPresenter(WithdrawRebateDetailContact.View view) {
        super(view);
    }

    @Override
    public void buyerProfitCommissionRequest(RequestBody body) {
        // The request runs on the io scheduler and delivers on the main thread. It is tied to the
        // view through bindAutoDispose, so it is disposed when the view's lifecycle requires it.
        getUserApiService().buyerProfitCommissionRequest(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<WithdrawRebateDetail>(mView,true) {
                    @Override
                    protected void onSuccess(WithdrawRebateDetail info) {
                        // The rows are passed first, then the page count, so the list knows
                        // whether more pages exist. showProfitCommission runs last and updates the
                        // total and the product names.
                        mView.onSetAdapter(info.getProfit_list());
                        mView.onShowNoMore(info.getPage_count());
                        mView.showProfitCommission(info);
                    }
                });
    }
}
