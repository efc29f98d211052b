package com.my.meiyouapp.ui.base.improve;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.util.List;

/**
 * Contract for paged list views. B is the item type passed to onSetAdapter.
 */
public interface IBaseListView<T,B> extends IBaseView<T>{
  /**
   * 请求获取数据
   */
  void onLoadData();
  /**
   * 设置数据
   *
   * @param datas 根据获取的页码返回的数据内容
   */
  void onSetAdapter(List<B> datas);
  /** 显示空数据 */
  void onShowEmpty(int type, @StringRes int emptyTextRes, @DrawableRes int emptyImageRes);
  /**
   * 根据最大页数设置是否还有更多数据
   *
   * @param maxPage 最大页数
   */
  void onShowNoMore(int maxPage);
}
