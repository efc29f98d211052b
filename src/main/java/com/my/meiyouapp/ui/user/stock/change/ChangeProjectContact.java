/*
 * Contract for the product-exchange screen: the presenter loads the exchangeable products and
 * submits an exchange, and the view receives the product list through its list base type, the
 * agent authorization info and a success signal.
 */
package com.my.meiyouapp.ui.user.stock.change;

import com.my.meiyouapp.bean.ChangeProject;
import com.my.meiyouapp.ui.base.improve.IBaseListView;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;

import okhttp3.RequestBody;

public interface ChangeProjectContact {
    interface View extends IBaseListView<Presenter, ChangeProject.ExchangeProductListBean> {

        void showServiceProject(ChangeProject.AgentAuthInfoBean projectData);

        void showExchangeSuccess();
    }

    interface Presenter extends IBasePresenter {
        void exchangeProductList(RequestBody requestBody);

        void exchangeProduct(RequestBody requestBody);
    }
}
