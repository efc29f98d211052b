/*
 * Pairs the detail screen's two roles: the presenter's freeReceive takes a request body, and the
 * view receives the resulting FreeReceive through showProductDetail.
 */
package com.my.meiyouapp.ui.user.shopping.detail;

import com.my.meiyouapp.bean.FreeReceive;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface GoodDetailContact {
    interface View extends IBaseView<Presenter> {

        void showProductDetail(FreeReceive freeReceive);

    }

    interface Presenter extends IBasePresenter {

        void freeReceive(RequestBody body);

    }
}
