/*
 * Declares Retrofit POST calls that request payment data for an order through four channels. Each
 * sends orderId and orderType and parses the reply as a PayForm.
 */
package com.wx.retrofit.api;

import com.wx.retrofit.bean.PayForm;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayGoodsApi {
    @FormUrlEncoded
    @POST("pay/alipayBuyGoods.app")
    rx.Observable<PayForm> payAlipay(
            @Field("orderId") String orderId,
            @Field("orderType") String orderType);

    /**
     * Only this channel also sends a payment password, under payPwd, ahead of the two order
     * fields.
     */
    @FormUrlEncoded
    @POST("pay/niupayBuyGoods.app")
    rx.Observable<PayForm> payNiupay(
            @Field("payPwd") String payPassword,
            @Field("orderId") String orderId,
            @Field("orderType") String orderType);

    @FormUrlEncoded
    @POST("pay/weixinpayBuyGoods.app")
    rx.Observable<PayForm> payWeixin(
            @Field("orderId") String orderId,
            @Field("orderType") String orderType);

    @FormUrlEncoded
    @POST("pay/unionpayBuyGoods.app")
    rx.Observable<PayForm> payUnionpay(
            @Field("orderId") String orderId,
            @Field("orderType") String orderType);
}
