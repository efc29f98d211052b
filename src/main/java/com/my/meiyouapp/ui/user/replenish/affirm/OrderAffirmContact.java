/*
 * Declares the two sides of the order confirmation screen: the presenter takes a request body to
 * create an order, and the view receives the result.
 */
package com.my.meiyouapp.ui.user.replenish.affirm;

import com.my.meiyouapp.bean.ReplenishOrderBack;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface OrderAffirmContact {
    interface View extends IBaseView<Presenter> {
        void showReplenishOrderInfo(ReplenishOrderBack info);
    }

    interface Presenter extends IBasePresenter {
       void addReplenishmentOrder(RequestBody requestBody);
    }
}
