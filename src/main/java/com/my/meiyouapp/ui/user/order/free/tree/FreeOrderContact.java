/*
 * Contract for the free-order list. The view is a paged list of MallOrder.ListBean items with a
 * receipt-confirmed callback, and the presenter loads a page or confirms receipt from prepared
 * request bodies.
 */
package com.my.meiyouapp.ui.user.order.free.tree;

import com.my.meiyouapp.bean.MallOrder;
import com.my.meiyouapp.ui.base.improve.IBaseListView;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;

import okhttp3.RequestBody;

public interface FreeOrderContact {
    interface View extends IBaseListView<Presenter, MallOrder.ListBean> {
        void receiptSuccess();
    }

    interface Presenter extends IBasePresenter {
        void getOrdersList(RequestBody body);

        void confirmReceiptFreeOrder(RequestBody requestBody);
    }
}
