/*
 * Fetches the user's contract info from the user API service and hands the parsed result to the
 * view.
 */
package com.my.meiyouapp.ui.user.contract;

import com.my.meiyouapp.bean.ContractInfo;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class UserContractPresenter extends IPresenter<UserContractContact.View> implements UserContractContact.Presenter {

    /**
     * Package-private, so it is created by the activity's setPresenter in the same package.
     */
    UserContractPresenter(UserContractContact.View view) {
        super(view);
    }

    @Override
    public void getContractInfo(RequestBody body) {
        // The call runs on the io scheduler and delivers on the main thread, so showContractInfo
        // can touch views. The view's AutoDispose binding ends the subscription with the view's
        // lifecycle, so a late response does not reach a destroyed screen.
        getUserApiService().getContractInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<ContractInfo>(mView) {
                    @Override
                    protected void onSuccess(ContractInfo contractInfo) {
                        mView.showContractInfo(contractInfo);
                    }
                });
    }
}
