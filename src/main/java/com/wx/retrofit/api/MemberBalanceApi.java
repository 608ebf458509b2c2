/*
 * Declares Retrofit calls for membership: opening a card, adding a balance card, the
 * getCattleCoupon and exchangeCattleCoupon calls for an order number, and fetching prize pictures
 * and share-comment settings. Each returns an RxJava 1 Observable.
 */
package com.wx.retrofit.api;

import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CattleCouponBean;
import com.wx.retrofit.bean.OpenCardInfo;
import com.wx.retrofit.bean.PicList;
import com.wx.retrofit.bean.SettingResponse;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MemberBalanceApi {
    /**
     * 开通会员
     * @return
     */
    @POST("app/openCard/doOpen.app")
    Observable<OpenCardInfo> openCard();

    /**
     * 会员换取犇犇币
     * @param orderSn
     * @return
     */
    @FormUrlEncoded
    @POST("app/memberBalance/getCattleCoupon.app")
    Observable<CattleCouponBean> getCattleCoupon(@Field("orderSn") String orderSn);

    /**
     * 添加会员卡
     * @param id
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("app/openCard/myBalanceAddCard.app")
    Observable<BaseResponse> addBalanceCard(@Field("id") String id, @Field("type") String type);

    /**
     * 获取奖品说明图片
     * @return
     */
    @POST("app/appActivity/getPrizePicList.app")
    Observable<PicList> fetchPrizePicList();

    /**
     * 会员兑换犇犇币
     * @param orderSn
     * @return
     */
    @FormUrlEncoded
    @POST("app/memberBalance/exchangeCattleCoupon.app")
    Observable<CattleCouponBean> exchangeCattleCoupon(@Field("orderSn") String orderSn);

    /**
     * 获取犇犇币提示语
     */
    @POST("app/appActivity/getShareCommentSetting.app")
    Observable<SettingResponse> fetchShareCommentSetting();
}
