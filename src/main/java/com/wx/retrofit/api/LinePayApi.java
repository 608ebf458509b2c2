/*
 * Declares Retrofit calls for line-pay orders: a paged order list by type, the detail of one
 * order, a merchant review with up to three pictures, and the review detail for an order item.
 */
package com.wx.retrofit.api;

import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.MerchantOrderBean;
import com.wx.retrofit.bean.OrderItemsBean;
import com.wx.retrofit.bean.OrderPageBean;

import rx.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * In submitMerchantDiscuss, the item id, stars and text go in the URL query and the pictures go in
 * the multipart body. Each picture part name carries an extra filename attribute, which Retrofit
 * writes into that part's Content-Disposition header. A null picture body is skipped, so fewer
 * than three pictures can be sent.
 */
public interface LinePayApi {
    @FormUrlEncoded
    @POST("app/linepay/lineOrderList.app")
    Observable<OrderPageBean> pageQueryLineOrders(@Field("type") String type, @Field("pageNo") int page, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/linepay/lineOrderDetail.app")
    Observable<MerchantOrderBean> fetchLineOrderDetail(@Field("orderId") String orderId);

    /**
     * 提交商家评价（含多图）
     * @param orderItemId 订单项id
     * @param discussStar 评价星级
     * @param serviceStar 服务星级
     * @param remark 评论内容
     * @return
     */
    @POST("app/discuss/submitMerchantDiscuss.app")
    @Multipart
    Observable<BaseResponse> submitMerchantDiscuss(@Query("itemId") String orderItemId
            , @Query("discussStar") int discussStar
            , @Query("serviceStar") int serviceStar
            , @Query("content")String remark
            ,@Part("picc\";filename=\"\"") RequestBody pic1
            ,@Part("picc1\";filename=\"\"") RequestBody pic2
            ,@Part("picc2\";filename=\"\"") RequestBody pic3
            ,@Part("part") String part);

    /**
     * 生活服务评论详情
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("app/discuss/goMerchantDisscuss.app")
    Observable<OrderItemsBean>goMerchantDiscuss(@Field("orderItemId") String orderId);

}
