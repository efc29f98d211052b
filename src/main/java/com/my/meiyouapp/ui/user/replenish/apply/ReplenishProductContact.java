/*
 * Pairs the replenishment product view with its presenter: the presenter sends request bodies for
 * product info and for an order tip, and the view receives each parsed result.
 */
package com.my.meiyouapp.ui.user.replenish.apply;

import com.my.meiyouapp.bean.ReplenishInfo;
import com.my.meiyouapp.bean.ReplenishOrderTip;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface ReplenishProductContact {

    interface View extends IBaseView<Presenter> {

        void showReplenishInfo(ReplenishInfo replenishInfo);

        void checkSuccess(ReplenishOrderTip replenishTipsInfo);
    }

    interface Presenter extends IBasePresenter {


        void getReplenishInfo(RequestBody requestBody);
        void replenishmentShow(RequestBody requestBody);
    }
}
