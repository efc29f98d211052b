/*
 * Fragment base shared by the presenter-driven screens, turning error callbacks into screen
 * feedback and binding Rx streams to the fragment lifecycle. Both onError overloads show the
 * message and hide the loading dialog, then run abnormalLogin, which resets the login flag and
 * returns to MainActivity when the server reports a login error. onNetError skips that login
 * check. showErrorLayout does nothing here and is the hook subclasses override for an error state.
 */
package com.my.meiyouapp.ui.base.improve;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.my.meiyouapp.MainActivity;
import com.my.meiyouapp.common.AccountInfo;
import com.my.meiyouapp.ui.base.BaseFragment;
import com.my.meiyouapp.utils.SPUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public abstract class IBaseFragment<T extends IBasePresenter> extends BaseFragment
    implements IBaseView<T> {
  protected T mPresenter ;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setPresenter(mPresenter);
  }

  @Override
  public <X> AutoDisposeConverter<X> bindAutoDispose() {
    // Streams converted with this are disposed when the fragment reaches ON_DESTROY, so their
    // callbacks stop reaching a destroyed fragment.
    return AutoDispose.autoDisposable(
        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
  }

  @Override
  public void onError(final String message) {
    showMessage(message);
    hideLoadingDialog();
    abnormalLogin(message);
  }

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
    // A network failure during load-more shows the error layout, while any other network failure
    // only shows a message.
    hideLoadingDialog();
    if (isLoadMore) {
      showErrorLayout(message);
    } else {
      showMessage(message);
    }
  }


  /**
   * Does nothing here; subclasses override it to show their own error state.
   */
  protected void showErrorLayout(final String message) {

  }

  /**
   * 账号异常登录:标记为未登录并跳转到主页
   */
  protected void abnormalLogin(final String message) {
    // TextUtils.equals handles a null message as a non-match, and any text other than this exact
    // string leaves the login state alone.
    if (TextUtils.equals(message, "登录异常")) {
      AccountInfo.setUserLogin(SPUtils.getInstance(getActivity()), false);
      Intent intent = new Intent(getActivity(), MainActivity.class);
      intent.setAction("login_abnormal");
      startActivity(intent);
    }
  }

}
