/*
 * Sends the cash-out screen's four network requests and passes each successful result back to the
 * view. Every method follows the same chain: the request runs on the io scheduler, its result is
 * delivered on the Android main thread, and the subscription is tied to the view through
 * bindAutoDispose. An ICommonSubscriber built with the view receives the result, and only its
 * onSuccess is overridden here. withdraw and withdrawRequest go through the user API service,
 * while getVerifyCode and getAgreement go through the general API service.
 */
package com.my.meiyouapp.ui.user.withdraw.cashout;

import com.my.meiyouapp.bean.Agreement;
import com.my.meiyouapp.bean.CashOutInfo;
import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class CashOutPresenter extends IPresenter<CashOutContact.View> implements CashOutContact.Presenter {
    /**
     * Package-private, so only code in this package can build the presenter.
     */
    CashOutPresenter(CashOutContact.View mView) {
        super(mView);
    }

    @Override
    public void withdraw(RequestBody body) {
        // Fetches the cash-out information and hands the whole CashOutInfo to showCashOut.
        getUserApiService().withdraw(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<CashOutInfo>(mView) {
                    @Override
                    protected void onSuccess(CashOutInfo cashOutInfo) {
                        mView.showCashOut(cashOutInfo);
                    }
                });
    }

    @Override
    public void getVerifyCode(RequestBody body) {
        // The response has no content (EmptyData), so success is signalled only by calling
        // verifyCodeResult.
        getApiService().getVerifyCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData emptyData) {
                        mView.verifyCodeResult();
                    }
                });
    }

    @Override
    public void withdrawRequest(RequestBody body) {
        // Sends the withdrawal itself; the EmptyData result is dropped, and showWithdraw is the
        // only sign that it succeeded.
        getUserApiService().withdrawRequest(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData emptyData) {
                        mView.showWithdraw();
                    }
                });
    }

    @Override
    public void getAgreement(RequestBody body) {
        // Loads the agreement and passes it to showAgreeUrl.
        getApiService().getAgreement(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<Agreement>(mView) {
                    @Override
                    protected void onSuccess(Agreement agreement) {
                        mView.showAgreeUrl(agreement);
                    }
                });
    }
}
