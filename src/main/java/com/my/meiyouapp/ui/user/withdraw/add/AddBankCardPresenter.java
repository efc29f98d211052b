/*
 * Presenter for the add-bank-card screen. Each public method sends one request through an API
 * service, runs it on the IO scheduler, delivers the result on the Android main thread and ties
 * the subscription to the view with bindAutoDispose, so it is dropped when the view goes away.
 * Results reach the screen only through calls on mView, and the class adds no fields of its own.
 */
package com.my.meiyouapp.ui.user.withdraw.add;

import android.text.TextUtils;

import com.my.meiyouapp.bean.Agreement;
import com.my.meiyouapp.bean.BankListInfo;
import com.my.meiyouapp.bean.BaseData;
import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class AddBankCardPresenter extends IPresenter<AddBankCardContact.View> implements AddBankCardContact.Presenter {
    /**
     * Package-private, so only code in this package can build the presenter; the view is passed up
     * to IPresenter.
     */
    AddBankCardPresenter(AddBankCardContact.View view) {
        super(view);
    }


    @Override
    public void getBankListInfo() {
        // The bank list goes straight to the view; onError is not overridden, so any error
        // handling comes from ICommonSubscriber.
        getUserApiService().getBankListInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<BankListInfo>(mView) {
                    @Override
                    protected void onSuccess(BankListInfo bankListInfo) {
                        mView.showBankListInfo(bankListInfo);
                    }
                });

    }

    @Override
    public void AddBankCard(RequestBody body) {
        getUserApiService().addBankCard(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData emptyData) {

                    }

                    // Overrides onNext without calling super, so the raw BaseData envelope is
                    // inspected here and whatever the base class does in onNext is bypassed. Code
                    // "1" means the card was added; any other code, including null, sends the
                    // server message to addFail. The empty onSuccess above takes no part in this
                    // outcome.
                    @Override
                    public void onNext(BaseData<EmptyData> emptyDataBaseData) {
                        if (TextUtils.equals(emptyDataBaseData.getCode(), "1"))
                            mView.addSuccess();
                        else
                            mView.addFail(emptyDataBaseData.getMsg());
                    }
                });
    }

    @Override
    public void getVerifyCode(RequestBody body) {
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
    public void getAgreement(RequestBody body) {
        getApiService().getAgreement(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<Agreement>(mView) {
                    @Override
                    protected void onSuccess(Agreement data) {
                        mView.showAgreeUrl(data);
                    }
                });
    }
}
