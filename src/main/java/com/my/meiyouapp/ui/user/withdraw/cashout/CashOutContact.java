/*
 * Pairs the cash-out screen's callbacks with the presenter calls that lead to them. Each presenter
 * method takes a prepared request body, and on success the presenter answers through one matching
 * View method.
 */
package com.my.meiyouapp.ui.user.withdraw.cashout;

import com.my.meiyouapp.bean.Agreement;
import com.my.meiyouapp.bean.CashOutInfo;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface CashOutContact {

    interface View extends IBaseView<Presenter> {
        void showCashOut(CashOutInfo cashOutInfo);

        void verifyCodeResult();

        void showWithdraw();

        void showAgreeUrl(Agreement agreement);
    }

    /**
     * withdraw leads to showCashOut, getVerifyCode to verifyCodeResult, withdrawRequest to
     * showWithdraw, and getAgreement to showAgreeUrl.
     */
    interface Presenter extends IBasePresenter {
        void withdraw(RequestBody body);

        void getVerifyCode(RequestBody body);

        void withdrawRequest(RequestBody body);

        void getAgreement(RequestBody body);
    }
}
