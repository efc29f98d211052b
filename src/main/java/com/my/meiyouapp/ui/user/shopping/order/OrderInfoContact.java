/*
 * Pairs the order-info screen with its presenter: the presenter sends add-order and
 * confirm-receipt requests as request bodies, and the view gets each result through its own show
 * method.
 */
package com.my.meiyouapp.ui.user.shopping.order;

import com.my.meiyouapp.bean.AddFreeOrder;
import com.my.meiyouapp.bean.FreeOrder;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface OrderInfoContact
{
    interface Presenter extends IBasePresenter
    {
        void addFreeOrder(RequestBody body);

        void confirmFreeReceiveOrder(RequestBody body);
    }


    interface View extends IBaseView<Presenter>
    {
        void showOrderInfo(AddFreeOrder data);

        void showOrderConfirmInfo(FreeOrder order);

    }
}
