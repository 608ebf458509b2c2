/*
 * Declares the Retrofit endpoints that home and content screens call: article pages and details,
 * ad click logging, the index layout for a province, city and region, the bottom menu, activity
 * lists, and a combined search of life services and shops. Retrofit builds the implementation.
 * Each method returns an RxJava 1 Observable that sends one form-encoded POST per subscription and
 * emits the converted response body. The interface holds no state, so the calls may run in any
 * order.
 */
package com.wx.retrofit.api;

import com.wx.retrofit.bean.ActivityCache;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.ContentBean;
import com.wx.retrofit.bean.HomeData;
import com.wx.retrofit.bean.LifeArticlePage;
import com.wx.retrofit.bean.LifeListPage;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppApi {

    /**
     * 查询文章列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @POST("app/articeList.app")
    @FormUrlEncoded
    Observable<LifeArticlePage> pageQueryArticles(@Field("pageNo") int page, @Field("pageSize") String pageSize);


    /**
     * 查询文章详情
     *
     * @return
     */
    @POST("app/articeDetail.app")
    @FormUrlEncoded
    Observable<ContentBean> fetchArticleDetail(@Field("id") long id);

    /**
     * 记录广告点击
     *
     * @param advId
     * @return
     */
    @POST("/app/advClick")
    @FormUrlEncoded
    Observable<BaseResponse> recordAdvClick(@Field("advId") String advId);

    /**
     * 根据当前地址获取首页布局信息
     *
     * @param province
     * @param city
     * @param region
     * @return
     */
    @POST("app/index.app")
    @FormUrlEncoded
    Observable<HomeData> fetchIndexData(@Field("province") String province, @Field("city") String city, @Field("region") String region);

    /**
     * 搜索生活服务和商家
     *
     * @return
     */
    @POST("app/lifeRange/searchLifeRangeAndShop.app")
    @FormUrlEncoded
    Observable<LifeListPage> searchLifeRangesAndShops(
            @Field("searchStr") String searchStr
            , @Field("roundId") String roundId
            , @Field("catId") String catId
            , @Field("sort") String sort
            , @Field("province") String province
            , @Field("city") String city
            , @Field("region") String region
            , @Field("longitude") String longitude
            , @Field("latitude") String latitude
            , @Field("distance") String distance
            , @Field("tagsName") String tagsName
            , @Field("pageNo") int pageNo
            , @Field("pageSize") int pageSize);

    /**
     * 获取底部菜单
     *
     * @param bottomType bottomtype
     * @return
     */
    @FormUrlEncoded
    @POST("app/appTopMenu/loadAppMenu.app")
    Observable<HomeData> loadAppMenu(@Field("bottomType") String bottomType);


    /**
     * 获取最新活动
     *
     * @param provinceId
     * @param cityId
     * @param districtId
     * @return
     */
    @POST("app/appActivity/loadAppActivityList.app")
    @FormUrlEncoded
    Observable<ActivityCache> loadAppActivities(@Field("provinceId") String provinceId
            , @Field("cityId") String cityId
            , @Field("districtId") String districtId);

}
