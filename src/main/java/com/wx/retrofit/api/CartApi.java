/*
 * Declares Retrofit POST calls that list cart goods, add them, delete them and change their count.
 * Their paths lack the app/ prefix the other interfaces use, so they resolve directly under the
 * Retrofit base URL.
 */
package com.wx.retrofit.api;

import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CartListBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CartApi {
    @POST("queryCartList.app")
    rx.Observable<CartListBean> getCartList();

    /**
     * buyCount is sent as decimal text, and a null activityId is left out of the form.
     */
    @FormUrlEncoded
    @POST("addCartGoods.app")
    rx.Observable<BaseResponse> addCartGoods(
            @Field("productId") String productId,
            @Field("buyCount") int buyCount,
            @Field("activityId") String activityId
    );

    @FormUrlEncoded
    @POST("delCartGoods.app")
    rx.Observable<BaseResponse> deleteCartGoods(
            @Field("productId") String productId
    );

    @FormUrlEncoded
    @POST("updateCartGoodsOfBuyCount.app")
    rx.Observable<BaseResponse> updateCartBuyCount(
            @Field("productId") String productId,
            @Field("buyCount") int count
    );
}
