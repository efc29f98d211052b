/*
 * Pairs the presenter and view contracts for the order-info screen: the presenter sends each
 * request as an OkHttp request body, and the view receives the created order, the shipping
 * address, or a bare signal that a verification code was sent.
 */
package com.my.meiyouapp.ui.user.delivery.order;

import com.my.meiyouapp.bean.AddMallOrder;
import com.my.meiyouapp.bean.ShippingAddress;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface OrderInfoContact {
    interface Presenter extends IBasePresenter {
        /**
         * 添加商城订单
         *
         */
        void addShippingOrder(RequestBody params);
        void shippingAddress(RequestBody params);

        void getVerifyCode(RequestBody params);
    }

    interface View extends IBaseView<Presenter> {
        void showOrderInfo(AddMallOrder order);

        void showAddressInfo(ShippingAddress address);

        void verifyCodeResult();
    }
}
