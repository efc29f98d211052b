/*
 * Contract between screens and presenters: it sets the presenter, supplies a lifecycle-bound
 * disposal converter and receives error callbacks. The isLoadMore flag separates a failed later
 * page from a first load.
 */
package com.my.meiyouapp.ui.base.improve;

import com.uber.autodispose.AutoDisposeConverter;

public interface IBaseView<T>{
  /**
   * 设置Presenter
   */
  void setPresenter(T presenter);
  /**
   * 绑定生命周期管理
   *
   * @param <X> 实体
   * @return AutoDisposeConverter
   */
  <X> AutoDisposeConverter<X> bindAutoDispose();
  /**
   * 请求数据返回异常
   */
  void onError(String message, boolean isLoadMore);

  void onError(String message);

  void onNetError(String message, boolean isLoadMore);
}
