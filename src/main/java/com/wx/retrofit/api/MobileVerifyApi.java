/*
 * Declares Retrofit POST calls that check an SMS code against a mobile number. The first two send
 * the code under yzm with a sessionId token, and the last sends it under validateCode with a
 * NECaptchaValidate value.
 */
package com.wx.retrofit.api;

import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.TokenBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MobileVerifyApi {
    /**
     * Only this call replies with a plain BaseResponse; the other two return a TokenBean.
     */
    @FormUrlEncoded
    @POST("app/login/comVerify.app")
    rx.Observable<BaseResponse> verifyComMobile(
            @Field("mobile") String mobile,
            @Field("yzm") String code,
            @Field("sessionId") String token
    );

    @FormUrlEncoded
    @POST("app/login/tocVerify.app")
    rx.Observable<TokenBean> verifyTocMobile(
            @Field("mobile") String mobile,
            @Field("yzm") String code,
            @Field("sessionId") String token
    );

    /**
     * Sends the same path and fields as SecurityApi.verifyNewMobile.
     */
    @FormUrlEncoded
    @POST("app/login/newMobileVerify.app")
    rx.Observable<TokenBean> verifyNewMobileCode(
            @Field("mobile") String mobile,
            @Field("validateCode") String code,
            @Field("NECaptchaValidate") String necode
    );
}
