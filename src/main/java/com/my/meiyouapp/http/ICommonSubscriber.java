/*
 * Base RxJava observer for responses wrapped in BaseData: each subclass implements onSuccess and
 * receives only the unwrapped data. Failures go to the IBaseView, with isLoadMore passed along so
 * the view can choose between a message and its error layout.
 */
package com.my.meiyouapp.http;

import android.text.TextUtils;

import com.my.meiyouapp.bean.BaseData;
import com.my.meiyouapp.ui.base.improve.IBaseView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 接口返回统一处理：code 为 "1" 时交给 onSuccess，否则把服务器的 msg 原样交给 view 的 onError；网络异常交给 onNetError。
 */
public abstract class ICommonSubscriber<T> implements Observer<BaseData<T>> {

    private final IBaseView view;
    //列表、详情页传 true，出错时由 view 决定是否显示错误布局
    private final boolean isLoadMore;

    public ICommonSubscriber(IBaseView view) {
        this(view, false);
    }

    public ICommonSubscriber(IBaseView view, boolean isLoadMore) {
        this.view = view;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseData<T> data) {
        // TextUtils.equals accepts null, so a missing code counts as a failure instead of
        // throwing.
        if (TextUtils.equals(data.getCode(), "1")) {
            onSuccess(data.getData());
        } else if (isLoadMore) {
            view.onError(data.getMsg(), isLoadMore);
        } else {
            view.onError(data.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        view.onNetError("网络异常，请稍后重试", isLoadMore);
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onSuccess(T t);
}
