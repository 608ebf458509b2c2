package com.wx.retrofit.api;

import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.ObservableGoods;
import com.wx.retrofit.bean.OrderDetail;
import com.wx.retrofit.bean.CommentGoodsListBean;
import com.wx.retrofit.bean.OrderListResponse;
import com.wx.retrofit.bean.OrderPayInfoBean;
import com.wx.retrofit.bean.PickupOrderPage;
import rx.Observable;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 订单接口
 */

public interface OrderApi {

    /**
     * 进入商品评论
     *
     * @param orderItemId 订单项编号
     */
    @FormUrlEncoded
    @POST("app/discuss/goGoodsDisscuss.app")
    Observable<ObservableGoods> goGoodsDiscuss(@Field("orderItemId") String orderItemId);


    /**
     * 商品评论列表
     * @param orderId 订单编号
     */
    @FormUrlEncoded
    @POST("app/discuss/goGoodsDisscussList.app")
    Observable<CommentGoodsListBean> goGoodsDiscussList(@Field("orderId") String orderId);


    /**
     * 订单评论
     * @param orderItemId 订单项编号
     * @param discussStar 评价星级
     * @param serviceStar 服务星级
     * @param content 内容
     */
    @Multipart
    @POST("app/discuss/submitGoodsDiscuss.app")
    Observable<BaseResponse> submitGoodsDiscuss(
                                             @Query("orderItemId")String orderItemId,
                                             @Query("discussStar")int discussStar,
                                             @Query("serviceStar")int serviceStar,
                                             @Query("content")String content,
                                             @Part("picc\";filename=\"\"") RequestBody file,
                                             @Part("picc1\";filename=\"\"") RequestBody file1,
                                             @Part("picc2\";filename=\"\"") RequestBody file2,
                                             @Part("part") String part
                                             );

    /**
     * 获取提货码
     *
     * @param orderType  订单类型
     * @param pickStatus 提货状态
     */
    @FormUrlEncoded
    @POST("my/order/memberPickCode.app")
    Observable<PickupOrderPage> memberPickCode(@Field("orderType") String orderType, @Field("pickStatus") String pickStatus);

    /**
     * 订单列表
     *
     * @param orderStatus    订单状态
     * @param evaluateStatus 评价状态
     * @param pageNo         页码
     * @param pageSize       页容量
     */
    @FormUrlEncoded
    @POST("my/order/orderList.app")
    Observable<OrderListResponse> orderList(@Field("orderStatus") String orderStatus, @Field("evaluateStatus") String evaluateStatus,
                                         @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 订单详情
     *
     * @param orderId 订单编号
     */
    @FormUrlEncoded
    @POST("my/order/orderDetails.app")
    Observable<OrderDetail> orderDetails(@Field("orderId") String orderId);

    /**
     * 订单支付信息
     *
     * @param orderId 订单编号
     */
    @FormUrlEncoded
    @POST("my/order/orderPayInfo.app")
    Observable<OrderPayInfoBean> orderPayInfo(@Field("orderId") String orderId);

    /**
     * 订单取消
     *
     * @param orderId 订单编号
     */
    @FormUrlEncoded
    @POST("my/order/orderCancel.app")
    Observable<BaseResponse> orderCancel(@Field("orderId") String orderId);

    /**
     * 订单收货
     *
     * @param orderId 订单编号
     */
    @FormUrlEncoded
    @POST("my/order/orderReceipt.app")
    Observable<BaseResponse> orderReceipt(@Field("orderId") String orderId);
}
