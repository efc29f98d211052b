package com.my.meiyouapp.ui.base.improve;

import android.widget.RelativeLayout;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.my.meiyouapp.R;

/**
 * Base for detail screens. It shows the loading view until the subclass calls showContent, runs
 * the first load in initEvent and offers a full-screen error view with retry.
 */
public abstract class IBaseDetailActivity<T extends IBasePresenter> extends IBaseActivity<T>
    implements IDetailView<T> {
  private static final RelativeLayout.LayoutParams DEFAULT_LAYOUT_PARAMS =
      new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
          RelativeLayout.LayoutParams.MATCH_PARENT);

  /**
   * Read in initEvent before the first onLoadData.
   */
  protected String userToken;

  @BindView(R.id.multiple_status_view)
  protected MultipleStatusView multipleStatusView;

  @Override
  protected void initView() {
    super.initView();
    showLoading();
  }

  private void showLoading() {
    multipleStatusView.showLoading(R.layout.layout_load_loading, DEFAULT_LAYOUT_PARAMS);
  }

  @Override
  protected void initEvent() {
    super.initEvent();
    userToken = getUserToken();
    multipleStatusView.setOnRetryClickListener(v -> refreshData());
    onLoadData();
  }

  public void refreshData() {
    showLoading();
    onLoadData();
  }

  @Override
  protected void showErrorLayout(String message) {
    multipleStatusView.showError(R.layout.layout_load_error, DEFAULT_LAYOUT_PARAMS);
  }
}
