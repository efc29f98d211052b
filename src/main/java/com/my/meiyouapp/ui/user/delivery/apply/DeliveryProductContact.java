/*
 * Contract between the stock-order screen and its presenter. The presenter's shippingList and
 * shippingShow requests are answered through the view's showReplenishInfo and checkSuccess.
 */
package com.my.meiyouapp.ui.user.delivery.apply;

import com.my.meiyouapp.bean.OrderConfirm;
import com.my.meiyouapp.bean.ReplenishInfo;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

/**
 * 代理商进货单
 */

public interface DeliveryProductContact {

    interface View extends IBaseView<Presenter> {
        void showReplenishInfo(ReplenishInfo replenishInfo);
        void checkSuccess(OrderConfirm orderConfirm);
    }

    interface Presenter extends IBasePresenter{
        void shippingList(RequestBody requestBody);
        void shippingShow(RequestBody requestBody);
    }
}
