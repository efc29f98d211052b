/*
 * Pairs the password reset screen's two success callbacks with the presenter's two requests, each
 * of which takes a ready-built request body.
 */
package com.my.meiyouapp.ui.user.forget;

import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface ForgetPwdContact {
    interface View extends IBaseView<Presenter> {
        void codeSendSuccess();

        void resetSuccess();
    }

    interface Presenter extends IBasePresenter {
        void getVerifyCode(RequestBody args);

        void resetUserPwd(RequestBody args);
    }
}
