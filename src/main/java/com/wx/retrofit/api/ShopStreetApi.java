package com.wx.retrofit.api;

import com.wx.retrofit.bean.FilterListBean;
import com.wx.retrofit.bean.PagedListResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShopStreetApi {
    @FormUrlEncoded
    @POST("app/serviceProviderRound/queryServiceProviderRoundByCityId.app")
    rx.Observable<FilterListBean> queryRoundByCityId(@Field("cityId") String cityId);

    @FormUrlEncoded
    @POST("app/serviceProviderRound/queryServiceProviderRoundByDistrictId.app")
    rx.Observable<FilterListBean> queryRoundByDistrictId(@Field("districtId") String districtId);

    /**
     * The districtId argument is sent under the key parentId.
     */
    @FormUrlEncoded
    @POST("app/shopstreet/loadShopStreetType.app")
    rx.Observable<FilterListBean> loadShopStreetType(@Field("parentId") String districtId);

    /**
     * The sort flags are boxed Booleans. A null flag is left out of the form, and true or false is
     * sent as "true" or "false". pageNo and pageSize are always sent.
     */
    @FormUrlEncoded
    @POST("app/shopstreet/shopStreetList.app")
    rx.Observable<PagedListResult> queryShopStreetList(
            @Field("cityId") String cityId,
            @Field("districtId") String districtId,
            @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("roundId") String roundId,
            @Field("range") String range,
            @Field("catId") String catId,
            @Field("distance") Boolean distance,
            @Field("stars") Boolean stars,
            @Field("sales") Boolean sales,
            @Field("popularity") Boolean popularity,
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize
    );

}
