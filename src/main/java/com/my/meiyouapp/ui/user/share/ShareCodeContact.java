/*
 * Contract for the share-code screen. The presenter requests promotion share info with a request
 * body, and the view is handed the resulting ShareInfo.
 */
package com.my.meiyouapp.ui.user.share;

import com.my.meiyouapp.bean.ShareInfo;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface ShareCodeContact {
  interface Presenter extends IBasePresenter {
    void sharePromotion(RequestBody obj);
  }

  interface View extends IBaseView<Presenter> {
    void showShareInfo(ShareInfo info);
  }
}
