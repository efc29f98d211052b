/*
 * Contract for the replenishment-order list screen: the presenter takes okhttp RequestBody
 * requests to load orders, cancel one or confirm its receipt, and the view gets
 * ReplenishOrder.OrderStateInfo list items, a top tip, and success callbacks.
 */
package com.my.meiyouapp.ui.user.order;

import com.my.meiyouapp.bean.OrderTopLevelTip;
import com.my.meiyouapp.bean.ReplenishOrder;
import com.my.meiyouapp.ui.base.improve.IBaseListView;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;

import okhttp3.RequestBody;

public interface ReplenishOrderContact {

    interface View extends IBaseListView<Presenter, ReplenishOrder.OrderStateInfo> {
        void showTopLevelInfo(OrderTopLevelTip data, String titleText);//显示顶部文字

        void cancelSuccess();

        void changeSuccess();

        void receiptSuccess();
    }

    interface Presenter extends IBasePresenter {
        void getReplenishOrderInfo(RequestBody data);

        void cancelReplenishOrder(RequestBody data);

        void receiptReplenishOrder(RequestBody data);
    }
}
