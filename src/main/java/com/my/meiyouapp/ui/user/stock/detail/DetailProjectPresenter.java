/*
 * Loads one page of inventory records for the detail screen and hands the result to its view on
 * the main thread.
 */
package com.my.meiyouapp.ui.user.stock.detail;

import com.my.meiyouapp.bean.InvertoryDetail;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

class DetailProjectPresenter extends IPresenter<DetailProjectContact.View> implements DetailProjectContact.Presenter {

    DetailProjectPresenter(DetailProjectContact.View view) {
        super(view);
    }

    @Override
    public void inventoryRecordList(RequestBody requestBody) {
        // The request runs on the io scheduler and its result is observed on the main thread
        // because the view methods touch widgets; the as() step binds the subscription to the
        // view's auto-dispose hook.
        getUserApiService().inventoryRecordList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<InvertoryDetail>(mView, true) {
                    @Override
                    protected void onSuccess(InvertoryDetail serviceProject) {
                        // Rows go to the adapter first, then page_count sets the no-more-data
                        // state, and only then does the full object reach showServiceProject.
                        mView.onSetAdapter(serviceProject.getList());
                        mView.onShowNoMore(serviceProject.getPage_count());
                        mView.showServiceProject(serviceProject);
                    }
                });
    }
}
