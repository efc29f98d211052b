/*
 * Posts the top-up request on an IO thread and handles the reply on the main thread, passing the
 * returned pay info to the view's showPayInfo. The subscription ends with the view's lifecycle
 * through bindAutoDispose. The constructor is package-private, so only classes in this package,
 * such as UserCarriageActivity, can create the presenter.
 */
package com.my.meiyouapp.ui.user.recharge;

import com.my.meiyouapp.bean.ReplenishPayResult;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class UserCarriagePresenter extends IPresenter<UserCarriageContact.View> implements UserCarriageContact.Presenter {
    UserCarriagePresenter(UserCarriageContact.View view) {
        super(view);
    }

    @Override
    public void chargeCarriage(RequestBody requestBody) {
        getUserApiService().goRecharge(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<ReplenishPayResult>(mView) {
                    @Override
                    protected void onSuccess(ReplenishPayResult replenishPayResult) {
                        mView.showPayInfo(replenishPayResult);
                    }
                });
    }
}
