package com.wx.retrofit.api;

import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CustomOrderDetailBean;
import com.wx.retrofit.bean.CustomOrderListBean;
import com.wx.retrofit.bean.OrderPayInfoBean;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every order action here sends the order id as customOrderId, and each path starts with
 * my/customOrder/ rather than app/. The list call sends type as a String, so a null type is left
 * out, while pageNo and pageSize are ints and always sent.
 */
public interface CustomOrderApi {

    /**
     * 获取定制商品订单列表
     *
     * @param type     订单标志
     * @param pageNo  当前页
     * @param pageSize 每页显示
     * @return
     */
    @POST("my/customOrder/customOrderList.app")
    @FormUrlEncoded
    Observable<CustomOrderListBean> pageQueryCustomOrders(@Field("type") String type
            , @Field("pageNo") int pageNo
            , @Field("pageSize") int pageSize);

    /**
     * 定制商品订单详情
     * @param id 订单id
     * @return
     */
    @POST("my/customOrder/customOrderDetails.app")
    @FormUrlEncoded
    Observable<CustomOrderDetailBean> fetchCustomOrderDetail(@Field("customOrderId") String id);

    /**
     * 获取订单支付信息
     * @param id 订单id
     * @return
     */
    @POST("my/customOrder/orderPayInfo.app")
    @FormUrlEncoded
    Observable<OrderPayInfoBean> fetchOrderPayInfo(@Field("customOrderId") String id);

    /**
     * 取消订单
     * @param id 订单id
     * @return
     */
    @POST("my/customOrder/orderCancel.app")
    @FormUrlEncoded
    Observable<BaseResponse> cancelCustomOrder(@Field("customOrderId") String id);

    /**
     * 确定收货
     * @param id
     * @return
     */
    @POST("my/customOrder/orderReceipt.app")
    @FormUrlEncoded
    Observable<BaseResponse> confirmReceipt(@Field("customOrderId") String id);

}
