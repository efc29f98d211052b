/*
 * Declares the contract between the replenishment application screen and its presenter: the
 * presenter loads and posts the application from OkHttp request bodies, and the view receives each
 * result.
 */
package com.my.meiyouapp.ui.user.allocation.apply.up.apply;

import com.my.meiyouapp.bean.AllotApply;
import com.my.meiyouapp.bean.AllotApplyTip;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import okhttp3.RequestBody;

public interface AllocationProductContact {

    interface Presenter extends IBasePresenter {
        void getReplenishInfo(RequestBody json);

        void allotApplyPost(RequestBody json);
    }

    interface View extends IBaseView<Presenter> {
        void showReplenishInfo(AllotApply allotApply);

        void checkSuccess(AllotApplyTip bean);
    }

}
