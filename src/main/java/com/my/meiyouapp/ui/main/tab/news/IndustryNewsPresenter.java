/*
 * Fetches one page of industry news from the API service and hands the result back to the view.
 */
package com.my.meiyouapp.ui.main.tab.news;

import com.my.meiyouapp.bean.IndustryNews;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class IndustryNewsPresenter extends IPresenter<IndustryNewsContact.View> implements
        IndustryNewsContact.Presenter {

    IndustryNewsPresenter(IndustryNewsContact.View view) {
        super(view);
    }

    @Override
    public void getIndustryNews(RequestBody requestBody) {
        // The request runs on the IO scheduler and its result is delivered on the main thread.
        // as(mView.bindAutoDispose()) ties the subscription to the view so that it is disposed
        // along with it. On success, the page's list goes to onSetAdapter before the total page
        // count goes to onShowNoMore.
        getApiService().getIndustryNews(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<IndustryNews>(mView, true) {
                    @Override
                    protected void onSuccess(IndustryNews industryNews) {
                        mView.onSetAdapter(industryNews.getNews_list());
                        mView.onShowNoMore(industryNews.getPage_count());
                    }
                });
    }
}
