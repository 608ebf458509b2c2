/*
 * Declares Retrofit POST calls for the member wallet: balance lookup, paged record lists,
 * withdrawal tips, a final-money quote and withdrawal applications, each emitted through an RxJava
 * Observable. Paged calls send pageNo and pageSize as decimal form fields, and the caller chooses
 * the page numbering.
 */
package com.wx.retrofit.api;

import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.PurseBalanceBean;
import com.wx.retrofit.bean.RecordPageBean;
import com.wx.retrofit.bean.MoneyRecordPage;
import com.wx.retrofit.bean.WalletInfo;
import com.wx.retrofit.bean.FriendRewardPage;
import com.wx.retrofit.bean.TipsBean;
import com.wx.retrofit.bean.WalletRecordPage;
import com.wx.retrofit.bean.WithdrawApplyPage;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BalanceApi {
    /**
     * Takes no arguments, so the POST carries no form fields.
     */
    @POST("app/memberBalance/myBalance.app")
    rx.Observable<PurseBalanceBean> getMyBalance();

    @FormUrlEncoded
    @POST("app/memberBalance/pageQueryMemberBalanceItem.app")
    rx.Observable<WalletRecordPage> getBalanceItems(
            @Field("type") String type,
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize
    );

    @FormUrlEncoded
    @POST("app/memberBalance/pageQueryCattleRecord.app")
    rx.Observable<MoneyRecordPage> getCattleRecords(
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/memberBalance/pageQueryRecomReward.app")
    rx.Observable<FriendRewardPage> getRecomReward(
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize);

    /**
     * applyMoney is sent exactly as the given string, with no numeric parsing here, so the caller
     * controls its format: "100.00" goes out as applyMoney=100.00.
     */
    @FormUrlEncoded
    @POST("app/memberBalance/applyWithdrawals.app")
    rx.Observable<BaseResponse> applyWithdrawals(
            @Field("applyMoney") String applyMoney,
            @Field("bankcardId") String bankcardId);

    @POST("app/memberBalance/withdrawalsTips.app")
    rx.Observable<TipsBean> getWithdrawalsTips();

    /**
     * Uses the same applyMoney key as applyWithdrawals, so one amount string can be quoted here
     * and then submitted there.
     */
    @FormUrlEncoded
    @POST("app/memberBalance/getFinalMoney.app")
    rx.Observable<WalletInfo> getFinalMoney(@Field("applyMoney") String applyMoney);

    @FormUrlEncoded
    @POST("app/memberBalance/pageQueryCattleList.app")
    rx.Observable<RecordPageBean> getCattleList(
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize);

    /**
     * status is a String, and passing null makes Retrofit omit the field, leaving only the two
     * paging fields.
     */
    @FormUrlEncoded
    @POST("app/memberBalance/applyWithdrawalsList.app")
    rx.Observable<WithdrawApplyPage> getWithdrawalsList(
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize,
            @Field("status") String status);
}
