/*
 * Base presenter that keeps the view passed at construction and gives subclasses Retrofit API
 * services. Each getter calls create on RetrofitFactory.getRetrofit() at call time, so callers get
 * a fresh service proxy per call.
 */
package com.my.meiyouapp.ui.base.improve;

import com.my.meiyouapp.http.RetrofitFactory;
import com.my.meiyouapp.http.api.APIService;
import com.my.meiyouapp.http.api.ProductAPIService;
import com.my.meiyouapp.http.api.UserAPIService;

public abstract class IPresenter<T extends IBaseView> {
  protected T mView;
  public IPresenter(T view) {
    mView = view;
  }

  protected APIService getApiService() {
    return RetrofitFactory.getRetrofit().create(APIService.class);
  }

  protected UserAPIService getUserApiService() {
    return RetrofitFactory.getRetrofit().create(UserAPIService.class);
  }

  protected ProductAPIService getProductApiService() {
    return RetrofitFactory.getRetrofit().create(ProductAPIService.class);
  }

}
