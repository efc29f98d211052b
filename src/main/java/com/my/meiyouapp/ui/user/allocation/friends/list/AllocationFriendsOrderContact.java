/*
 * Declares the contract between the friend allocation order list and its presenter: two request
 * calls, a list view that receives order rows, and a callback for a successful cancel.
 */
package com.my.meiyouapp.ui.user.allocation.friends.list;

import com.my.meiyouapp.bean.AllocationOrder;
import com.my.meiyouapp.ui.base.improve.IBaseListView;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;

import okhttp3.RequestBody;

public interface AllocationFriendsOrderContact {

    interface Presenter extends IBasePresenter {
        void allotOrder(RequestBody requestBody);

        void cancelAllotOrder(RequestBody requestBody);
    }

    interface View extends IBaseListView<Presenter, AllocationOrder.ListBean> {
        /**
         * Called after cancelAllotOrder succeeds, so the view can close its loading state and
         * reload.
         */
        void receiptSuccess();
    }
}
