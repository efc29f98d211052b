/*
 * Runs a paged list with pull-to-refresh inside a status view that switches between loading,
 * content, empty and error. The refresh and load-more handlers set page, isRefresh and isLoadMore
 * before each onLoadData call. The results then come back through onSetAdapter, onShowEmpty,
 * onShowNoMore and showErrorLayout, which read those same fields to decide what to show.
 */
package com.my.meiyouapp.ui.base.improve;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Fragment twin of IBaseListActivity. The first load is lazy: fetchData runs once, when the page
 * is visible and its view exists, unless the subclass already set isDataInitiated.
 */
public abstract class IBaseListFragment<T extends IBasePresenter, B> extends IBaseFragment<T>
    implements IBaseListView<T, B> {
  private static final RelativeLayout.LayoutParams DEFAULT_LAYOUT_PARAMS =
      new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
          RelativeLayout.LayoutParams.MATCH_PARENT);
  /** 当前页数 */
  protected int page = 1;
  /**
   * Read in initView, since subclasses hand it to their adapters there.
   */
  protected String userToken;

  private LoadEmptyLayout loadEmptyLayout;
  /**
   * Set by whichever gesture started the load. Both are false before the first refresh, so the
   * result of fetchData is handled like a refresh: the status view switches to content or error.
   */
  protected boolean isRefresh;
  protected boolean isLoadMore;

  private boolean isViewInitiated;
  protected boolean isDataInitiated;

  @BindView(R.id.refresh_layout)
  protected SmartRefreshLayout refreshLayout;
  @BindView(R.id.multiple_status_view)
  protected MultipleStatusView multipleStatusView;
  @BindView(R.id.recycler_view)
  protected RecyclerView recyclerView;

  @Override
  protected void initView(View view) {
    super.initView(view);
    userToken = getUserToken();
    showLoading();
  }

  protected void showLoading() {
    multipleStatusView.showLoading(R.layout.layout_load_loading, DEFAULT_LAYOUT_PARAMS);
  }

  @Override
  protected void initEvent() {
    super.initEvent();
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is not changed here, because onShowNoMore already moved it past the last page
        // received. After page 1 arrives, load-more asks for page 2.
        isRefresh = false;
        isLoadMore = true;
        onLoadData();
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
      }
    });

    // refreshData does not show the loading view itself, so a retry from the error view shows it
    // first.
    multipleStatusView.setOnRetryClickListener(v -> {
      showLoading();
      refreshData();
    });
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    isViewInitiated = true;
    prepareFetchData();
  }

  /**
   * A pager can call this before the view exists. In that case prepareFetchData does nothing, and
   * onViewCreated makes the call again later.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    prepareFetchData();
  }

  private void prepareFetchData() {
    // Example: a visible hint arrives first with no view, so nothing happens; onViewCreated then
    // fetches. Later hint changes do nothing, because isDataInitiated stays true.
    if (getUserVisibleHint() && isViewInitiated && !isDataInitiated) {
      isDataInitiated = true;
      fetchData();
    }
  }

  /**
   * 首次可见时加载数据
   */
  protected abstract void fetchData();

  public void refreshData() {
    page = 1;
    isRefresh = true;
    isLoadMore = false;
    // Scrolls to the top so the reloaded first page is seen from its start.
    recyclerView.scrollToPosition(0);
    onLoadData();
  }

  @Override
  public void onSetAdapter(List<B> datas) {
    clearSmartState();
    // During load-more the content view is already showing.
    if (!isLoadMore) multipleStatusView.showContent();
  }

  @Override
  public void onShowEmpty(int type, @StringRes int emptyTextRes, @DrawableRes int emptyImageRes) {
    if (type == 0) {
      // The empty layout is created once and reused; each call changes only its text and image.
      if (loadEmptyLayout == null) {
        loadEmptyLayout = new LoadEmptyLayout(getActivity());
      }
      loadEmptyLayout.setEmptyInfo(emptyTextRes, emptyImageRes);
      multipleStatusView.showEmpty(loadEmptyLayout, DEFAULT_LAYOUT_PARAMS);
    }
  }

  @Override
  public void onShowNoMore(int maxPage) {
    // Checked before the increment: receiving the last page sets no-more.
    refreshLayout.setNoMoreData(page >= maxPage);
    // With maxPage 3, the answer for page 3 turns on no-more and moves page to 4. The answer for
    // page 1 leaves load-more on and moves page to 2.
    page++;
  }

  @Override
  protected void showErrorLayout(String message) {
    // A failed first load or refresh replaces the list with the full error view. A failed
    // load-more keeps the rows already loaded and shows only a toast. page is not changed here, so
    // the next pull asks for the same page again.
    if (!isLoadMore) {
      clearSmartState();
      multipleStatusView.showError(R.layout.layout_load_error, DEFAULT_LAYOUT_PARAMS);
    } else {
      showMessage(message);
      refreshLayout.finishLoadMore(false);
    }
  }

  private void clearSmartState() {
    // Both are finished because this method does not know which gesture was running.
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
  }
}
