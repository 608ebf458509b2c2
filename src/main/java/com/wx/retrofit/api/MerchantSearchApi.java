/*
 * Declares one Retrofit POST that searches merchants by text, region and coordinates, paging with
 * pageNo and pageSize.
 */
package com.wx.retrofit.api;

import com.wx.retrofit.bean.PagedListResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MerchantSearchApi {
    /**
     * longitude and latitude are strings sent as given, and Retrofit drops any null argument from
     * the form.
     */
    @FormUrlEncoded
    @POST("app/merchant/merchantSearch.app")
    rx.Observable<PagedListResult> searchMerchant(
            @Field("searchStr") String searchStr,
            @Field("province") String province,
            @Field("city") String city,
            @Field("region") String region,
            @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize
    );
}
