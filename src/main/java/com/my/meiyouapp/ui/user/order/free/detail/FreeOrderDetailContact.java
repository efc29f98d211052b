/*
 * Declares the contract between the order detail screen and its presenter. The presenter runs
 * three requests, fetching, cancelling and deleting an order, and each success comes back through
 * a matching view callback.
 */
package com.my.meiyouapp.ui.user.order.free.detail;

import com.my.meiyouapp.bean.MallOrderDetail;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface FreeOrderDetailContact {

    interface View extends IBaseView<Presenter>{
        void showOrderDetail(MallOrderDetail.ListBean orderDetail);

        void cancelSuccess();

        void deleteSuccess();
    }

    interface Presenter extends IBasePresenter{
        /**
         * Each body is the JSON built by the activity, with user_token and ordertoken.
         */
        void getOrderDetail(RequestBody body);

        void cancelOrder(RequestBody body);

        void deleteOrder(RequestBody body);
    }
}
