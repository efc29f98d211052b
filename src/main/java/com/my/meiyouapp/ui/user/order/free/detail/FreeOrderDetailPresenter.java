/*
 * Runs the order detail, cancel and delete requests for FreeOrderDetailContact.View. Each method
 * sends its request on an I/O thread and handles the reply on the main thread. Each subscription
 * is tied to the view through bindAutoDispose. A successful reply is passed to one view callback:
 * showOrderDetail, cancelSuccess or deleteSuccess. Failures are left to ICommonSubscriber.
 */
package com.my.meiyouapp.ui.user.order.free.detail;

import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.bean.MallOrderDetail;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class FreeOrderDetailPresenter extends IPresenter<FreeOrderDetailContact.View> implements FreeOrderDetailContact.Presenter {

    FreeOrderDetailPresenter(FreeOrderDetailContact.View view) {
        super(view);
    }

    @Override
    public void getOrderDetail(RequestBody body) {
        // Only this request passes true to ICommonSubscriber; cancel and delete use its
        // one-argument constructor.
        getProductApiService().getOrderDetail(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<MallOrderDetail>(mView,true) {
                    @Override
                    protected void onSuccess(MallOrderDetail data) {
                        // Only the inner list record reaches the view, so the wrapper object goes
                        // no further than this callback.
                        mView.showOrderDetail(data.getList());
                    }
                });
    }

    @Override
    public void cancelOrder(RequestBody body) {
        getProductApiService().cancelOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData data) {
                        // The reply body has no content of its own, so success alone triggers the
                        // view update.
                        mView.cancelSuccess();
                    }
                });
    }

    @Override
    public void deleteOrder(RequestBody body) {
        getProductApiService().deleteOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData data) {
                        mView.deleteSuccess();
                    }
                });
    }
}
