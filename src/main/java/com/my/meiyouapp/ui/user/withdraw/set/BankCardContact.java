/*
 * Defines the contract between the bank-card screen and its presenter: the presenter takes
 * prebuilt request bodies, and the view receives list data plus callbacks for unbinding, codes,
 * auth status, the pay-password URL and phone binding.
 */
package com.my.meiyouapp.ui.user.withdraw.set;

import com.my.meiyouapp.bean.BindPhone;
import com.my.meiyouapp.bean.MyBankCardListInfo;
import com.my.meiyouapp.ui.base.improve.IBaseListView;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;

import okhttp3.RequestBody;

public interface BankCardContact {
    /**
     * Extends the base list view, so list results arrive through onSetAdapter.
     */
    interface View extends IBaseListView<Presenter, MyBankCardListInfo.ListBean> {
        void showBankStatus();//解绑卡

        void verifyCodeResult();//验证码

        void showAuthStatus(String authStatus);

        void showPayPwdStatus(String setPayPwdUrl, String phone);

        void showCreateMember();

        void showBindPhone(BindPhone bindPhone);
    }

    interface Presenter extends IBasePresenter {

        void getMyBankCardListInfo(RequestBody body);

        void untyingBankCard(RequestBody body);//解绑卡

        void getVerifyCode(RequestBody body);//获取验证码

        void createMember(RequestBody body);

        void bindPhone(RequestBody body);
    }
}
