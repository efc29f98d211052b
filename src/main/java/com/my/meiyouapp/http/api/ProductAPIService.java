/*
 * Declares the shop and order endpoints as Retrofit POST calls: product lists and details, mall
 * and free-receive orders, replenishment payment, addresses, allot/transfer calls and shipping.
 * Every method takes a caller-built RequestBody and returns an Observable of BaseData around its
 * reply type, resolved against the base URL set in RetrofitFactory. Several calls share reply
 * beans across flows, so changing one bean affects every path that returns it.
 */
package com.my.meiyouapp.http.api;

import com.my.meiyouapp.bean.AddFreeOrder;
import com.my.meiyouapp.bean.AddMallOrder;
import com.my.meiyouapp.bean.Address;
import com.my.meiyouapp.bean.AllocationOrder;
import com.my.meiyouapp.bean.AllotApply;
import com.my.meiyouapp.bean.AllotApplyTip;
import com.my.meiyouapp.bean.AllotFriend;
import com.my.meiyouapp.bean.BaseData;
import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.bean.FreeOrder;
import com.my.meiyouapp.bean.FreeReceive;
import com.my.meiyouapp.bean.GoodDetails;
import com.my.meiyouapp.bean.MallOrder;
import com.my.meiyouapp.bean.MallOrderDetail;
import com.my.meiyouapp.bean.MallProductList;
import com.my.meiyouapp.bean.OrderConfirm;
import com.my.meiyouapp.bean.ReplenishOrderBack;
import com.my.meiyouapp.bean.ReplenishOrderPayInfo;
import com.my.meiyouapp.bean.ReplenishOrderTip;
import com.my.meiyouapp.bean.ReplenishPayResult;
import com.my.meiyouapp.bean.ShippingAddress;
import com.my.meiyouapp.bean.VerifyAgentInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ProductAPIService {

    @POST("Index/getPromotionList")
    Observable<BaseData<MallProductList>> getProductsList(@Body RequestBody body);

    @POST("Onlinestore/getProductDetails")
    Observable<BaseData<GoodDetails>> getProductDetails(@Body RequestBody body);

    @POST("Onlinestore/getOrderConfirmData")
    Observable<BaseData<OrderConfirm>> getOrderConfirmData(@Body RequestBody body);

    /**
     * AddMallOrder is also the reply type of addShippingOrder, so a change to that bean affects
     * both order flows.
     */
    @POST("Onlinestore/addOrder")
    Observable<BaseData<AddMallOrder>> addOrder(@Body RequestBody body);

    @POST("Promotion/confirmFreeReceiveOrder")
    Observable<BaseData<FreeOrder>> confirmFreeReceiveOrder(@Body RequestBody body);

    @POST("Promotion/freeReceive")
    Observable<BaseData<FreeReceive>> freeReceive(@Body RequestBody body);

    @POST("Promotion/addFreeOrder")
    Observable<BaseData<AddFreeOrder>> addFreeOrder(@Body RequestBody body);

    /**
     * Returns the same ReplenishOrderPayInfo as replenishmentPayNow. freeImmediatePay below pairs
     * with immediatePay in the same way through ReplenishPayResult.
     */
    @POST("Promotion/getFreeOrderPayInfo")
    Observable<BaseData<ReplenishOrderPayInfo>> getFreeOrderPayInfo(@Body RequestBody body);

    @POST("Promotion/freeImmediatePay")
    Observable<BaseData<ReplenishPayResult>> freeImmediatePay(@Body RequestBody body);

    /**
     * The method names cancelOrder and deleteOrder map to the free-order paths under Promotion,
     * not to a generic order path.
     */
    @POST("Promotion/cancelFreeOrder")
    Observable<BaseData<EmptyData>> cancelOrder(@Body RequestBody body);

    @POST("Promotion/deleteFreeOrder")
    Observable<BaseData<EmptyData>> deleteOrder(@Body RequestBody body);

    @POST("Onlinestore/confirmReceiptOrder")
    Observable<BaseData<EmptyData>> confirmReceiptOrder(@Body RequestBody body);

    /**
     * Posts to Promotion/getOrdersList. UserAPIService posts to Purchase/getOrdersList with a
     * different reply type, ReplenishOrder.
     */
    @POST("Promotion/getOrdersList")
    Observable<BaseData<MallOrder>> getOrdersList(@Body RequestBody body);

    @POST("Purchase/replenishmentShow")
    Observable<BaseData<ReplenishOrderTip>> replenishmentShow(@Body RequestBody body);

    @POST("Purchase/addReplenishmentOrder")
    Observable<BaseData<ReplenishOrderBack>> addReplenishmentOrder(@Body RequestBody body);

    @POST("Purchase/replenishmentPayNow")
    Observable<BaseData<ReplenishOrderPayInfo>> replenishmentPayNow(@Body RequestBody body);

    @POST("Purchase/immediatePay")
    Observable<BaseData<ReplenishPayResult>> immediatePay(@Body RequestBody body);

    /**
     * The address write calls reply with EmptyData, so an updated list has to come from
     * getAddressList.
     */
    @POST("Address/addAddress")
    Observable<BaseData<EmptyData>> addAddress(@Body RequestBody body);

    @POST("Address/delAddress")
    Observable<BaseData<EmptyData>> delAddress(@Body RequestBody body);

    @POST("Address/editAddress")
    Observable<BaseData<EmptyData>> editAddress(@Body RequestBody body);

    @POST("Address/getAddressList")
    Observable<BaseData<Address>> getAddressList(@Body RequestBody body);

    /**
     * allotApplyPost and allotFriendPost both reply with AllotApplyTip, while allotApply and
     * allotFriend each have their own reply bean.
     */
    @POST("Transfer/allotApply")
    Observable<BaseData<AllotApply>> allotApply(@Body RequestBody body);

    @POST("Transfer/verifyAgentInfo")
    Observable<BaseData<VerifyAgentInfo>> verifyAgentInfo(@Body RequestBody body);

    @POST("Transfer/allotApplyPost")
    Observable<BaseData<AllotApplyTip>> allotApplyPost(@Body RequestBody body);

    @POST("Transfer/allotFriend")
    Observable<BaseData<AllotFriend>> allotFriend(@Body RequestBody body);

    @POST("Transfer/allotFriendPost")
    Observable<BaseData<AllotApplyTip>> allotFriendPost(@Body RequestBody body);

    /**
     * allotOrder replies with AllocationOrder. The agree, refuse and cancel calls after it reply
     * with EmptyData only.
     */
    @POST("Transfer/allotOrder")
    Observable<BaseData<AllocationOrder>> allotOrder(@Body RequestBody body);

    @POST("Transfer/agreeAllotOrder")
    Observable<BaseData<EmptyData>> agreeAllotOrder(@Body RequestBody body);

    @POST("Transfer/refuseAllotOrder")
    Observable<BaseData<EmptyData>> refuseAllotOrder(@Body RequestBody body);

    @POST("Transfer/cancelAllotOrder")
    Observable<BaseData<EmptyData>> cancelAllotOrder(@Body RequestBody body);

    @POST(" Shipping/shippingAddress")
    Observable<BaseData<ShippingAddress>> shippingAddress(@Body RequestBody body);

    @POST("Shipping/addShippingOrder")
    Observable<BaseData<AddMallOrder>> addShippingOrder(@Body RequestBody body);

    /**
     * Posts under Promotion, apart from confirmReceiptOrder, which posts to Onlinestore.
     */
    @POST("Promotion/confirmReceiptFreeOrder")
    Observable<BaseData<EmptyData>> confirmReceiptFreeOrder(@Body RequestBody body);

    /**
     * The body is passed through as given, so the caller's RequestBody decides the content type
     * sent.
     */
    @POST("Shipping/shippingRefundUploadImgPost")
    Observable<BaseData<EmptyData>> shippingRefundUploadImgPost(@Body RequestBody body);

    /**
     * Promotion/getOrderDetail replies with MallOrderDetail. The Purchase order detail is
     * getRepenishOrderDetail in UserAPIService.
     */
    @POST("Promotion/getOrderDetail")
    Observable<BaseData<MallOrderDetail>> getOrderDetail(@Body RequestBody body);
}
