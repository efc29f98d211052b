/*
 * Couples the refund-apply screen to its presenter: the presenter submits the request body, and
 * the view reports success.
 */
package com.my.meiyouapp.ui.user.order.free.refund;

import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

/**
 * 退款申请
 */
public interface FreeRefundContact {

    interface View extends IBaseView<Presenter> {
        /**
         * 退货申请成功
         */
        void showSuccessStatus();

    }

    interface Presenter extends IBasePresenter {

        /**
         * Receives the JSON body built in commitOrder.
         */
        void refundApply(RequestBody json);
    }
}
