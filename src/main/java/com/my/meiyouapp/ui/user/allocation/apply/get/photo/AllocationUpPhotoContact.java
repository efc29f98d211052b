/*
 * Pairs the upload screen with its presenter: the view learns of a finished upload through
 * receiptSuccess, and the presenter posts the prepared request body.
 */
package com.my.meiyouapp.ui.user.allocation.apply.get.photo;

import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface AllocationUpPhotoContact {

    interface View extends IBaseView<Presenter> {

        void receiptSuccess();
    }

    interface Presenter extends IBasePresenter {

        void shippingRefundUploadImgPost(RequestBody requestBody);

    }
}
