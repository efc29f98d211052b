/*
 * Sends the two order requests of the order-info contract through the product API service and
 * hands each result to the view. Both calls run the request on the IO scheduler, deliver the
 * result on the Android main thread, and are bound to the view's lifetime through bindAutoDispose.
 */
package com.my.meiyouapp.ui.user.shopping.order;

import com.my.meiyouapp.bean.AddFreeOrder;
import com.my.meiyouapp.bean.FreeOrder;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class OrderInfoPresenter extends IPresenter<OrderInfoContact.View> implements OrderInfoContact.Presenter
{

    public OrderInfoPresenter(OrderInfoContact.View view)
    {
        super(view);
    }

    @Override
    public void confirmFreeReceiveOrder(RequestBody body)
    {
        getProductApiService().confirmFreeReceiveOrder(body)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .as(mView.bindAutoDispose())
        .subscribe(new ICommonSubscriber<FreeOrder>(mView)
                   {
                       @Override
                       protected void onSuccess(FreeOrder data)
                       {
                           mView.showOrderConfirmInfo(data);
                       }
                   });
    }

    @Override
    public void addFreeOrder(RequestBody body)
    {
        // Same chain as the confirm call, but the AddFreeOrder result goes to showOrderInfo
        // instead of showOrderConfirmInfo.
        getProductApiService().addFreeOrder(body)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .as(mView.bindAutoDispose())
        .subscribe(new ICommonSubscriber<AddFreeOrder>(mView)
                   {
                       @Override
                       protected void onSuccess(AddFreeOrder data)
                       {
                           mView.showOrderInfo(data);
                       }
                   });
    }
}
