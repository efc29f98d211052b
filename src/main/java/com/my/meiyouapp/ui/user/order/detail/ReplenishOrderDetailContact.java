/*
 * Defines the contract between the replenish order detail screen and its presenter: the presenter
 * takes request bodies to load, cancel or delete an order and calls the view's matching method on
 * success.
 */
package com.my.meiyouapp.ui.user.order.detail;

import com.my.meiyouapp.bean.ReplenishOrderDetail;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface ReplenishOrderDetailContact {
    public interface View extends IBaseView<Presenter> {
        void showOrderDetail(ReplenishOrderDetail orderDetail);

        void cancelSuccess();

        void deleteSuccess();
    }

    public interface Presenter extends IBasePresenter {
        void getReplenishOrderDetail(RequestBody body);

        void cancelReplenishOrder(RequestBody body);

        void deleteReplenishOrder(RequestBody body);
    }
}
