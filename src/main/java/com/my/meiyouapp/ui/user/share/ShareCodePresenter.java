/*
 * Presenter that fetches promotion share info. It sends the body through the API service on the IO
 * scheduler, switches to the main thread and binds the subscription with the view's
 * bindAutoDispose. On success it passes the data to showShareInfo. The constructor is
 * package-private, so only code in this package, such as ShareCodeActivity, can create it.
 */
package com.my.meiyouapp.ui.user.share;

import com.my.meiyouapp.bean.ShareInfo;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ShareCodePresenter extends IPresenter<ShareCodeContact.View> implements ShareCodeContact.Presenter {

  ShareCodePresenter(ShareCodeContact.View view) {
    super(view);
  }

  @Override
  public void sharePromotion(RequestBody obj) {
    getApiService()
      .sharePromotion(obj)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .as(mView.bindAutoDispose())
      .subscribe(new ICommonSubscriber<ShareInfo>(mView) {
        @Override
        protected void onSuccess(ShareInfo data) {
          mView.showShareInfo(data);
        }
      });
  }
}
