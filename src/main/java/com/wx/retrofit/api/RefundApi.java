/*
 * Declares Retrofit calls for refunds: listing them, fetching goods for an application, submitting
 * a refund with images, cancelling or confirming one, and recording return logistics. Most calls
 * key on refundId. getRefundList and submitRefund put their scalar arguments in the URL query
 * rather than in a form body.
 */
package com.wx.retrofit.api;

import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.DeliveryCompanyListBean;
import com.wx.retrofit.bean.PlainBean;
import com.wx.retrofit.bean.RefundAppealPage;
import com.wx.retrofit.bean.RefundDetail;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface RefundApi {
    @POST("app/my/refund/refundList.app")
    rx.Observable<RefundAppealPage> getRefundList(
            @Query("type") int statusType,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    @FormUrlEncoded
    @POST("app/my/refund/goodsListApply.app")
    rx.Observable<PlainBean> getGoodsListApply(
            @Field("orderType") int orderType,
            @Field("orderId") String orderId
    );

    @FormUrlEncoded
    @POST("app/my/refund/cancelApply.app")
    rx.Observable<BaseResponse> cancelRefundApply(@Field("refundId") String refundId);

    @POST("app/my/refund/baseLogisticList.app")
    rx.Observable<DeliveryCompanyListBean> getBaseLogisticList();

    @FormUrlEncoded
    @POST("app/my/refund/getLogistic.app")
    rx.Observable<RefundDetail> getLogistic(@Field("refundId") String refundId);

    @FormUrlEncoded
    @POST("app/my/refund/cancelState.app")
    rx.Observable<BaseResponse> cancelRefundState(
            @Field("refundId") String refundId
    );

    @FormUrlEncoded
    @POST("app/my/refund/confirmApply.app")
    rx.Observable<BaseResponse> confirmRefundApply(
            @Field("refundId") String refundId
    );

    /**
     * Scalars travel as query parameters, while bodyMap and part form the multipart body and each
     * map key names its part. The Java orderType is sent as type, and saleCategory is sent as
     * orderType.
     */
    @Multipart
    @POST("app/my/refund/refund.app")
    rx.Observable<BaseResponse> submitRefund(
            @Query("refundId") String refundId,
            @Query("type") int orderType,
            @Query("orderType") int saleCategory,
            @Query("orderId") String orderId,
            @Query("orderItemIds") String orderItemIds,
            @Query("refundCount") String refundCount,
            @Query("applyCause") String applyCause,
            @Query("applyReason") String applyReason,
            @PartMap Map<String, RequestBody> bodyMap,
            @Part("part") String part
    );
    
    /**
     * logistsCode, logistsName and logistsId go out under the lowercase keys logistscode,
     * logistsname and logistsid.
     */
    @FormUrlEncoded
    @POST("app/my/refund/saveLogistic.app")
    rx.Observable<BaseResponse> saveLogistic(
            @Field("refundId") String refundId,
            @Field("logistscode") String logistsCode,
            @Field("logistsname") String logistsName,
            @Field("logistsid") String logistsId,
            @Field("remark") String remark
    );
}
