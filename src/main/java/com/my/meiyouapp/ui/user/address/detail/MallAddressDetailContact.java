/*
 * Pairs the address screen with its presenter: the presenter sends edit or add requests as
 * prepared bodies, and the view gets one success callback for each.
 */
package com.my.meiyouapp.ui.user.address.detail;

import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface MallAddressDetailContact {

    interface View extends IBaseView<Presenter> {
        void isEditSuccess();

        void isAddSuccess();
    }

    interface Presenter extends IBasePresenter {

        void editAddress(RequestBody postBody);

        void addAddress(RequestBody postBody);
    }
}
