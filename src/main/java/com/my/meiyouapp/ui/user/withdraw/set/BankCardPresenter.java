package com.my.meiyouapp.ui.user.withdraw.set;

import com.my.meiyouapp.bean.BaseData;
import com.my.meiyouapp.bean.BindPhone;
import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.bean.MyBankCardListInfo;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Sends each bank-card request through the API services and reports results back to the view.
 * Every call runs its request on the io scheduler, delivers on the Android main thread, and is
 * converted with the view's bindAutoDispose before subscribing. ICommonSubscriber receives the
 * response, and each onSuccess override forwards the payload to one view method: list data to
 * onSetAdapter, unbinding to showBankStatus, codes to verifyCodeResult or showCreateMember, and
 * phone binding to showBindPhone.
 */
public class BankCardPresenter extends IPresenter<BankCardContact.View> implements BankCardContact.Presenter {

    BankCardPresenter(BankCardContact.View view) {
        super(view);
    }

    @Override
    public void getMyBankCardListInfo(RequestBody body) {
        // The list call updates the view in two ways: onNext pushes auth status and the
        // pay-password URL and phone, and onSuccess pushes the card list.
        getUserApiService()
                .getMyBankCardListInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<MyBankCardListInfo>(mView) {
                    @Override
                    public void onNext(BaseData<MyBankCardListInfo> myBankCardListInfo) {
                        // The base handling runs first, then the auth status, URL and phone are
                        // read from the same response envelope.
                        super.onNext(myBankCardListInfo);
                        mView.showAuthStatus(myBankCardListInfo.getData().getAllinpay_auth_status());
                        mView.showPayPwdStatus(myBankCardListInfo.getData().getApp_allinpay_set_url(), myBankCardListInfo.getData().getPhone());
                    }

                    @Override
                    protected void onSuccess(MyBankCardListInfo t) {
                        // Hands the whole list to the view in one batch and then calls
                        // onShowNoMore(1).
                        mView.onSetAdapter(t.getList());
                        mView.onShowNoMore(1);

                    }
                });
    }

    @Override
    public void untyingBankCard(RequestBody body) {
        getUserApiService()
                .untyingBankCard(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData data) {
                        mView.showBankStatus();
                    }
                });
    }

    @Override
    public void getVerifyCode(RequestBody body) {
        // Unlike the other calls, this one goes through getApiService rather than
        // getUserApiService.
        getApiService()
                .getVerifyCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData data) {
                        mView.verifyCodeResult();
                    }
                });
    }

    @Override
    public void createMember(RequestBody body) {
        // Success triggers showCreateMember, which dismisses the loading dialog the activity
        // showed before this call.
        getUserApiService()
                .createMember(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData data) {
                        mView.showCreateMember();

                    }
                });
    }

    @Override
    public void bindPhone(RequestBody body) {
        // The returned BindPhone is passed on unchanged; the view decides from it whether a
        // contract must be signed first.
        getUserApiService()
                .bindPhone(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<BindPhone>(mView) {
                    @Override
                    protected void onSuccess(BindPhone bindPhone) {
                        mView.showBindPhone(bindPhone);
                    }
                });
    }
}
