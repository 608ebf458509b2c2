/*
 * Declares one Retrofit POST, sent without form fields, whose reply is parsed as a BaseResponse.
 */
package com.wx.retrofit.api;

import com.wx.retrofit.bean.BaseResponse;

import retrofit2.http.POST;

public interface ActivityShareApi {
    @POST("app/appActivity/saveActShareNum.app")
    rx.Observable<BaseResponse> saveActivityShareNum();

}
