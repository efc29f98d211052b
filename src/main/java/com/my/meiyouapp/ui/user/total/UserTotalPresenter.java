/*
 * Fetches one page of score totals and passes the response unchanged to the view's showTotalList.
 */
package com.my.meiyouapp.ui.user.total;

import com.my.meiyouapp.bean.TotalList;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class UserTotalPresenter extends IPresenter<UserTotalContact.View> implements UserTotalContact.Presenter {

    UserTotalPresenter(UserTotalContact.View view) {
        super(view);
    }

    @Override
    public void getTotalList(RequestBody requestBody) {
        // The request runs on the io scheduler and the callback on the main thread because
        // showTotalList updates widgets; the subscription is bound through the view's auto-dispose
        // hook.
        getUserApiService().getTotalList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<TotalList>(mView, true) {
                    @Override
                    protected void onSuccess(TotalList totalList) {
                        mView.showTotalList(totalList);
                    }
                });
    }
}
