/*
 * Pairs the rebate screen's presenter and view: the presenter takes a myPerformance request body,
 * and the view receives list rows plus a WithdrawRebate summary.
 */
package com.my.meiyouapp.ui.main.tab.achievement;

import com.my.meiyouapp.bean.WithdrawRebate;
import com.my.meiyouapp.ui.base.improve.IBaseListView;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;

import okhttp3.RequestBody;

public interface WithdrawRebateContact {
    interface Presenter extends IBasePresenter {

        void myPerformance(RequestBody jsonParse);

    }

    interface View extends IBaseListView<Presenter, WithdrawRebate.ListBean> {

        void showProfitCommission(WithdrawRebate achievementBean);
    }
}
