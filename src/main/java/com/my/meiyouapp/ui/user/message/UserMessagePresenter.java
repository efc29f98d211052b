/*
 * Sends the three user-message requests and hands each parsed response back to the view. Every
 * call uses the same chain: the request runs on the RxJava io scheduler, and the result is
 * observed on the Android main thread so the view callback may touch widgets. Each subscription is
 * tied to a scope the view supplies through bindAutoDispose. ICommonSubscriber also receives the
 * view, and only onSuccess is overridden here, so failures are left to it.
 */
package com.my.meiyouapp.ui.user.message;

import com.my.meiyouapp.bean.Agreement;
import com.my.meiyouapp.bean.UploadCertificate;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class UserMessagePresenter extends IPresenter<UserMessageContact.View> implements UserMessageContact.Presenter {

    /**
     * Package-private, so only code in this package can create it; the view goes to IPresenter,
     * and the callbacks below reach it through mView.
     */
    UserMessagePresenter(UserMessageContact.View view) {
        super(view);
    }

    @Override
    public void getAgreement(RequestBody data) {
        // getAgreement goes through getApiService, while the other two requests use
        // getUserApiService.
        getApiService().getAgreement(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<Agreement>(mView) {
                    @Override
                    protected void onSuccess(Agreement agreement) {
                        mView.showAgreeUrl(agreement);
                    }
                });
    }

    @Override
    public void getUploadCertificateInfo(RequestBody data) {
        getUserApiService().getUploadCertificateInfo(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<UploadCertificate>(mView) {
                    @Override
                    protected void onSuccess(UploadCertificate uploadCertificate) {
                        mView.showUploadInfo(uploadCertificate);
                    }
                });
    }

    @Override
    public void uploadCertificatePost(RequestBody data) {
        // The result goes to postSuccess, not showUploadInfo, so the view can tell a submit from a
        // fetch.
        getUserApiService().uploadCertificatePost(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<UploadCertificate>(mView) {
                    @Override
                    protected void onSuccess(UploadCertificate uploadCertificate) {
                        mView.postSuccess(uploadCertificate);
                    }
                });
    }
}
