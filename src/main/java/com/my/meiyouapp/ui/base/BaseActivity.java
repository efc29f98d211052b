package com.my.meiyouapp.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.my.meiyouapp.common.AccountInfo;
import com.my.meiyouapp.utils.SPUtils;
import com.my.meiyouapp.utils.StateUtils;
import com.my.meiyouapp.utils.ToastUtil;
import com.my.meiyouapp.widgets.view.DialogHelper;

/**
 * Root of all screens: sets the layout, styles the status bar, binds the views, then runs initView
 * and initEvent.
 */
public abstract class BaseActivity extends FragmentActivity {
  private Unbinder unbinder;
  private ProgressDialog mLoadingDialog;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    // Mode 0 lets the screen colour the status bar itself in setStatusBar.
    if (setStateMode() == 0) {
      setStatusBar();
    } else {
      setCurrentState();
    }
    unbinder = ButterKnife.bind(this);
    initView();
    initEvent();
  }

  @LayoutRes
  protected abstract int getLayoutId();

  protected void initView() {
  }

  protected void initEvent() {
  }

  protected int setStateMode() {
    return 1;
  }

  protected void setStatusBar() {
  }

  /**
   * Dark status bar text. Screens that leave the status bar alone override it empty.
   */
  protected void setCurrentState() {
    StateUtils.setStatusBar(this, false, true);
  }

  protected void showMessage(String message) {
    ToastUtil.showToastMessage(this, message);
  }

  protected void showLoadingDialog(String text) {
    if (mLoadingDialog == null) {
      mLoadingDialog = DialogHelper.getProgressDialog(this, true);
    }
    mLoadingDialog.setMessage(text);
    mLoadingDialog.show();
  }

  protected void hideLoadingDialog() {
    if (mLoadingDialog != null) {
      mLoadingDialog.dismiss();
    }
  }

  protected String getUserToken() {
    return AccountInfo.getUserToken(SPUtils.getInstance(this));
  }

  protected String getLoginToken() {
    return AccountInfo.getLoginToken(SPUtils.getInstance(this));
  }

  protected boolean isUserLogin() {
    return AccountInfo.isUserLogin(SPUtils.getInstance(this));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
  }
}
