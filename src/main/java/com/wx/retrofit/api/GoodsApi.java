package com.wx.retrofit.api;

import com.wx.retrofit.bean.GoodsDetailsBean;
import com.wx.retrofit.bean.GoodsFilterBean;
import com.wx.retrofit.bean.GoodsOrderConfirmBean;
import com.wx.retrofit.bean.OrderPayInfoBean;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * fetchHotGoods sends no fields and so is not form-encoded. checkoutGoodsList and createCartOrder
 * use paths with no folder prefix, while the food-order calls sit under freeOrder/.
 * createCartOrder and createFreeGoodsOrder look alike but send different wire names: the cart
 * order sends isReceipt, silverNiu (from the freeNiu parameter), copperNiu, redPacketMoney and
 * couponId, while the food order sends isreceipt in lower case and freeNiu, with no copper, red
 * packet or coupon fields. Both send payType as paymentType and shipZipcode as shipZip. Parameters
 * are bound by position, so a swapped pair of Strings still compiles but sends the wrong values;
 * the receipt flag is an int and always present, and null Strings are dropped.
 * checkoutFreeOrderGoods names its parameter goodsId but sends it as goodsList, like
 * checkoutGoodsList.
 */
public interface GoodsApi {
    /**
     * 热门商品列表
     *
     * @return
     */
    @POST("app/goods/hotGoods.app")
    Observable<GoodsFilterBean> fetchHotGoods();

    /**
     * 获取商品详情
     *
     * @param goodsId 商品id
     * @return
     */
    @POST("app/goods/goodsDetail.app")
    @FormUrlEncoded
    Observable<GoodsDetailsBean> fetchGoodsDetail(@Field("goodsId") String goodsId
            , @Field("longitude") String longitude
            , @Field("latitude") String latitude);

    /**
     * 搜索商品
     *
     * @param searchStr
     * @param catId
     * @param condition
     * @param sort
     * @param pageNo
     * @param pageSize
     * @return
     */
    @POST("app/goods/goodsSearch.app")
    @FormUrlEncoded
    Observable<GoodsFilterBean> searchGoods(@Field("searchStr") String searchStr
            , @Field("catId") String catId
            , @Field("condition") String condition
            , @Field("sort") String sort
            , @Field("pageNo") int pageNo
            , @Field("pageSize") int pageSize);

    /**
     * 获取多个商品提交订单信息
     * @param goodsList
     * @return
     */
    @POST("orderCheckout.app")
    @FormUrlEncoded
    Observable<GoodsOrderConfirmBean> checkoutGoodsList(@Field("goodsList") String goodsList);

    /**
     * 提交商品订单
     * @param cartId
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
     * @param memberRemarks
     * @param payPrice
     * @param payType
     * @param freeNiu
     * @param copperNiu
     * @param redPacketMoney
     * @param couponId
     * @param goodsJsonList
     * @param source
     * @return
     */
    @POST("createOrder.app")
    @FormUrlEncoded
    Observable<OrderPayInfoBean> createCartOrder(
             @Field("cartId") String cartId
            ,@Field("memberAddressId") String memberAddressId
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
            , @Field("memberRemarks") String memberRemarks
            , @Field("payPrice") String payPrice
            , @Field("paymentType") String payType
            , @Field("silverNiu") String freeNiu
            , @Field("copperNiu") String copperNiu
            , @Field("redPacketMoney") String redPacketMoney
            , @Field("couponId") String couponId
            , @Field("goodsJsonList") String goodsJsonList
            , @Field("source") String source
    );

    /**
     * 提交美食订单
     * @param cartId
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
     * @param memberRemarks
     * @param payPrice
     * @param payType
     * @param freeNiu
     * @param goodsJsonList
     * @param source
     * @return
     */
    @POST("freeOrder/createGoodsOrder.app")
    @FormUrlEncoded
    Observable<OrderPayInfoBean> createFreeGoodsOrder(@Field("cartId") String cartId, @Field("memberAddressId") String memberAddressId
            , @Field("shipName") String shipName
            , @Field("shipMobile") String shipMobile
            , @Field("shipAddr") String shipAddr
            , @Field("shipZip") String shipZipcode
            , @Field("shipId") String shipId
            , @Field("shipType") String shipType
            , @Field("shipAddress") String shipAddress
            , @Field("isreceipt") int isreceipt
            , @Field("receiptHead") String receiptHead
            , @Field("receiptMobile") String receiptMobile
            , @Field("receiptEmail") String receiptEmail
            , @Field("receiptContent") String receiptContent
            , @Field("memberRemarks") String memberRemarks
            , @Field("payPrice") String payPrice
            , @Field("paymentType") String payType
            , @Field("freeNiu") String freeNiu
            , @Field("goodsJsonList") String goodsJsonList
            , @Field("source") String source
    );

    /**
     * 获取美食商品提交订单信息
     * @param goodsId
     * @return
     */
    @POST("freeOrder/orderCheckout.app")
    @FormUrlEncoded
    Observable<GoodsOrderConfirmBean> checkoutFreeOrderGoods(@Field("goodsList") String goodsId);
}
