/*
 * Defines the cash-out details screen: a list view of record rows that also gets a summary
 * callback, and a presenter with a single fetch call.
 */
package com.my.meiyouapp.ui.user.withdraw.cashout.details;

import com.my.meiyouapp.bean.CashOutDetails;
import com.my.meiyouapp.ui.base.improve.IBaseListView;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;

import okhttp3.RequestBody;

public interface CashOutDetailsContact {

    interface View extends IBaseListView<Presenter, CashOutDetails.ListBean> {
        /**
         * Receives the whole response, so the header can use the totals as well as the list.
         */
        void showCashOutDetails(CashOutDetails details);
    }

    interface Presenter extends IBasePresenter {

        void getCashOutDetails(RequestBody body);
    }

}
