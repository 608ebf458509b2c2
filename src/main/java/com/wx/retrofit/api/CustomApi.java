package com.wx.retrofit.api;

import com.wx.retrofit.bean.CustomCategoryListBean;
import com.wx.retrofit.bean.CustomProductConfigBean;
import com.wx.retrofit.bean.CustomProductItemBean;
import com.wx.retrofit.bean.CustomProductListBean;
import com.wx.retrofit.bean.GoodsListBean;
import com.wx.retrofit.bean.OrderConfirmBean;
import com.wx.retrofit.bean.OrderPayInfoBean;
import com.wx.retrofit.bean.TagListBean;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * fetchCustomCategories and fetchCustomTags send no fields and so are not form-encoded.
 * pageQueryCustomsByCat and pageQueryCustomsByTag have the same shape and differ only in sending
 * catId or tagId. fetchCustomProducts sends several products through the single String fields
 * customIds and specPaths; nothing here splits or joins them. The two order calls sit under
 * customorder/ instead of app/custom/. In createCustomOrder some wire names differ from the
 * parameters: shipZipcode goes out as shipZip, isreceipt as isReceipt and buyCounts as buyCount.
 * Its 18 parameters are bound by position, so callers must keep the exact order; isReceipt is an
 * int and always sent, while any null String is dropped from the body.
 */
public interface CustomApi {
    /**
     * 获取定制分类
     * @return
     */
    @POST("app/custom/customCatList.app")
    Observable<CustomCategoryListBean> fetchCustomCategories();

    /**
     * 获取定制标签列表
     *
     * @return
     */
    @POST("app/custom/tagsList.app")
    Observable<TagListBean> fetchCustomTags();

    /**
     * 查询定制商品（定制首页）
     *
     * @param id
     * @param pageNo
     * @param pageSize
     * @return
     */
    @POST("app/custom/customList.app")
    @FormUrlEncoded
    Observable<GoodsListBean> pageQueryCustomsByCat(@Field("catId") String id
            , @Field("pageNo") int pageNo
            , @Field("pageSize") int pageSize);

    /**
     * 查询我的定制商品（定制列表）
     *
     * @param id
     * @param pageNo
     * @param pageSize
     * @return
     */
    @POST("app/custom/customListByTag.app")
    @FormUrlEncoded
    Observable<GoodsListBean> pageQueryCustomsByTag(@Field("tagId") String id
            , @Field("pageNo") int pageNo
            , @Field("pageSize") int pageSize);

    /**
     * 当前商品定制信息（定制详情）
     *
     * @param id
     * @return
     */
    @POST("app/custom/custom.app")
    @FormUrlEncoded
    Observable<CustomProductConfigBean> fetchCustom(@Field("customId") String id);

    /**
     * 获取当前定制商品信息（购物车详情）
     *
     * @param id
     * @param specPath
     * @return
     */
    @POST("app/custom/getProduct.app")
    @FormUrlEncoded
    Observable<CustomProductItemBean> fetchCustomProduct(@Field("customId") String id
            , @Field("specPath") String specPath);

    /**
     * 获取多个定制商品信息（结算）
     *
     * @param customIds
     * @param specPaths
     * @return
     */
    @POST("app/custom/getProducts.app")
    @FormUrlEncoded
    Observable<CustomProductListBean> fetchCustomProducts(@Field("customIds") String customIds
            , @Field("specPaths") String specPaths);

    /**
     * 定制商品提交订单
     *
     * @param memberAddressId
     * @param shipName
     * @param shipMobile
     * @param shipAddr
     * @param shipZipcode
     * @param shipId
     * @param shipType
     * @param shipAddress
     * @param isreceipt
     * @param receiptHead
     * @param receiptMobile
     * @param receiptEmail
     * @param receiptContent
     * @param paymentType
     * @param memberRemarks
     * @param customIds
     * @param buyCounts 数量
     * @param source
     * @return
     */
    @POST("customorder/createOrder.app")
    @FormUrlEncoded
    Observable<OrderPayInfoBean> createCustomOrder(
      @Field("memberAddressId") String memberAddressId  //定制订单
            , @Field("shipName") String shipName
            , @Field("shipMobile") String shipMobile
            , @Field("shipAddr") String shipAddr
            , @Field("shipZip") String shipZipcode
            , @Field("shipId") String shipId
            , @Field("shipType") String shipType
            , @Field("shipAddress") String shipAddress
            , @Field("isReceipt") int isreceipt
            , @Field("receiptHead") String receiptHead
            , @Field("receiptMobile") String receiptMobile
            , @Field("receiptEmail") String receiptEmail
            , @Field("receiptContent") String receiptContent
            , @Field("paymentType") String paymentType
            , @Field("memberRemarks") String memberRemarks
            , @Field("customIds") String customIds
            , @Field("buyCount") String buyCounts    //数量
            , @Field("source") String source
    );


    /**
     * 获取定制商品提交订单信息
     * @param customId
     * @param buyCount
     * @return
     */
    @POST("customorder/orderCheckout.app")
    @FormUrlEncoded
    Observable<OrderConfirmBean> checkoutCustomOrder(@Field("customId") String customId, @Field("buyCount") String buyCount);
}
