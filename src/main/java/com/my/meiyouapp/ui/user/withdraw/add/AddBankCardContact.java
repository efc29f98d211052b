/*
 * Pairs the bank card screen's View callbacks with Presenter requests: each request body goes out
 * through the presenter, and its reply comes back through the matching View method.
 */
package com.my.meiyouapp.ui.user.withdraw.add;

import com.my.meiyouapp.bean.Agreement;
import com.my.meiyouapp.bean.BankListInfo;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface AddBankCardContact {

     interface View extends IBaseView<Presenter>{
        void showBankListInfo(BankListInfo info);
        void addSuccess();
        void addFail(String message);
        void verifyCodeResult();
        void showAgreeUrl(Agreement agreement);
    }

    interface Presenter extends IBasePresenter{
        void getBankListInfo();
        void getVerifyCode(RequestBody body);
        void AddBankCard(RequestBody body);
        void getAgreement(RequestBody requestBody);
    }
}
