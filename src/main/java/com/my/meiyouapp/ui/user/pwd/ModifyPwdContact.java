/*
 * Pairs the password-change screen with its presenter: the presenter sends the request body and
 * calls modifySuccess on the view once the server accepts it.
 */
package com.my.meiyouapp.ui.user.pwd;

import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface ModifyPwdContact {
    interface View extends IBaseView<Presenter> {
        void modifySuccess();
    }

    interface Presenter extends IBasePresenter {
        void modifyUserPwd(RequestBody requestBody);
    }
}
