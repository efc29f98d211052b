/*
 * Contract between the inventory record screen and its presenter: the presenter sends the request,
 * and the view receives list rows plus the whole response object.
 */
package com.my.meiyouapp.ui.user.stock.detail;

import com.my.meiyouapp.bean.InvertoryDetail;
import com.my.meiyouapp.ui.base.improve.IBaseListView;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;

import okhttp3.RequestBody;

public interface DetailProjectContact {
    interface View extends IBaseListView<Presenter, InvertoryDetail.ListBean> {

        void showServiceProject(InvertoryDetail serviceProject);
    }

    interface Presenter extends IBasePresenter {

        void inventoryRecordList(RequestBody requestBody);
    }
}
