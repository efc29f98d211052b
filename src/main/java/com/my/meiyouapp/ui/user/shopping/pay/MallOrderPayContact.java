/*
 * Contract between the order payment screen and its presenter. The presenter takes JSON request
 * bodies to fetch an order's payment info or to submit an immediate payment, and hands the results
 * back through showPay and showPayInfo.
 */
package com.my.meiyouapp.ui.user.shopping.pay;

import com.my.meiyouapp.bean.ReplenishOrderPayInfo;
import com.my.meiyouapp.bean.ReplenishPayResult;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface MallOrderPayContact {
    interface View extends IBaseView<Presenter> {
        void showPay(ReplenishOrderPayInfo payPrice);

        void showPayInfo(ReplenishPayResult payResult);
    }
    interface Presenter extends IBasePresenter {
        void freeImmediatePay(RequestBody requestBody);
        void getFreeOrderPayInfo(RequestBody requestBody);
    }
}
