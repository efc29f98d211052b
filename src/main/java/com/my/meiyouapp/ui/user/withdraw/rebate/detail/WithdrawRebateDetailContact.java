/*
 * Lists the calls each side uses: the presenter takes a request body, and the view receives the
 * whole response.
 */
package com.my.meiyouapp.ui.user.withdraw.rebate.detail;

import com.my.meiyouapp.bean.WithdrawRebateDetail;
import com.my.meiyouapp.ui.base.improve.IBaseListView;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;

import okhttp3.RequestBody;

public interface WithdrawRebateDetailContact {

    interface View extends IBaseListView<Presenter,WithdrawRebateDetail.ProfitListBean> {
        /**
         * Receives the full response, for the total and the product list, apart from the rows.
         */
        void showProfitCommission(WithdrawRebateDetail detail);
    }

    interface Presenter extends IBasePresenter {
        void buyerProfitCommissionRequest(RequestBody body);
    }
}
