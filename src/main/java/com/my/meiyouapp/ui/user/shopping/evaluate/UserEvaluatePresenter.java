/*
 * Loads one page of evaluations: the request runs on the IO scheduler, and the result is delivered
 * on the main thread. The subscription is tied to the view's lifecycle through bindAutoDispose. On
 * success the page rows, the page count and the evaluation counts go back to the view.
 */
package com.my.meiyouapp.ui.user.shopping.evaluate;

import com.my.meiyouapp.bean.UserEvaluate;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class UserEvaluatePresenter extends IPresenter<UserEvaluateContact.View> implements
        UserEvaluateContact.Presenter {


    UserEvaluatePresenter(UserEvaluateContact.View view) {
        super(view);
    }

    @Override
    public void evaluateList(RequestBody body) {
        getUserApiService()
                .evaluateList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<UserEvaluate>(mView) {
                    @Override
                    protected void onSuccess(UserEvaluate s) {
                        // Rows are added before onShowNoMore receives the page count and before
                        // the labels are updated.
                        mView.onSetAdapter(s.getList());
                        mView.onShowNoMore(s.getPage_count());
                        mView.showEvaluateAmount(s);
                    }
                });
    }
}
