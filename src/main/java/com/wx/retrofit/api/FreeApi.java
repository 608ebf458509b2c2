/*
 * Declares Retrofit calls for the free section: a tag list chosen by tagType, then paged goods,
 * shops and life services filtered by the tagId field. The shop and life-service calls also send a
 * longitude and latitude.
 */
package com.wx.retrofit.api;

import com.wx.retrofit.bean.ItemPageBean;
import com.wx.retrofit.bean.MerchantListBean;
import com.wx.retrofit.bean.PagedListResult;
import com.wx.retrofit.bean.FreeTagListBean;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FreeApi {
    @POST("app/freeTag.app")
    @FormUrlEncoded
    Observable<FreeTagListBean> fetchFreeTags(@Field("tagType") String type);


    @POST("app/freeGoods.app")
    @FormUrlEncoded
    Observable<ItemPageBean> pageQueryFreeGoods(@Field("tagId") String freeGoodsTags
            , @Field("pageNo") int pageNo
            , @Field("pageSize") int pageSize);

    /**
     * The coordinates travel as strings, so the caller decides their format. A null coordinate is
     * left out of the form by Retrofit, while pageNo and pageSize are always sent.
     */
    @POST("app/freeShop.app")
    @FormUrlEncoded
    Observable<PagedListResult> pageQueryFreeShops(@Field("tagId") String freeShopsTags
            , @Field("longitude") String longitude
            , @Field("latitude") String latitude
            , @Field("pageNo") int pageNo
            , @Field("pageSize") int pageSize);

    /**
     * Takes the same inputs as pageQueryFreeShops but posts to a different path and yields a
     * MerchantListBean.
     */
    @POST("app/freeLife.app")
    @FormUrlEncoded
    Observable<MerchantListBean> pageQueryFreeLives(@Field("tagId") String freeLifeTags
            , @Field("longitude") String longitude
            , @Field("latitude") String latitude
            , @Field("pageNo") int pageNo
            , @Field("pageSize") int pageSize);
}
