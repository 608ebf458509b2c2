/*
 * Declares Retrofit calls for a payment-code flow: creating a code, polling its status, reporting
 * a payment result, saving order info and fetching a check-status time. It also covers a line
 * order request and a raw GET for any URL. The status, result and order-info calls all send the
 * same paymentCodeId and paymentCodeRandom pair.
 */
package com.wx.retrofit.api;

import com.wx.retrofit.bean.OrderPayInfoBean;
import com.wx.retrofit.bean.OrderIdBean;
import com.wx.retrofit.bean.PaymentCodeBean;

import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PaymentCodeApi {
    @POST("app/paymentcodescaned/addpaymentcode.app")
    rx.Observable<PaymentCodeBean> addPaymentCode();

    @GET
    rx.Observable<ResponseBody> fetchUrl(@Url String url);

    @FormUrlEncoded
    @POST("app/paymentcodescaned/checkpaymentcodestatus.app")
    rx.Observable<PaymentCodeBean> checkPaymentCodeStatus(
            @Field("paymentCodeId") String paymentCodeId,
            @Field("paymentCodeRandom") String paymentCodeRandom);

    /**
     * assistantId is sent under the key Id. silverNiuOpen, redNiuOpen and type go out as decimal
     * ints, while price and the other strings pass through unchanged.
     */
    @FormUrlEncoded
    @POST("app/linepay/addLineOrder.app")
    rx.Observable<OrderPayInfoBean> addLineOrder(
            @Field("Id") String assistantId,
            @Field("promotionStaff") String promotionStaff,
            @Field("type") int type,
            @Field("price") String price,
            @Field("paytype") String payType,
            @Field("silverNiu") String silverNiu,
            @Field("silverNiuOpen") int silverNiuOpen,
            @Field("redNiu") String redNiu,
            @Field("redNiuOpen") int redNiuOpen,
            @Field("source") String source,
            @Field("terminalNum") String terminalNum
    );

    /**
     * paymodeResult is sent under the key paymentResult.
     */
    @FormUrlEncoded
    @POST("app/paymentcodescaned/paymentresult.app")
    rx.Observable<PaymentCodeBean> submitPaymentResult(
            @Field("paymentCodeId") String paymentCodeId,
            @Field("paymentCodeRandom") String paymentCodeRandom,
            @Field("paymentResult") String paymodeResult
    );

    @FormUrlEncoded
    @POST("app/paymentcodescaned/saveorderinfo.app")
    rx.Observable<OrderIdBean> saveOrderInfo(
            @Field("paymentCodeId") String paymentCodeId,
            @Field("paymentCodeRandom") String paymentCodeRandom,
            @Field("orderId") String orderId,
            @Field("orderType") String orderType
    );

    @POST("app/paymentcodescaned/checkstatustime.app")
    rx.Observable<PaymentCodeBean> getCheckStatusTime();
}
