/*
 * Runs the screen's three network calls through getProductApiService. Each method follows the same
 * chain: the request runs on the io scheduler, results are observed on the main thread, and the
 * subscription is bound to the view through bindAutoDispose. ICommonSubscriber then forwards a
 * successful value to one View callback.
 */
package com.my.meiyouapp.ui.user.allocation.friends;

import com.my.meiyouapp.bean.AllotApplyTip;
import com.my.meiyouapp.bean.AllotFriend;
import com.my.meiyouapp.bean.VerifyAgentInfo;
import com.my.meiyouapp.http.ICommonSubscriber;
import com.my.meiyouapp.ui.base.improve.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class AllocationFriendsPresenter extends IPresenter<AllocationFriendsContact.View> implements AllocationFriendsContact.Presenter {


    AllocationFriendsPresenter(AllocationFriendsContact.View mView) {
        super(mView);
    }

    @Override
    public void getReplenishInfo(RequestBody jsonParam) {
        // Product list results go to showReplenishInfo.
        getProductApiService().allotFriend(jsonParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<AllotFriend>(mView) {
                    // Only success is handled here; any other outcome is left to
                    // ICommonSubscriber, which is also given the view.
                    @Override
                    protected void onSuccess(AllotFriend value) {
                        mView.showReplenishInfo(value);
                    }
                });
    }

    @Override
    public void verifyAgentInfo(RequestBody jsonParam) {
        // A verified agent goes to checkSuccess, which asks the user to confirm the name.
        getProductApiService().verifyAgentInfo(jsonParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<VerifyAgentInfo>(mView) {
                    @Override
                    protected void onSuccess(VerifyAgentInfo value) {
                        mView.checkSuccess(value);
                    }
                });
    }

    @Override
    public void allotFriendPost(RequestBody jsonParam) {
        // The submit result goes to showCommitSuccess, which also closes the loading dialog shown
        // by the activity.
        getProductApiService().allotFriendPost(jsonParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ICommonSubscriber<AllotApplyTip>(mView) {
                    @Override
                    protected void onSuccess(AllotApplyTip value) {
                        mView.showCommitSuccess(value);
                    }
                });
    }
}
