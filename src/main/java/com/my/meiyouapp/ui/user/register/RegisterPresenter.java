/*
 * Sends the four register-screen requests and routes each result to the view. Every call
 * subscribes on the IO scheduler, observes on the main thread, and is tied to the view's lifecycle
 * through bindAutoDispose before ICommonSubscriber handles the response. Three requests report
 * only through onSuccess; the agent search instead overrides onNext and branches on the response
 * code itself.
 */
package com.my.meiyouapp.ui.user.register;

import com.my.meiyouapp.bean.AgentList;
import com.my.meiyouapp.bean.Agreement;
import com.my.meiyouapp.bean.BaseData;
import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RegisterPresenter extends IPresenter<RegisterContact.View> implements RegisterContact.Presenter {
    public RegisterPresenter(RegisterContact.View view) {
        super(view);
    }

    @Override
    public void register(RequestBody body) {
        // Registration and agent search use the user API service, while the code and agreement
        // requests use the general API service.
        getUserApiService().register(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData data) {
                        // Reached only on success; the activity hides its loading dialog at that
                        // point.
                        mView.registerSuccess();
                    }
                });
    }

    @Override
    public void getVerifyCode(RequestBody body) {
        getApiService().getVerifyCode(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData data) {
                        mView.codeSendSuccess();
                    }
                });
    }

    @Override
    public void searchAgent(RequestBody body) {
        getUserApiService().searchAgent(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<AgentList>(mView) {
                    // any code other than "1" is reported to the view as "no such user"
                    @Override
                    public void onNext(BaseData<AgentList> data) {
                        if(data.getCode().equals("1")){
                            mView.searchSuccess(data.getData());
                        }else{
                            mView.searchFail();
                        }
                    }

                    // Left empty because this request's result is delivered from the onNext
                    // override above.
                    @Override
                    protected void onSuccess(AgentList data) {

                    }
                });
    }

    @Override
    public void getAgreement(RequestBody body) {
        getApiService().getAgreement(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<Agreement>(mView) {
                    @Override
                    protected void onSuccess(Agreement data) {
                        // Hands the agreement to the view, which keeps only its link.
                        mView.showAgreeUrl(data);
                    }
                });
    }
}
