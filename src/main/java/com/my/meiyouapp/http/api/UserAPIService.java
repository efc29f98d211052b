/*
 * Declares the account-side endpoints as Retrofit POST calls: payment account and bank card
 * binding, withdrawals, inventory and exchanges, replenishment orders, performance, sign scores,
 * feedback, certificates, registration and passwords. Each returns an Observable of BaseData
 * around its reply bean and resolves against RetrofitFactory's base URL. All methods except
 * getBankListInfo and AboutUs take a caller-built RequestBody. Several method names differ from
 * their paths, so trace a server call by the annotation value.
 */
package com.my.meiyouapp.http.api;

import com.my.meiyouapp.bean.AboutUs;
import com.my.meiyouapp.bean.AgentList;
import com.my.meiyouapp.bean.ApplyBindBankCard;
import com.my.meiyouapp.bean.BankListInfo;
import com.my.meiyouapp.bean.BaseData;
import com.my.meiyouapp.bean.BindPhone;
import com.my.meiyouapp.bean.CashOutDetails;
import com.my.meiyouapp.bean.CashOutInfo;
import com.my.meiyouapp.bean.ChangeProject;
import com.my.meiyouapp.bean.ContractInfo;
import com.my.meiyouapp.bean.EmptyData;
import com.my.meiyouapp.bean.Feedback;
import com.my.meiyouapp.bean.FeedbackList;
import com.my.meiyouapp.bean.InvertoryDetail;
import com.my.meiyouapp.bean.MyBankCardListInfo;
import com.my.meiyouapp.bean.OrderConfirm;
import com.my.meiyouapp.bean.ReplenishInfo;
import com.my.meiyouapp.bean.ReplenishOrder;
import com.my.meiyouapp.bean.ReplenishOrderDetail;
import com.my.meiyouapp.bean.ReplenishPayResult;
import com.my.meiyouapp.bean.SignInfo;
import com.my.meiyouapp.bean.StockProject;
import com.my.meiyouapp.bean.TotalList;
import com.my.meiyouapp.bean.UploadCertificate;
import com.my.meiyouapp.bean.UserEvaluate;
import com.my.meiyouapp.bean.WithdrawRebate;
import com.my.meiyouapp.bean.WithdrawRebateDetail;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserAPIService {

    /**
     * Of the three calls sharing this path prefix, createMember replies with EmptyData, while the
     * bind calls return ApplyBindBankCard and BindPhone.
     */
    @POST("Allinpay/createMember")
    Observable<BaseData<EmptyData>> createMember(@Body RequestBody body);

    @POST("Allinpay/applyBindBankCard")
    Observable<BaseData<ApplyBindBankCard>> applyBindBankCard(@Body RequestBody body);

    @POST("Allinpay/bindPhone")
    Observable<BaseData<BindPhone>> bindPhone(@Body RequestBody body);

    /**
     * Takes no body, so the request carries only the interceptor headers.
     */
    @POST("Agentbank/getBankList")
    Observable<BaseData<BankListInfo>> getBankListInfo();

    @POST("Agentbank/addBankCard")
    Observable<BaseData<EmptyData>> addBankCard(@Body RequestBody body);

    @POST("Agentbank/getMyBankCardList")
    Observable<BaseData<MyBankCardListInfo>> getMyBankCardListInfo(@Body RequestBody body);

    @POST("Agentbank/untyingBankCard")
    Observable<BaseData<EmptyData>> untyingBankCard(@Body RequestBody body);

    /**
     * withdrawRequest replies with EmptyData and withdraw with CashOutInfo. withdrawRecord returns
     * CashOutDetails.
     */
    @POST("Agentbank/withdrawRequest")
    Observable<BaseData<EmptyData>> withdrawRequest(@Body RequestBody body);

    @POST("Agentbank/withdraw")
    Observable<BaseData<CashOutInfo>> withdraw(@Body RequestBody body);

    @POST("Agentbank/withdrawRecord")
    Observable<BaseData<CashOutDetails>> withdrawRecord(@Body RequestBody body);

    /**
     * The Product paths reply with StockProject, ChangeProject and InvertoryDetail.
     * exchangeProduct is the only one of them returning EmptyData.
     */
    @POST("Product/productInventoryList")
    Observable<BaseData<StockProject>> productInventoryList(@Body RequestBody body);

    @POST("Product/exchangeProductList")
    Observable<BaseData<ChangeProject>> exchangeProductList(@Body RequestBody body);

    @POST("Product/inventoryRecordList")
    Observable<BaseData<InvertoryDetail>> inventoryRecordList(@Body RequestBody body);

    @POST("Product/exchangeProduct")
    Observable<BaseData<EmptyData>> exchangeProduct(@Body RequestBody body);

    /**
     * shippingList below also replies with ReplenishInfo, so that bean must fit both paths.
     */
    @POST("Purchase/replenishment")
    Observable<BaseData<ReplenishInfo>> getReplenishInfo(@Body RequestBody body);

    /**
     * Posts to Purchase/getOrdersList. ProductAPIService.getOrdersList posts to the Promotion path
     * of the same name.
     */
    @POST("Purchase/getOrdersList")
    Observable<BaseData<ReplenishOrder>> getReplenishOrderInfo(@Body RequestBody body);

    @POST("Purchase/getOrderDetail")
    Observable<BaseData<ReplenishOrderDetail>> getRepenishOrderDetail(@Body RequestBody body);

    /**
     * The Purchase cancel and delete calls reply with EmptyData. ProductAPIService has methods
     * with the same names, cancelOrder and deleteOrder, that post to Promotion paths.
     */
    @POST("Purchase/cancelOrder")
    Observable<BaseData<EmptyData>> cancelReplenishOrder(@Body RequestBody body);

    @POST("Purchase/deleteOrder")
    Observable<BaseData<EmptyData>> deleteReplenishOrder(@Body RequestBody body);

    /**
     * Posts to Agentbank and replies with WithdrawRebateDetail, while myPerformance below replies
     * with WithdrawRebate.
     */
    @POST("Agentbank/buyerProfitCommissionRequest")
    Observable<BaseData<WithdrawRebateDetail>> buyerProfitCommissionRequest(@Body RequestBody body);

    @POST("Usermanage/myPerformance")
    Observable<BaseData<WithdrawRebate>> myPerformance(@Body RequestBody body);

    @POST("Usermanage/searchAgent")
    Observable<BaseData<AgentList>> searchAgent(@Body RequestBody body);

    @POST("Promotion/evaluateList")
    Observable<BaseData<UserEvaluate>> evaluateList(@Body RequestBody body);

    /**
     * Reuses the OrderConfirm bean that ProductAPIService.getOrderConfirmData returns.
     */
    @POST("Shipping/shippingShow")
    Observable<BaseData<OrderConfirm>> shippingShow(@Body RequestBody body);

    @POST("Shipping/shippingList")
    Observable<BaseData<ReplenishInfo>> shippingList(@Body RequestBody body);

    /**
     * Posts to Shipping/confirmReceiptOrder, not to the Onlinestore or Promotion receipt paths in
     * ProductAPIService.
     */
    @POST("Shipping/confirmReceiptOrder")
    Observable<BaseData<EmptyData>> receiptReplenishOrder(@Body RequestBody body);

    /**
     * Takes no body.
     */
    @POST("Usermanage/AboutUs")
    Observable<BaseData<AboutUs>> AboutUs();

    /**
     * getSignInfo, userSign and getTotalList post to the three SignScore paths. Only userSign
     * replies with EmptyData.
     */
    @POST("Usermanage/getSignScoreInfo")
    Observable<BaseData<SignInfo>> getSignInfo(@Body RequestBody body);

    @POST("Usermanage/addSignScore")
    Observable<BaseData<EmptyData>> userSign(@Body RequestBody body);

    @POST("Usermanage/getSignScoreList")
    Observable<BaseData<TotalList>> getTotalList(@Body RequestBody body);

    /**
     * Replies with ReplenishPayResult, the same bean as the pay calls in ProductAPIService.
     */
    @POST("Usermanage/goRecharge")
    Observable<BaseData<ReplenishPayResult>> goRecharge(@Body RequestBody body);

    /**
     * helpFeedback, feedbackPost and feedbackList reply with Feedback, EmptyData and FeedbackList.
     */
    @POST("Usermanage/helpFeedback")
    Observable<BaseData<Feedback>> helpFeedback(@Body RequestBody body);

    @POST("Usermanage/feedbackPost")
    Observable<BaseData<EmptyData>> feedbackPost(@Body RequestBody body);

    @POST("Usermanage/feedbackList")
    Observable<BaseData<FeedbackList>> feedbackList(@Body RequestBody body);

    /**
     * The upload and the fetch both reply with UploadCertificate, so one bean serves the post
     * result and the stored info.
     */
    @POST("Usermanage/uploadCertificatePost")
    Observable<BaseData<UploadCertificate>> uploadCertificatePost(@Body RequestBody body);

    @POST("Usermanage/getUploadCertificateInfo")
    Observable<BaseData<UploadCertificate>> getUploadCertificateInfo(@Body RequestBody body);

    /**
     * register, resetUserPwd and modifyUserPwd reply with EmptyData. The last two post to resetPwd
     * and changePassword.
     */
    @POST("Usermanage/register")
    Observable<BaseData<EmptyData>> register(@Body RequestBody body);

    @POST("Usermanage/resetPwd")
    Observable<BaseData<EmptyData>> resetUserPwd(@Body RequestBody body);

    @POST("Usermanage/changePassword")
    Observable<BaseData<EmptyData>> modifyUserPwd(@Body RequestBody body);

    /**
     * Posts to myAuthorize and parses the reply as ContractInfo.
     */
    @POST("Usermanage/myAuthorize")
    Observable<BaseData<ContractInfo>> getContractInfo(@Body RequestBody body);
}
