/*
 * Pairs the top-up screen with its presenter: chargeCarriage sends the order request, and the view
 * gets the server's pay info through showPayInfo or a completion notice through showSuccess.
 */
package com.my.meiyouapp.ui.user.recharge;

import com.my.meiyouapp.bean.ReplenishPayResult;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface UserCarriageContact {
    interface View extends IBaseView<Presenter>{
        void showPayInfo(ReplenishPayResult replenishPayResult);

        void showSuccess();
    }

    interface Presenter extends IBasePresenter{
        void chargeCarriage(RequestBody requestBody);
    }
}
