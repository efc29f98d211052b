/*
 * Fetches a page of promotion products for the home product list. The request runs on the IO
 * scheduler, results are delivered on the main thread and tied to the view's lifecycle, and a
 * successful response feeds the promotion list to the view's onSetAdapter.
 */
package com.my.meiyouapp.ui.main.tab.home.list;

import com.my.meiyouapp.bean.MallProductList;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class HomeProductListPresenter extends IPresenter<HomeProductListContact.View> implements HomeProductListContact.Presenter{

    HomeProductListPresenter(HomeProductListContact.View view) {
        super(view);
    }

    /**
     * 获取商城产品数据
     *
     * @param requestBody                  请求条件
     */
    @Override
    public void getProductList(RequestBody requestBody) {
        getProductApiService().getProductsList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<MallProductList>(mView) {
                    @Override
                    protected void onSuccess(MallProductList mallProductList) {
                        mView.onSetAdapter(mallProductList.getPromotion_list());
                        // Called with 1 after every successful response, whatever the size of the
                        // returned list.
                        mView.onShowNoMore(1);

                    }
                });
    }
}
