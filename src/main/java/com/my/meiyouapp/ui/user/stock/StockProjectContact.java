/*
 * Pairs the stock list's view and presenter contracts: the presenter takes a prepared request
 * body, and the view gets rows plus onShowTitle for the header totals.
 */
package com.my.meiyouapp.ui.user.stock;

import com.my.meiyouapp.bean.StockProject;
import com.my.meiyouapp.ui.base.improve.IBaseListView;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;

import okhttp3.RequestBody;

public interface StockProjectContact {

    interface View extends IBaseListView<Presenter,StockProject.ListBean> {

        void onShowTitle(StockProject stockProject);

    }

    interface Presenter extends IBasePresenter {

        void productInventoryList(RequestBody request);

    }

}
