/*
 * Fetches the cash-out records for one request body on the io scheduler and delivers the result on
 * the main thread, tied to the view's lifecycle. On success it sends the whole response to
 * showCashOutDetails and then its list to onSetAdapter. The subscriber is built with the view and
 * a true flag, which the base subscriber uses.
 */
package com.my.meiyouapp.ui.user.withdraw.cashout.details;

import com.my.meiyouapp.bean.CashOutDetails;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class CashOutDetailsPresenter extends IPresenter<CashOutDetailsContact.View>
        implements CashOutDetailsContact.Presenter {

    public CashOutDetailsPresenter(CashOutDetailsContact.View mView) {
        super(mView);
    }

    @Override
    public void getCashOutDetails(RequestBody body) {
        getUserApiService().withdrawRecord(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<CashOutDetails>(mView, true) {

                    @Override
                    protected void onSuccess(CashOutDetails cashOutDetails) {
                        // The header is filled before the list is set, so the month label and
                        // total appear with the records.
                        mView.showCashOutDetails(cashOutDetails);
                        mView.onSetAdapter(cashOutDetails.getList());
                    }
                });
    }
}
