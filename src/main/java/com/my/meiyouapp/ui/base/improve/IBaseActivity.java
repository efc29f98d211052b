/*
 * Base activity for screens with a presenter and an IBaseView, reporting server and network errors
 * to the user. A server message is toasted and closes the loading dialog, and a load-more failure
 * also shows the error layout. A network failure shows either the error layout or a toast. A
 * server message of "登录异常" marks the user as logged out and opens MainActivity with the
 * login_abnormal action.
 */
package com.my.meiyouapp.ui.base.improve;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.my.meiyouapp.MainActivity;
import com.my.meiyouapp.common.AccountInfo;
import com.my.meiyouapp.ui.base.BaseActivity;
import com.my.meiyouapp.utils.SPUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Activity base for presenter-backed views. RxJava streams bound through bindAutoDispose are
 * disposed at ON_DESTROY.
 */
public abstract class IBaseActivity<T extends IBasePresenter> extends BaseActivity
    implements IBaseView<T> {
  protected T mPresenter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // The presenter must exist before BaseActivity runs initView and initEvent.
    setPresenter(mPresenter);
    super.onCreate(savedInstanceState);
  }

  @Override
  public <X> AutoDisposeConverter<X> bindAutoDispose() {
    // Each call builds a new converter tied to this activity's lifecycle; pass it to as() before
    // subscribe.
    return AutoDispose.autoDisposable(
        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
  }

  @Override
  public void onError(final String message) {
    showMessage(message);
    hideLoadingDialog();
    abnormalLogin(message);
  }

  /**
   * Unlike onNetError, the toast is shown even when the error layout is shown as well.
   */
  @Override
  public void onError(final String message, boolean isLoadMore) {
    showMessage(message);
    hideLoadingDialog();
    if (isLoadMore) {
      showErrorLayout(message);
    }
    abnormalLogin(message);
  }

  @Override
  public void onNetError(String message, boolean isLoadMore) {
    hideLoadingDialog();
    if (isLoadMore) {
      showErrorLayout(message);
    } else {
      showMessage(message);
    }
  }

  /**
   * Does nothing by default. Subclasses override it to show their own error view.
   */
  protected void showErrorLayout(final String message) {
  }

  /**
   * 账号异常登录:标记为未登录并跳转到主页
   */
  protected void abnormalLogin(final String message) {
    // Exact text match: any other wording, or a network error, leaves the login state alone.
    if (TextUtils.equals(message, "登录异常")) {
      AccountInfo.setUserLogin(SPUtils.getInstance(this), false);
      Intent intent = new Intent(this, MainActivity.class);
      intent.setAction("login_abnormal");
      startActivity(intent);
    }
  }
}
