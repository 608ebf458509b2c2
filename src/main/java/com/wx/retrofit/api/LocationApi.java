package com.wx.retrofit.api;

import com.wx.retrofit.bean.DistrictListBean;
import com.wx.retrofit.bean.LocationInfo;
import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * A null province, city or district is omitted from the form body, not sent empty. getLocationInfo
 * parses into LocationInfo, the same type AssociatorApi.getJwd returns, so that bean must fit both
 * replies.
 */
public interface LocationApi {

    /**
     * 查询当前发布商品地区的市
     * @param locationId 父级id
     */
    @FormUrlEncoded
    @POST("app/login/preLoadLocations.app")
    Observable<DistrictListBean> preLoadLocations(@Field("locationId") String locationId);

    /**
     * 查询当前登录地区的市
     * @param province 是自治区州县
     * @param city 是市
     */
    @FormUrlEncoded
    @POST("app/login/casLoadLocations.app")
    Observable<DistrictListBean> casLoadLocations(@Field("province") String province,
                                               @Field("city") String city);


    /**
     * 加载（行政）区域经纬度坐标串
     * @param province 是自治区州县
     * @param city 是市
     * @param district 区县
     * @return 区域对象
     */
    @FormUrlEncoded
    @POST("app/login/getLocationInfo.app")
    Observable<LocationInfo> getLocationInfo(@Field("province") String province,
                                          @Field("city") String city,
                                            @Field("district") String district);
}
