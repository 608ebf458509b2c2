/*
 * Declares Retrofit calls for comments: the user's commentable items, and paged comment lists for
 * a goods item or a life-range merchant, each returned as an RxJava 1 Observable of its list bean.
 */
package com.wx.retrofit.api;

import com.wx.retrofit.bean.DiscussListBean;
import com.wx.retrofit.bean.GoodsCommentListBean;
import com.wx.retrofit.bean.LifeMerchantCommentListBean;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommentApi {

    /**
     * 获取可评论列表
     *
     * @return
     */
    @POST("app/discuss/myDiscuss.app")
    Observable<DiscussListBean> fetchMyDiscuss();


    /**
     * 获取商品评论列表
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("app/discuss/pageQueryGoodsDiscuss.app")
    Observable<GoodsCommentListBean> pageQueryGoodsDiscuss(@Field("goodsId") String id,@Field("pageNo") int page,@Field("pageSize") int pageSize);

    /**
     * 获取服务评论列表
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("app/discuss/pageQueryMerchantDiscuss.app")
    Observable<LifeMerchantCommentListBean>pageQueryMerchantDiscuss(@Field("lifeRangeId") String id, @Field("pageNo") int page, @Field("pageSize") int pageSize);



}
