/*
 * Contract between the refund detail screen and its presenter: the presenter takes a prepared
 * request body and the view receives the resulting RefundDetail to display.
 */
package com.my.meiyouapp.ui.user.order.free.refund;

import com.my.meiyouapp.bean.RefundDetail;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface FreeRefundDetailContact {
    interface View extends IBaseView<Presenter> {
        void showRefundApply(RefundDetail refundDetail);
    }

    interface Presenter extends IBasePresenter {
        void refundDetail(RequestBody requestBody);
    }
}
