package com.my.meiyouapp.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.my.meiyouapp.common.AccountInfo;
import com.my.meiyouapp.utils.SPUtils;
import com.my.meiyouapp.utils.ToastUtil;
import com.my.meiyouapp.widgets.view.DialogHelper;

/**
 * Root of all fragments: inflates the layout, binds the views, then runs initView and initEvent.
 * The view and its bindings live as long as the fragment, so a tab that is detached and attached
 * again shows the same view, and a late answer still finds its views.
 */
public abstract class BaseFragment extends Fragment {
  private Unbinder unbinder;
  private View root;
  private ProgressDialog mLoadingDialog;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    if (root == null) {
      root = inflater.inflate(getLayoutId(), container, false);
      unbinder = ButterKnife.bind(this, root);
      initView(root);
      initEvent();
    } else if (root.getParent() != null) {
      ((ViewGroup) root.getParent()).removeView(root);
    }
    return root;
  }

  @LayoutRes
  protected abstract int getLayoutId();

  protected void initView(View view) {
  }

  protected void initEvent() {
  }

  protected void showMessage(String message) {
    ToastUtil.showToastMessage(getActivity(), message);
  }

  /**
   * Public because row adapters call it on the fragment that hosts them.
   */
  public void showLoadingDialog(String text) {
    if (mLoadingDialog == null) {
      mLoadingDialog = DialogHelper.getProgressDialog(getActivity(), true);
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
    return AccountInfo.getUserToken(SPUtils.getInstance(getActivity()));
  }

  protected RequestManager getImageLoader() {
    return Glide.with(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (unbinder != null) {
      unbinder.unbind();
    }
  }
}
