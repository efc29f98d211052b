/*
 * Pairs the contract screen's view and presenter interfaces: the presenter takes a prepared
 * request body and answers through showContractInfo.
 */
package com.my.meiyouapp.ui.user.contract;

import com.my.meiyouapp.bean.ContractInfo;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface UserContractContact {
    interface View extends IBaseView<Presenter> {
        void showContractInfo(ContractInfo contractInfo);
    }

    interface Presenter extends IBasePresenter {
        void getContractInfo(RequestBody body);
    }
}
