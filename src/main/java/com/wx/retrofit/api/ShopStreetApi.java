package com.wx.retrofit.api;

import com.wx.retrofit.bean.FilterListBean;
import com.wx.retrofit.bean.PagedListResult;
import com.wx.retrofit.bean.MerchantDetailBean;
import com.wx.retrofit.bean.MerchantListResult;
import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 商街接口
 */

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

    /**
     * 商家列表
     *
     * @param mtype     商家类别
     * @param cityId    城市信息
     * @param latitude  纬度
     * @param longitude 经度
     * @param stars     评分
     * @param sales     销量
     * @param pageNo    页码
     * @param pageSize  页容量
     */
    @FormUrlEncoded
    @POST("app/merchant/searchMerchantList.app")
    Observable<PagedListResult> searchMerchantList(@Field("searchStr") String searchStr, @Field("mtype") String mtype,
                                                @Field("cityId") String cityId, @Field("latitude") String latitude,
                                                @Field("longitude") String longitude, @Field("stars") String stars,
                                                @Field("sales") String sales, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 店铺街商家详情
     *
     * @param merchantId 商家编号
     */
    @FormUrlEncoded
    @POST("app/shopstreet/shopStreetDetail.app")
    Observable<MerchantDetailBean> shopStreetDetail(@Field("merchantId") String merchantId);

    /**
     * 店铺街商品获取（按类别）
     *
     * @param merchantId 商家编号
     * @param catId      商家类别编号
     * @param sort       排序方式
     * @param pageNo     页码
     * @param pageSize   页容量
     */
    @FormUrlEncoded
    @POST("app/shopstreet/shopStreetGoodsListByCat.app")
    Observable<MerchantListResult> shopStreetGoodsListByCat(@Field("merchantId") String merchantId, @Field("catId") String catId,
                                                         @Field("sort") String sort, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 店铺街搜索商品
     *
     * @param merchantId 商家编号
     * @param searchStr  查询条件
     * @param sort       排序条件
     * @param pageNo     页码
     * @param pageSize   页容量
     */
    @FormUrlEncoded
    @POST("app/shopstreet/shopStreetGoodsSearch.app")
    Observable<MerchantListResult> shopStreetGoodsSearch(@Field("merchantId") String merchantId, @Field("searchStr") String searchStr,
                                                      @Field("sort") String sort, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 线上店按类别加载商品
     *
     * @param merchantId 商家编号
     * @param catId      商品类别编号
     * @param sort       排序条件
     * @param pageNo     页码
     * @param pageSize   页容量
     */
    @FormUrlEncoded
    @POST("app/onlineshop/onlineShopGoodsListByCat.app")
    Observable<MerchantListResult> onlineShopGoodsListByCat(@Field("merchantId") String merchantId, @Field("catId") String catId,
                                                         @Field("sort") String sort, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);


    /**
     * 线上店搜索商品
     *
     * @param merchantId 商家编号
     * @param searchStr  查询条件
     * @param sort       排序条件
     * @param pageNo     页码
     * @param pageSize   页容量
     */
    @FormUrlEncoded
    @POST("app/onlineshop/onlineShopGoodsSearch.app")
    Observable<MerchantListResult> onlineShopGoodsSearch(@Field("merchantId") String merchantId, @Field("searchStr") String searchStr,
                                                      @Field("sort") String sort, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);
}
