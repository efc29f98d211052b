/*
 * Drives a paged list screen. It shows a loading state at start, routes pull-to-refresh, load-more
 * and retry to the subclass's onLoadData, and reacts to the list callbacks. page, isRefresh and
 * isLoadMore are shared state read by onLoadData. refreshData resets page to 1, load-more keeps
 * page as it is, and onShowNoMore advances page after each delivered page.
 */
package com.my.meiyouapp.ui.base.improve;

import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.my.meiyouapp.R;
import com.my.meiyouapp.widgets.view.LoadEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public abstract class IBaseListActivity<T extends IBasePresenter,B> extends IBaseActivity<T>
implements IBaseListView<T,B>{
  /**
   * Full-size params reused for every status layout: loading, empty and error.
   */
  private static final RelativeLayout.LayoutParams DEFAULT_LAYOUT_PARAMS =
      new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
          RelativeLayout.LayoutParams.MATCH_PARENT);
  /** 当前页数 */
  protected int page = 1;
  protected String userToken;

  /**
   * Created on the first empty state and reused after that, with only its text and image updated.
   */
  private LoadEmptyLayout loadEmptyLayout;
  protected boolean isRefresh;
  protected boolean isLoadMore;

  @BindView(R.id.refresh_layout)
  protected SmartRefreshLayout refreshLayout;
  @BindView(R.id.multiple_status_view)
  protected MultipleStatusView multipleStatusView;
  @BindView(R.id.recycler_view)
  protected RecyclerView recyclerView;

  @Override
  protected void initView() {
    super.initView();
    showLoading();
  }

  protected void showLoading() {
    multipleStatusView.showLoading(R.layout.layout_load_loading, DEFAULT_LAYOUT_PARAMS);
  }

  @Override
  protected void initEvent() {
    super.initEvent();
    userToken = getUserToken();
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is not reset here, so this request fetches the page already advanced by the last
        // onShowNoMore.
        isRefresh = false;
        isLoadMore = true;
        onLoadData();
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
      }
    });

    multipleStatusView.setOnRetryClickListener(v -> {
      showLoading();
      refreshData();
    });
    // The first load runs with page 1 and both flags false, so its result is handled like a
    // refresh.
    onLoadData();
  }

  public void refreshData() {
    page = 1;
    isRefresh = true;
    isLoadMore = false;
    recyclerView.scrollToPosition(0);
    onLoadData();
  }

  @Override
  public void onSetAdapter(List<B> datas) {
    clearSmartState();

    // During load-more the list is already showing, so only a first load or a refresh switches the
    // status view to content.
    if (!isLoadMore) multipleStatusView.showContent();
  }

  @Override
  public void onShowEmpty(int type, @StringRes int emptyTextRes, @DrawableRes int emptyImageRes) {
    // Only type 0 shows the empty layout; any other type is ignored here.
    if (type == 0) {
      setLoadEmptyInfo(emptyTextRes, emptyImageRes);
      multipleStatusView.showEmpty(loadEmptyLayout, DEFAULT_LAYOUT_PARAMS);
    }
  }

  private void setLoadEmptyInfo(@StringRes int emptyTextRes, @DrawableRes int emptyImageRes) {
    if (loadEmptyLayout == null) {
      loadEmptyLayout = new LoadEmptyLayout(this);
    }
    loadEmptyLayout.setEmptyInfo(emptyTextRes, emptyImageRes);
  }

  @Override
  public void onShowNoMore(int maxPage) {
    // Worked example: with page 3 and maxPage 3, no-more is set and page becomes 4; with page 1
    // and maxPage 3, more loading stays enabled and page becomes 2.
    refreshLayout.setNoMoreData(page >= maxPage);
    page++;
  }

  @Override
  protected void showErrorLayout(String message) {
    // A failed first load or refresh replaces the list with the error layout, whose retry reloads
    // from page 1. A failed load-more keeps the list, shows the message and ends the load-more as
    // failed.
    if (!isLoadMore) {
      clearSmartState();
      multipleStatusView.showError(R.layout.layout_load_error, DEFAULT_LAYOUT_PARAMS);
    } else {
      showMessage(message);
      refreshLayout.finishLoadMore(false);
    }
  }

  private void clearSmartState() {
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
  }
}
