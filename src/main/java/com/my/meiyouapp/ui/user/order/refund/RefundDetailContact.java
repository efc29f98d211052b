/*
 * Pairs the refund detail screen with its presenter: the presenter sends the detail and verify
 * requests as RequestBody objects, and the view receives the results through showRefundApply and
 * showVerify.
 */
package com.my.meiyouapp.ui.user.order.refund;

import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.bean.RefundDetail;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface RefundDetailContact {

    interface View extends IBaseView<RefundDetailContact.Presenter> {

        void showRefundApply(RefundDetail refundDetail);

        void showVerify(EmptyData emptyData);
    }

    interface Presenter extends IBasePresenter {

        void shippingRefundDetail(RequestBody body);

        void shippingRefundAgentVerify(RequestBody body);

    }

}
