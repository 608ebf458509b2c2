/*
 * Declares Retrofit calls that favourite a life-range or a goods item, remove a favourite by its
 * enshrine id, and page through saved favourites. The add and remove calls all return
 * EnshrineIdBean, while the list call returns MerchantGoodsPage.
 */
package com.wx.retrofit.api;

import com.wx.retrofit.bean.EnshrineIdBean;
import com.wx.retrofit.bean.MerchantGoodsPage;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface EnshrineApi {


    /**
     * 生活服务，收藏
     * @param type
     * @return
     */
    @POST("app/lifeRange/lifeRangeEnshrine.app")
    @FormUrlEncoded
    Observable<EnshrineIdBean> enshrineLifeRange(@Field("id") String id,@Field("enshrineType") String type);

    /**
     * 美食商品收藏
     * @param id
     * @return
     */
    @POST("app/goods/goodsEnshrine.app")
    @FormUrlEncoded
    Observable<EnshrineIdBean> enshrineGoods(@Field("goodsId") String id);


    /**
     * 删除收藏
     * @param id
     * @return
     */
    @POST("app/my/enshrine/removeEnshrine.app")
    @FormUrlEncoded
    Observable<EnshrineIdBean> removeEnshrine(@Field("enshrineId") String id);

    /**
     * Sends enshrineType as an int here, while enshrineLifeRange sends its type as a String;
     * Retrofit writes both as form text.
     */
    @POST("app/my/enshrine/enshrineList.app")
    @FormUrlEncoded
    Observable<MerchantGoodsPage> pageQueryEnshrines(@Field("pageNo")int pageNo
            , @Field("pageSize")int pageSize, @Field("enshrineType")int type);
}
