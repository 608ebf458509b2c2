/*
 * Declares Retrofit calls for the wallet: balances under the gold and silver paths, withdrawal
 * requests with their history and cancellation, silver trade records, and buying gold through
 * Alipay or WeChat Pay. It also lists, claims and shows coupons, red packets and free-cow records.
 * Each method returns an RxJava 1 Observable that posts when subscribed, and the interface shares
 * no state between calls. The form-encoded calls rely on Retrofit to write int fields as text and
 * to drop String fields that are null.
 */
package com.wx.retrofit.api;

import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CouponClaimResult;
import com.wx.retrofit.bean.CouponDefineList;
import com.wx.retrofit.bean.CouponPage;
import com.wx.retrofit.bean.CowRecordPage;
import com.wx.retrofit.bean.PageItemList;
import com.wx.retrofit.bean.PayForm;
import com.wx.retrofit.bean.RateBean;
import com.wx.retrofit.bean.SilverRemainNiuBean;
import com.wx.retrofit.bean.TagList;
import com.wx.retrofit.bean.TransactionPageBean;
import com.wx.retrofit.bean.WalletBean;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WalletApi {
    /**
     * 获取余额
     * @return
     */
    @POST("app/my/gold/getRemainNiu.app")
    Observable<WalletBean> fetchRemainNiu();

    /**
     * 获取余额提现记录
     * @return
     */
    @FormUrlEncoded
    @POST("app/my/gold/pageQueryWithdrawals.app")
    Observable<PageItemList> pageQueryWithdrawals(@Field("pageNo") int page, @Field("pageSize") int pageSize);

    /**
     *查询牛银流水
     * @return
     */
    @FormUrlEncoded
    @POST("app/my/silver/pageQueryTrade.app")
    Observable<TransactionPageBean> pageQuerySilverTrades(@Field("type") int type, @Field("pageNo") int page, @Field("pageSize") int pageSize);


    /**
     * 取消提现申请
     * @param withdrawalsApplyId
     * @return
     */
    @FormUrlEncoded
    @POST("app/my/gold/withdrawalsApplyCanel.app")
    Observable<BaseResponse> cancelWithdrawalsApply(@Field("withdrawalsApplyId") String withdrawalsApplyId);

    /**
     * 领取优惠券
     * @param id
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("app/coupon/goGetCow.app")
    Observable<CouponClaimResult> applyGetCow(@Field("definedId") String id, @Field("type") int type);

    /**
     * 支付宝支付
     * @param mny
     * @param goldrateActivityDetailId
     * @return
     */
    @FormUrlEncoded
    @POST("pay/alipayGoldNiu.app")
    Observable<PayForm> alipayGoldNiu(@Field("mny") String mny, @Field("goldrateActivityDetailId") String goldrateActivityDetailId);

    /**
     * 提现申请
     * @param password
     * @param bankCardId
     * @param money
     * @return
     */
    @FormUrlEncoded
    @POST("app/my/gold/withdrawalsApply.app")
    Observable<BaseResponse> applyWithdrawals(@Field("money") String money, @Field("bankCardId") String bankCardId, @Field("password") String password);

    /**
     * 优惠券定义列表
     * @return
     */
    @FormUrlEncoded
    @POST("app/coupon/getCowList.app")
    Observable<CouponDefineList> queryCowList(@Field("tagId") String tagId,@Field("provinceId") String provinceId, @Field("cityId") String cityId, @Field("districtId") String districtId);

    /**
     * 获取牛币兑换比率
     * @return
     */
    @POST("app/my/gold/getGoldrateConfig.app")
    Observable<RateBean> fetchGoldrateConfig();

    /**
     * 我的红包
     * @return
     */
    @FormUrlEncoded
    @POST("app/redPacket/myRedPacketList.app")
    Observable<CouponPage> queryMyRedPacketList(@Field("pageNo") int page, @Field("pageSize") int pageSize);

    /**
     * 我的领取牛票
     * @return
     */
    @FormUrlEncoded
    @POST("app/freecow/myGetFreeCow.app")
    Observable<CowRecordPage> queryMyFreeCow(@Field("type") int type,@Field("pageNo") int page, @Field("pageSize") int pageSize);

    /**
     * 微信支付
     * @param mny
     * @param goldrateActivityDetailId
     * @return
     */
    @FormUrlEncoded
    @POST("pay/weixinpayGoldNiu.app")
    Observable<PayForm> weixinpayGoldNiu(@Field("mny") String mny, @Field("goldrateActivityDetailId") String goldrateActivityDetailId);

    /**
     *获取牛银余额
     * @return
     */
    @POST("app/my/silver/getRemainNiu.app")
    Observable<SilverRemainNiuBean> fetchSilverRemainNiu();

    /**
     * 我的使用红包
     * @return
     */
    @FormUrlEncoded
    @POST("app/redPacket/myUseRedPacketPage.app")
    Observable<CouponPage> queryUsableRedPacketPage(@Field("pageNo") int page, @Field("pageSize") int pageSize);

    /**
     * 我的使用牛票
     * @return
     */
    @FormUrlEncoded
    @POST("app/freecow/myUseFreeCow.app")
    Observable<CowRecordPage> queryUsedFreeCow(@Field("type") int type,@Field("pageNo") int page, @Field("pageSize") int pageSize);

    /**
     * 获取优惠券标签列表
     * @return
     */
    @POST("app/coupon/getTagsList.app")
    Observable<TagList> fetchTagsList();

    /**
     * 使用中红包
     * @return
     */
    @FormUrlEncoded
    @POST("app/redPacket/myRunRedPacketPage.app")
    Observable<CouponPage> queryRunningRedPacketPage(@Field("pageNo") int page, @Field("pageSize") int pageSize);
}
