package com.wx.retrofit.api;

import com.wx.retrofit.bean.CattleSettings;
import com.wx.retrofit.bean.CircleFilterList;
import com.wx.retrofit.bean.FilterOptions;
import com.wx.retrofit.bean.HomeBanner;
import com.wx.retrofit.bean.LifeListPage;
import com.wx.retrofit.bean.LifeMerchantDetailsBean;
import com.wx.retrofit.bean.LifeMerchantInfoBean;
import com.wx.retrofit.bean.OrderPayInfoBean;
import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Several Java parameter names differ from the form keys actually sent. distract goes out as
 * "region". cardId and totalId both go out as "Id", with a capital I. silverP and coppP go out as
 * "silverNiu" and "redNiu". Renaming a Java parameter changes nothing on the wire; only the
 * annotation value does. A null String field is left out of the form body rather than sent as
 * "null", but int fields such as pageNo, type, silverNiuOpen and redNiuOpen are always sent.
 * queryRoundByDistrictIdForLife posts to the same path as AssociatorApi.queryRoundByDistrictId but
 * parses the reply as FilterOptions, so both beans must fit the one response. getPayCodeInfo uses
 * an absolute URL (ApiClient.MERCHANT_URL), which Retrofit uses as-is instead of the base URL. Its payCode is
 * percent-encoded into the path, so "a/b" becomes "a%2Fb". searchLifeRange and
 * searchLifeRangeAndShop take the same thirteen fields in the same order.
 */
public interface LifeRangeApi {

    /**
     * 加载应用菜单
     *
     * @param bottomType 底部类型
     */
    @FormUrlEncoded
    @POST("app/appTopMenu/loadAppMenu.app")
    Observable<HomeBanner> loadAppMenu(@Field("bottomType") String bottomType);

    /**
     * 乐活吧首页
     *
     * @param province 位置标识
     * @param city     位置标识
     * @param distract 位置标识
     */
    @FormUrlEncoded
    @POST("app/lifeRange/index.app")
    Observable<HomeBanner> getLifeRangeIndex(@Field("province") String province, @Field("city") String city, @Field("region") String distract);

    /**
     * 加载乐活吧区域列表
     *
     * @param district 区位信息
     */
    @FormUrlEncoded
    @POST("app/serviceProviderRound/queryServiceProviderRoundByDistrictId.app")
    Observable<FilterOptions> queryRoundByDistrictIdForLife(@Field("districtId") String district);


    /**
     * 查询乐活吧过滤过类别
     *
     * @param parentId 父节点
     * @return 类别树
     */
    @FormUrlEncoded
    @POST("app/lifeRange/loadLifeType.app")
    Observable<FilterOptions> loadLifeType(@Field("parentId") String parentId);

    /**
     * 加载乐活吧列表
     *
     * @param searchStr 查询表达式
     * @param roundId   轮次编号
     * @param catId     类别编号
     * @param sort      排序方式
     * @param province  省
     * @param city      市
     * @param region    县
     * @param longitude 经度
     * @param latitude  纬度
     * @param distance  距离
     * @param tagsName  标签名称
     * @param pageNo    页码
     * @param pageSize  页容量
     */
    @FormUrlEncoded
    @POST("app/lifeRange/searchLifeRange.app")
    Observable<LifeListPage> searchLifeRange(@Field("searchStr") String searchStr, @Field("roundId") String roundId, @Field("catId") String catId,
                                          @Field("sort") String sort, @Field("province") String province, @Field("city") String city, @Field("region") String region,
                                          @Field("longitude") String longitude, @Field("latitude") String latitude, @Field("distance") String distance,
                                          @Field("tagsName") String tagsName, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 查询乐活吧轮次
     *
     * @param cityId 城市编号
     */
    @FormUrlEncoded
    @POST("app/serviceProviderRound/queryServiceProviderRoundByCityId.app")
    Observable<FilterOptions> queryRoundByCityId(@Field("cityId") String cityId);

    /**
     * 查询圈子--轮次和类别
     *
     * @param province 省
     * @param city     市
     * @param region   县
     */
    @FormUrlEncoded
    @POST("app/lifeRange/searchPageRoundAndCat.app")
    Observable<CircleFilterList> searchPageRoundAndCat(@Field("province") String province, @Field("city") String city, @Field("region") String region);

    /**
     * 搜索乐活吧列表及店铺
     *
     * @param searchStr 查询表达式
     * @param roundId   轮次编号
     * @param catId     类别编号
     * @param sort      排序方式
     * @param province  省
     * @param city      市
     * @param region    县
     * @param longitude 经度
     * @param latitude  纬度
     * @param distance  距离
     * @param tagsName  标签名称
     * @param pageNo    页码
     * @param pageSize  页容量
     */
    @FormUrlEncoded
    @POST("app/lifeRange/searchLifeRangeAndShop.app")
    Observable<LifeListPage> searchLifeRangeAndShop(@Field("searchStr") String searchStr, @Field("roundId") String roundId, @Field("catId") String catId,
                                                 @Field("sort") String sort, @Field("province") String province, @Field("city") String city, @Field("region") String region,
                                                 @Field("longitude") String longitude, @Field("latitude") String latitude, @Field("distance") String distance,
                                                 @Field("tagsName") String tagsName, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 加载乐活吧详情
     *
     * @param merchantId 商家id
     * @param longitude  经度
     * @param latitude   纬度
     */
    @FormUrlEncoded
    @POST("app/lifeRange/lifeRangeDetail.app")
    Observable<LifeMerchantDetailsBean> lifeRangeDetail(@Field("merchantId") String merchantId, @Field("longitude") String longitude, @Field("latitude") String latitude);

    /**
     * 通过扫码获取商家信息
     *
     * @param zfcode 支付码
     */
    @FormUrlEncoded
    @POST("app/saoma/getass.app")
    Observable<LifeMerchantInfoBean> getAssQrInfo(@Field("zfcode") String zfcode);

    /**
     * 通过扫二维码获取商家信息
     *
     * @param payCode 扫码编号
     */
    @GET("{merchantUrl}inshop-get_zfcode-{payCode}.html")
    Observable<LifeMerchantInfoBean> getPayCodeInfo(@Path(value = "merchantUrl", encoded = true) String merchantUrl, @Path("payCode") String payCode);

    /**
     * 支付信息
     *
     * @param cardId 编号
     * @param type   支付类型
     * @param price  支付金额
     */
    @FormUrlEncoded
    @POST("app/linepay/linePayInfo.app")
    Observable<CattleSettings> linePayInfo(@Field("Id") String cardId, @Field("type") int type, @Field("price") String price);

    /**
     * 生成订单
     *
     * @param totalId       编号
     * @param staff         推广人员
     * @param type          类型
     * @param actualPrice   价格
     * @param payType       支付类型
     * @param silverP       银牛数量
     * @param silverOpen    是否使用银牛
     * @param coppP         红牛数量
     * @param copOpen       是否使用红牛
     * @param source        来源
     * @param terminalCode  终端编号
     * @param promotionCode 支付码
     */
    @FormUrlEncoded
    @POST("app/linepay/addLineOrder.app")
    Observable<OrderPayInfoBean> addLineOrder(@Field("Id") String totalId, @Field("promotionStaff") String staff, @Field("type") int type,
                                           @Field("price") String actualPrice, @Field("paytype") String payType, @Field("silverNiu") String silverP,
                                           @Field("silverNiuOpen") int silverOpen, @Field("redNiu") String coppP, @Field("redNiuOpen") int copOpen,
                                           @Field("source") String source, @Field("terminalNum") String terminalCode, @Field("zfCode") String promotionCode);
}
