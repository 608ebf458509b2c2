package com.wx.retrofit.api;

import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.VersionResultBean;
import com.wx.retrofit.bean.SelectableGroupList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MessageApi {
    /**
     * messageType and sendType are longs and type is an int, so all three are always sent as
     * decimal text.
     */
    @FormUrlEncoded
    @POST("app/message/messageSet.app")
    rx.Observable<BaseResponse> setMessageSetting(
            @Field("messageType") long messageType,
            @Field("sendType") long sendType,
            @Field("type") int type);

    @POST("app/message/messageSetList.app")
    rx.Observable<SelectableGroupList> getMessageSettingList();

    @POST("app/versions/getMemberNewVersions.app")
    rx.Observable<VersionResultBean> getMemberNewVersion();

}
