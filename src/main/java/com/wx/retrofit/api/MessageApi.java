/*
 * Declares Retrofit POST calls for member messages: notification settings, the newest app version,
 * paged message lists, message details, marking messages read, and deleting one message or all of
 * them. Per-message calls key on messageId, while the all-message calls take textType instead. The
 * later methods use the imported rx.Observable, the same type as the fully qualified ones above.
 */
package com.wx.retrofit.api;

import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.VersionResultBean;
import com.wx.retrofit.bean.SelectableGroupList;
import com.wx.retrofit.bean.MessageBean;
import com.wx.retrofit.bean.MessagePage;
import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MessageApi {
    /**
     * messageType and sendType are longs and type is an int, and each is sent as decimal text, so
     * type 1 becomes type=1.
     */
    @FormUrlEncoded
    @POST("app/message/messageSet.app")
    rx.Observable<BaseResponse> setMessageSetting(
            @Field("messageType") long messageType,
            @Field("sendType") long sendType,
            @Field("type") int type);

    /**
     * Takes no arguments and parses the reply as SelectableGroupList.
     */
    @POST("app/message/messageSetList.app")
    rx.Observable<SelectableGroupList> getMessageSettingList();

    @POST("app/versions/getMemberNewVersions.app")
    rx.Observable<VersionResultBean> getMemberNewVersion();

    /**
     *加载消息列表
     * @param pageNo  页码
     * @param pageSize 页容量
     * @return 消息实体
     */
    @FormUrlEncoded
    @POST("app/message/messageList.app")
    Observable<MessagePage> messageList(@Field("pageNo") int pageNo,@Field("pageSize") int pageSize,@Field("tempalteSource") String tempalteSource);

    /**
     *加载消息详情
     * @param messageId 消息编号
     * @return 消息实体
     */
    @FormUrlEncoded
    @POST("app/message/messageDetail.app")
    Observable<MessageBean> messageDetail(@Field("messageId") String messageId);

    /**
     * 设置已读
     * @param messageId 消息编号
     */
    @FormUrlEncoded
    @POST("app/message/setRead.app")
    Observable<BaseResponse> setMessageRead(@Field("messageId") String messageId);

    /**
     * 标记消息全部已读
     */
    @FormUrlEncoded
    @POST("app/message/markReadAllMessage.app")
    Observable<BaseResponse> markReadAllMessage(@Field("textType") String textType);

    /**
     * 删除消息
     * @param messageId 消息编号
     */
    @FormUrlEncoded
    @POST("app/message/delMessage.app")
    Observable<BaseResponse> deleteMessage(@Field("messageId") String messageId);

    /**
     * 删除全部消息
     */
    @FormUrlEncoded
    @POST("app/message/delAllMessage.app")
    Observable<BaseResponse> deleteAllMessage(@Field("textType") String textType);
}
