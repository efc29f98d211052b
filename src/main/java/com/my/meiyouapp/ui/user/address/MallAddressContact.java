/*
 * Declares the contract between the address list screen and its presenter. The presenter loads and
 * deletes addresses from request bodies, and the view adds a delete-success callback to the base
 * list view.
 */
package com.my.meiyouapp.ui.user.address;

import com.my.meiyouapp.bean.AddressList;
import com.my.meiyouapp.ui.base.improve.IBaseListView;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;

import okhttp3.RequestBody;

public interface MallAddressContact {

    interface Presenter extends IBasePresenter {

        void getAddressList(RequestBody params);

        void delAddress(RequestBody params);
    }

    interface View extends IBaseListView<Presenter, AddressList> {
        void showDelMsg();
    }
}
