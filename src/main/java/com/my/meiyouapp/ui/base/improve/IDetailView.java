/*
 * View contract for detail screens that adds only a data-load request to IBaseView.
 */
package com.my.meiyouapp.ui.base.improve;

public interface IDetailView<T> extends IBaseView<T>{
  /**
   * 请求获取数据
   */
  void onLoadData();
}
