/*
 * Declares the view and presenter pair for the sent-allocation order list. The presenter loads
 * pages and cancels orders from JSON request bodies, and the view is told when a cancel succeeds.
 */
package com.my.meiyouapp.ui.user.allocation.apply.send;

import com.my.meiyouapp.bean.AllocationOrder;
import com.my.meiyouapp.ui.base.improve.IBaseListView;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;

import okhttp3.RequestBody;

public interface AllocationSendOrderContact {

    interface View extends IBaseListView<Presenter, AllocationOrder.ListBean> {

        void receiptSuccess();
    }

    interface Presenter extends IBasePresenter {
        void allotOrder(RequestBody body);

        void cancelAllotOrder(RequestBody body);
    }
}
