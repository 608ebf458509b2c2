package com.wx.retrofit.api;

import com.wx.retrofit.bean.ArticlePage;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.FoundTagListBean;
import com.wx.retrofit.bean.ShowPage;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * pageQueryFinds sends its parameters under other names: type as nodeid, isMyComment as isComment
 * and isLike as relationType, all ahead of the paging ints. fetchFindInfo and
 * pageQueryFindComments both return ShowPage, and every article call keys on articleId.
 * fetchNodeList sends no fields and so is not form-encoded.
 */
public interface FindApi {

    /**
     * 获取帖子类型列表
     *
     * @return
     */
    @POST("app/fint/getNodeList.app")
    Observable<FoundTagListBean> fetchNodeList();

    /**
     * 条件查询发现信息
     *
     * @param pageNo
     * @param pageSize
     * @param type
     * @param isMyComment
     * @param isLike
     * @return
     */
    @POST("app/fint/getFindList.app")
    @FormUrlEncoded
    Observable<ArticlePage> pageQueryFinds(@Field("nodeid") String type
            , @Field("isComment") String isMyComment
            , @Field("relationType") String isLike
            , @Field("pageNo") int pageNo
            , @Field("pageSize") int pageSize);

    /**
     * 点赞
     * @param id
     * @return
     */
    @POST("app/fint/addPraise.app")
    @FormUrlEncoded
    Observable<BaseResponse> addFindPraise(@Field("articleId") String id);

    /**
     * 根据文章id查询文章信息
     * @param id
     * @return
     */
    @POST("app/fint/getFindInfo.app")
    @FormUrlEncoded
    Observable<ShowPage> fetchFindInfo(@Field("articleId") String id);

    /**
     * 获取动态的评论列表
     * @param id
     * @param pageNo
     * @param pageSize
     * @return
     */
    @POST("app/fint/getFindCommentList.app")
    @FormUrlEncoded
    Observable<ShowPage> pageQueryFindComments(@Field("articleId") String id, @Field("pageNo")int pageNo, @Field("pageSize")int pageSize);

    /**
     * 发表评论
     * @param id
     * @param remark
     * @return
     */
    @POST("app/fint/addComment.app")
    @FormUrlEncoded
    Observable<BaseResponse> addFindComment(@Field("articleId") String id, @Field("remark") String remark);
}
