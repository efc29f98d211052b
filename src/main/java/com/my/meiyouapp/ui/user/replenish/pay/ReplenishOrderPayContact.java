/*
 * Contract for paying a replenish order. The presenter sends request bodies for two server calls,
 * and the view receives the order details and the payment result through the two show methods.
 */
package com.my.meiyouapp.ui.user.replenish.pay;

import com.my.meiyouapp.bean.ReplenishOrderPayInfo;
import com.my.meiyouapp.bean.ReplenishPayResult;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface ReplenishOrderPayContact {
    interface View extends IBaseView<ReplenishOrderPayContact.Presenter> {
        void showOrderInfo(ReplenishOrderPayInfo result);
        void showPayInfo(ReplenishPayResult result);
    }

    interface Presenter extends IBasePresenter {
        void replenishmentPayNow(RequestBody Body);
        void payReplenishOrder(RequestBody Body);

    }
}
