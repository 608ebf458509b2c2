/*
 * Declares one Retrofit call that posts a page number and a page size and parses the reply as
 * FriendListResult.
 */
package com.wx.retrofit.api;

import com.wx.mine.friend.FriendListResult;
import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Both int fields are always sent, even when zero.
 */
public interface FriendApi {

    /**
     * 加载我的朋友列表
     * @param pageNo 页码
     * @param pageSize 页容量
     */
    @FormUrlEncoded
    @POST("app/memberRelation/getMyfriends.app")
    Observable<FriendListResult> getMyFriends( @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);
}
