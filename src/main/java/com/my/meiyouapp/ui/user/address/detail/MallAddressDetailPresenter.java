/*
 * Sends the address form to the product API and reports success back to the view. Each method
 * subscribes on the IO scheduler, delivers on the main thread, and ties the subscription to the
 * view's lifecycle through bindAutoDispose. ICommonSubscriber receives the result, and only its
 * success path is handled here.
 */
package com.my.meiyouapp.ui.user.address.detail;

import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class MallAddressDetailPresenter extends IPresenter<MallAddressDetailContact.View> implements MallAddressDetailContact.Presenter {

    /**
     * Package-private; the activity creates it in setPresenter, passing itself as the view.
     */
    MallAddressDetailPresenter(MallAddressDetailContact.View view) {
        super(view);
    }

    @Override
    public void editAddress(RequestBody postBody) {
        getProductApiService().editAddress(postBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData emptyData) {
                        // Runs on the main thread, so the view can show a message and finish
                        // directly.
                        mView.isEditSuccess();
                    }
                });
    }

    @Override
    public void addAddress(RequestBody postBody) {
        getProductApiService().addAddress(postBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData emptyData) {
                        mView.isAddSuccess();
                    }
                });
    }
}
