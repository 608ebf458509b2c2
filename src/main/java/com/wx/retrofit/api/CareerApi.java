/*
 * Declares Retrofit POST calls for career earnings: totals, profit types, member and associator
 * counts, paged profit details, member lists, profit checks and settlements, plus a settlement
 * application and its fee lookup. Paged methods send pageNo and pageSize as decimal fields.
 * applySettlement and getPoundage both take the same sheetId and invoiceType pair.
 */
package com.wx.retrofit.api;

import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.SummaryItem;
import com.wx.retrofit.bean.ReturnOrderPage;
import com.wx.retrofit.bean.CountResponse;
import com.wx.retrofit.bean.RebateRecord;
import com.wx.retrofit.bean.ExchangeOrderPage;
import com.wx.retrofit.bean.ProfitTypeList;
import com.wx.retrofit.bean.CommentPage;
import com.wx.retrofit.bean.WithdrawBean;
import com.wx.retrofit.bean.SettlementPageBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CareerApi {
    @POST("app/my/career/getTotalProfit.app")
    rx.Observable<SummaryItem> getTotalProfit();

    @POST("app/my/career/getProfitTypes.app")
    rx.Observable<ProfitTypeList> getProfitTypes();

    @POST("app/my/career/countMyMember.app")
    rx.Observable<CountResponse> countMyMember();

    @POST("app/my/career/countMyAssociator.app")
    rx.Observable<CountResponse> countMyAssociator();

    /**
     * profitTypeStr is sent under the key profiTypStr, spelled as written. startTime and endTime
     * go out as the given strings, and a null one is left out of the form.
     */
    @FormUrlEncoded
    @POST("app/my/career/pageQueryProfitDetail.app")
    rx.Observable<ExchangeOrderPage> getProfitDetailPage(
            @Field("startTime") String startTime,
            @Field("endTime") String endTime,
            @Field("profiTypStr") String profitTypeStr,
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize
    );

    /**
     * The reply is parsed as CommentPage, not as a member-specific type, and the request carries
     * only paging fields.
     */
    @FormUrlEncoded
    @POST("app/my/career/pageQueryMyMember.app")
    rx.Observable<CommentPage> getMyMemberPage(
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize
    );

    /**
     * The associator page is parsed as ReturnOrderPage.
     */
    @FormUrlEncoded
    @POST("app/my/career/pageQueryMyAssociator.app")
    rx.Observable<ReturnOrderPage> getMyAssociatorPage(
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize
    );

    @FormUrlEncoded
    @POST("app/my/career/pageQueryProfitCheck.app")
    rx.Observable<SettlementPageBean> getProfitCheckPage(
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize
    );

    /**
     * bankcardId is the only field here beyond the sheetId and invoiceType pair that getPoundage
     * also sends.
     */
    @FormUrlEncoded
    @POST("app/my/career/applySettlement.app")
    rx.Observable<BaseResponse> applySettlement(
            @Field("sheetId") String sheetId,
            @Field("bankcardId") String bankcardId,
            @Field("invoiceType") String invoiceType
    );

    @FormUrlEncoded
    @POST("app/my/career/getPoundage.app")
    rx.Observable<WithdrawBean> getPoundage(
        @Field("sheetId") String sheetId,
        @Field("invoiceType") String invoiceType
    );

    /**
     * Returns the same ExchangeOrderPage type as getProfitDetailPage but sends only id, with no
     * paging fields.
     */
    @FormUrlEncoded
    @POST("app/my/career/pageQuerySettlementDetail.app")
    rx.Observable<ExchangeOrderPage> getSettlementDetail(@Field("id") String id);

    /**
     * itemId is an int sent as decimal text, so 42 becomes itemId=42. profitFromTable is passed
     * through unchanged.
     */
    @FormUrlEncoded
    @POST("app/my/career/profitRecordDetail.app")
    rx.Observable<RebateRecord> getProfitRecordDetail(
            @Field("itemId") int itemId,
            @Field("profitFromTable") String profitFromTable
    );

    /**
     * Parsed as SettlementPageBean, the same type that getProfitCheckPage returns.
     */
    @FormUrlEncoded
    @POST("app/my/career/pageQuerySettlement.app")
    rx.Observable<SettlementPageBean> getSettlementPage(
            @Field("pageNo") int pageNo,
            @Field("pageSize") int pageSize
    );
}
