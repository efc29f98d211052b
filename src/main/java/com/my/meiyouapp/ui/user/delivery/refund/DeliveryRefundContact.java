/*
 * Pairs the refund presenter, which takes JSON request bodies to load, submit and delete, with the
 * view callbacks that show the loaded data and the result of each request.
 */
package com.my.meiyouapp.ui.user.delivery.refund;

import com.my.meiyouapp.bean.RefundApply;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

import org.json.JSONObject;

public interface DeliveryRefundContact {
    interface Presenter extends IBasePresenter{
        void shippingRefundApply(RequestBody requestBody);

        void shippingRefundApplyPost(RequestBody requestBody);

        void deleteStoreBanner(RequestBody requestBody);

        void deleteBanner(JSONObject jsonObject);
    }

    interface View extends IBaseView<Presenter>{

        void showRefundApply(RefundApply refundApply);

        void showSuccessCommit();

        void deleteSuccess();

        void showDeleteInfo(JSONObject jsonObject);
    }
}
