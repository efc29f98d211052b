/*
 * Declares the general endpoints (home, store, news, refunds, login, verify codes) as Retrofit
 * POST calls on paths relative to the base URL from RetrofitFactory. Each returns an RxJava
 * Observable of BaseData around its reply bean, with EmptyData where the reply carries nothing.
 * With the RxJava2 adapter nothing is sent until subscription, and each new subscription sends the
 * request again. Most methods take a caller-built RequestBody as the raw POST body.
 */
package com.my.meiyouapp.http.api;

import com.my.meiyouapp.bean.Agreement;
import com.my.meiyouapp.bean.BaseData;
import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.bean.HomeInfo;
import com.my.meiyouapp.bean.IndustryNews;
import com.my.meiyouapp.bean.PublishVersion;
import com.my.meiyouapp.bean.RefundApply;
import com.my.meiyouapp.bean.RefundDetail;
import com.my.meiyouapp.bean.ShareInfo;
import com.my.meiyouapp.bean.StoreInfo;
import com.my.meiyouapp.bean.TabUserInfo;
import com.my.meiyouapp.bean.UserInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface APIService {

    @POST("Index/index")
    Observable<BaseData<HomeInfo>> getHomeInfo(@Body RequestBody body);

    @POST("Usermanage/getAgreement")
    Observable<BaseData<Agreement>> getAgreement(@Body RequestBody body);

    /**
     * Posts with no body to CustUser/getVerifyCode. The overload further down that takes a body
     * goes to Usermanage/getCheckCode, so the argument list picks the path.
     */
    @POST("CustUser/getVerifyCode")
    Observable<BaseData<EmptyData>> getVerifyCode();

    @POST("Usermanage/getStoreDetails")
    Observable<BaseData<StoreInfo>> getStoreInfo(@Body RequestBody body);

    /**
     * Takes no body, so only the interceptor's headers go with it.
     */
    @POST("Index/getPublishLog")
    Observable<BaseData<PublishVersion>> getPublishVersion();

    @POST("Usermanage/deleteStoreImage")
    Observable<BaseData<EmptyData>> deleteStoreBanner(@Body RequestBody body);

    @POST("News/NewsList")
    Observable<BaseData<IndustryNews>> getIndustryNews(@Body RequestBody body);

    @POST("Shipping/shippingRefundApply")
    Observable<BaseData<RefundApply>> shippingRefundApply(@Body RequestBody body);

    @POST("Shipping/shippingRefundApplyPost")
    Observable<BaseData<EmptyData>> shippingRefundApplyPost(@Body RequestBody body);

    @POST("Shipping/shippingRefundDetail")
    Observable<BaseData<RefundDetail>> shippingRefundDetail(@Body RequestBody body);

    @POST("Promotion/sharePromotion")
    Observable<BaseData<ShareInfo>> sharePromotion(@Body RequestBody body);

    @POST("Shipping/shippingRefundAgentVerify")
    Observable<BaseData<EmptyData>> shippingRefundAgentVerify(@Body RequestBody body);

    @POST("Refundreturn/refundApply")
    Observable<BaseData<EmptyData>> refundApply(@Body RequestBody body);

    /**
     * Shares RefundDetail with shippingRefundDetail, so that bean must fit both server replies.
     */
    @POST("Refundreturn/refundDetail")
    Observable<BaseData<RefundDetail>> refundDetail(@Body RequestBody body);

    @POST("Usermanage/getCheckCode")
    Observable<BaseData<EmptyData>> getVerifyCode(@Body RequestBody body);

    @POST("Usermanage/getStoreInfo")
    Observable<BaseData<TabUserInfo>> getTabUserInfo(@Body RequestBody body);

    @POST("Usermanage/login")
    Observable<BaseData<UserInfo>> userLogin(@Body RequestBody body);

    /**
     * The reply payload is EmptyData, so only the BaseData wrapper carries meaning here.
     */
    @POST("Learningcenter/learningRecord")
    Observable<BaseData<EmptyData>> statisticsView(@Body RequestBody body);
}
