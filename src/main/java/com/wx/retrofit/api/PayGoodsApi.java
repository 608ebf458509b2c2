package com.wx.retrofit.api;

import com.wx.retrofit.bean.PayForm;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Each payment channel has its own path. All take the same orderId and orderType, and all answer
 * with a PayForm.
 */
public interface PayGoodsApi {
    @FormUrlEncoded
    @POST("pay/alipayBuyGoods.app")
    e.c_2<PayForm> payAlipay(
            @Field("orderId") String orderId,
            @Field("orderType") String orderType);

    /**
     * Only this channel sends a pay password, under the key payPwd.
     */
    @FormUrlEncoded
    @POST("pay/niupayBuyGoods.app")
    e.c_2<PayForm> payNiupay(
            @Field("payPwd") String payPassword,
            @Field("orderId") String orderId,
            @Field("orderType") String orderType);

    @FormUrlEncoded
    @POST("pay/weixinpayBuyGoods.app")
    e.c_2<PayForm> payWeixin(
            @Field("orderId") String orderId,
            @Field("orderType") String orderType);

    @FormUrlEncoded
    @POST("pay/unionpayBuyGoods.app")
    e.c_2<PayForm> payUnionpay(
            @Field("orderId") String orderId,
            @Field("orderType") String orderType);
}
