/*
 * Loads one page of feedback over the user API on an IO thread and delivers it to the view on the
 * main thread. The page's items go to onSetAdapter, and the page count goes to onShowNoMore.
 */
package com.my.meiyouapp.ui.help.feedback;

import com.my.meiyouapp.bean.FeedbackList;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class UserFeedbackPresenter extends IPresenter<UserFeedbackContact.View> implements UserFeedbackContact.Presenter {

    UserFeedbackPresenter(UserFeedbackContact.View view) {
        super(view);
    }

    @Override
    public void feedbackList(RequestBody params) {
        // The subscription is tied to the view's lifecycle through bindAutoDispose, so it is
        // dropped when the view goes away; errors go to ICommonSubscriber's handling with the
        // view.
        getUserApiService().feedbackList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(mView.bindAutoDispose()).subscribe(new ICommonSubscriber<FeedbackList>(mView) {
            @Override
            protected void onSuccess(FeedbackList result) {
                // The items are added before the page count is reported, so the list already holds
                // this page when the no-more state is decided.
                mView.onSetAdapter(result.getList());
                mView.onShowNoMore(result.getPage_count());
            }
        });
    }
}
