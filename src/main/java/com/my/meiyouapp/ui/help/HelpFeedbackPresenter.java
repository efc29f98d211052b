/*
 * Runs the two network calls of the help and feedback screen. Each call subscribes on the IO
 * scheduler, observes on the main thread and hands its success data back to the view.
 * bindAutoDispose ties each subscription to the view's lifecycle. ICommonSubscriber receives the
 * view and handles the non-success paths.
 */
package com.my.meiyouapp.ui.help;

import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.bean.Feedback;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * desc: 帮助和反馈的管理者
 */
public class HelpFeedbackPresenter extends IPresenter<HelpFeedbackContact.View>
        implements HelpFeedbackContact.Presenter {
    public HelpFeedbackPresenter(HelpFeedbackContact.View view) {
        super(view);
    }

    @Override
    public void feedbackPost(RequestBody body) {
        // A successful post carries EmptyData, so only the fact of success is passed back to the
        // view.
        getUserApiService().feedbackPost(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData emptyData) {
                        mView.feedbackSuccess();
                    }
                });
    }

    @Override
    public void helpFeedback(RequestBody body) {
        // One response holds both the help topics and the user's feedback history.
        getUserApiService().helpFeedback(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<Feedback>(mView) {
                    @Override
                    protected void onSuccess(Feedback feedback) {
                        mView.feedbackList(feedback);
                    }
                });
    }
}
