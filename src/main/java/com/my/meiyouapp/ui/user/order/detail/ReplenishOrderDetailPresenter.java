/*
 * Runs the three network calls of the replenish order detail screen and hands each success to the
 * view. Each call subscribes on the io scheduler, delivers on the Android main thread and is tied
 * to the view by its bindAutoDispose converter.
 */
package com.my.meiyouapp.ui.user.order.detail;

import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.bean.ReplenishOrderDetail;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ReplenishOrderDetailPresenter extends IPresenter<ReplenishOrderDetailContact.View>
        implements ReplenishOrderDetailContact.Presenter {


    /**
     * Package-private, so the activity in this package creates it, passing itself as the view.
     */
    ReplenishOrderDetailPresenter(ReplenishOrderDetailContact.View view) {
        super(view);
    }

    @Override
    public void getReplenishOrderDetail(RequestBody body) {
        getUserApiService().getRepenishOrderDetail(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<ReplenishOrderDetail>(mView, true) {
                    @Override
                    protected void onSuccess(ReplenishOrderDetail data) {
                        mView.showOrderDetail(data);
                    }
                });
    }

    @Override
    public void cancelReplenishOrder(RequestBody body) {
        getUserApiService().cancelReplenishOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData data) {
                        // The view hides its loading dialog and reloads the order.
                        mView.cancelSuccess();
                    }
                });
    }

    @Override
    public void deleteReplenishOrder(RequestBody body) {
        getUserApiService().deleteReplenishOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData data) {
                        // The view then closes the screen with a result that asks its caller to
                        // refresh.
                        mView.deleteSuccess();
                    }
                });
    }
}
