/*
 * Pairs the view and presenter of an allocation order list. The presenter sends list,
 * verification-code, refuse and agree requests as request bodies. The view receives list items
 * plus callbacks for a sent code and a finished receipt.
 */
package com.my.meiyouapp.ui.user.allocation.apply.get;

import com.my.meiyouapp.bean.AllocationOrder;
import com.my.meiyouapp.ui.base.improve.IBaseListView;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;

import okhttp3.RequestBody;

public interface AllocationGetOrderContact {

    interface View extends IBaseListView<Presenter, AllocationOrder.ListBean> {

        void verifyCodeResult();

        void receiptSuccess();
    }

    interface Presenter extends IBasePresenter {

        void allotOrder(RequestBody requestBody);

        void getVerifyCode(RequestBody requestBody);

        void refuseAllotOrder(RequestBody requestBody);

        void agreeAllotOrder(RequestBody requestBody);
    }
}
