/*
 * Defines the contract for the home product list: the view is a paged list of promotion items, and
 * the presenter fetches a page from a JSON request body.
 */
package com.my.meiyouapp.ui.main.tab.home.list;

import com.my.meiyouapp.bean.MallProductList;
import com.my.meiyouapp.ui.base.improve.IBaseListView;
import com.my.meiyouapp.ui.base.improve.IBasePresenter;

import okhttp3.RequestBody;

public interface HomeProductListContact {
    // 内容条目列表
    interface View extends IBaseListView<Presenter, MallProductList.PromotionListBean>{
    }
    interface Presenter extends IBasePresenter {
        // 获取产品列表
        void getProductList(RequestBody requestBody);
    }
}
