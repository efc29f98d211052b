/*
 * Declares the user tab contract. The presenter fetches tab user info from a request body, and the
 * view receives either tab user info or store info in return.
 */
package com.my.meiyouapp.ui.main.tab.user;

import com.my.meiyouapp.bean.StoreInfo;
import com.my.meiyouapp.bean.TabUserInfo;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface UserContact {
    interface Presenter extends IBasePresenter {
        void getTabUserInfo(RequestBody requestBody);
    }

    interface View extends IBaseView<Presenter> {
        void showTabUserInfo(TabUserInfo tabUserInfo);

        void showStoreInfo(StoreInfo storeInfo);
    }
}
