/*
 * Declares Retrofit calls for free-section orders: a paged list filtered by order status and
 * evaluate status, then the detail, payment info, cancellation and receipt confirmation of one
 * order. The last four are keyed by the freeOrderId form field. Every call returns an RxJava 1
 * Observable that posts only when subscribed.
 */
package com.wx.retrofit.api;

import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.OrderDetail;
import com.wx.retrofit.bean.OrderListResponse;
import com.wx.retrofit.bean.OrderPayInfoBean;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FreeOrderApi {
    /**
     * 查询订单列表
     * @param orderStatus
     * @param evaluateStatus
     * @param pageNo
     * @param pageSize
     * @return
     */
    @POST("my/freeOrder/orderList.app")
    @FormUrlEncoded
    Observable<OrderListResponse> pageQueryFreeOrders(@Field("orderStatus") String orderStatus
            , @Field("evaluateStatus") String evaluateStatus
            , @Field("pageNo") int pageNo
            , @Field("pageSize") int pageSize);


    /**
     * 订单详情
     * @param id
     * @return
     */
    @POST("my/freeOrder/orderDetails.app")
    @FormUrlEncoded
    Observable<OrderDetail> fetchFreeOrderDetail(@Field("freeOrderId") String id);

    /**
     * 获取订单支付信息
     * @param id
     * @return
     */
    @POST("my/freeOrder/orderPayInfo.app")
    @FormUrlEncoded
    Observable<OrderPayInfoBean> fetchFreeOrderPayInfo(@Field("freeOrderId") String id);

    /**
     * 取消订单
     * @param id
     * @return
     */
    @POST("my/freeOrder/orderCancel.app")
    @FormUrlEncoded
    Observable<BaseResponse> cancelFreeOrder(@Field("freeOrderId") String id);

    /**
     * 收货
     * @param id
     * @return
     */
    @POST("my/freeOrder/orderReceipt.app")
    @FormUrlEncoded
    Observable<BaseResponse> confirmFreeOrderReceipt(@Field("freeOrderId") String id);
}
