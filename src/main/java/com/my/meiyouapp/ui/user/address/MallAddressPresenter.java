/*
 * Sends address list and delete requests to the product API service and reports the results back
 * to the address screen.
 */
package com.my.meiyouapp.ui.user.address;

import com.my.meiyouapp.bean.Address;
import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class MallAddressPresenter extends IPresenter<MallAddressContact.View> implements MallAddressContact.Presenter {

    MallAddressPresenter(MallAddressContact.View mView) {
        super(mView);
    }

    @Override
    public void getAddressList(RequestBody params) {
        // Runs on the io scheduler, delivers on the main thread and is disposed with the view. On
        // every success, the list from the response is passed to onSetAdapter and onShowNoMore(1)
        // is called right after.
        getProductApiService().getAddressList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<Address>(mView) {
                    @Override
                    protected void onSuccess(Address bean) {
                        mView.onSetAdapter(bean.getList());
                        mView.onShowNoMore(1);
                    }

                });
    }

    @Override
    public void delAddress(RequestBody params) {
        // Uses the same threading and lifecycle as the list request. Only a success triggers
        // showDelMsg, which makes the view refresh.
        getProductApiService().delAddress(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<EmptyData>(mView) {
                    @Override
                    protected void onSuccess(EmptyData bean) {
                        mView.showDelMsg();
                    }
                });
    }
}
