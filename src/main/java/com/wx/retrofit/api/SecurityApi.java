/*
 * Declares Retrofit POST calls for the security centre: its info, pay-password checks and changes,
 * login password resets, and the modifyBindMobileOne and modifyBindMobileTwo calls for the bound
 * mobile. The mobile-code checks send validateCode with NECaptchaValidate. The modifyBindMobile
 * calls send yzm with a sessionId token.
 */
package com.wx.retrofit.api;

import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.LoginUser;
import com.wx.retrofit.bean.Sheet;
import com.wx.retrofit.bean.TokenBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SecurityApi {
    @POST("app/my/info/safeCenterInfo.app")
    rx.Observable<Sheet> getSafeCenterInfo();

    @FormUrlEncoded
    @POST("app/my/info/veriMyPaypwd.app")
    rx.Observable<BaseResponse> verifyPayPassword(@Field("oldpwd") String oldPassword);

    @FormUrlEncoded
    @POST("app/login/oldMobileVerify.app")
    rx.Observable<TokenBean> verifyOldMobile(
            @Field("mobile") String mobile,
            @Field("validateCode") String code,
            @Field("NECaptchaValidate") String necode
    );

    @FormUrlEncoded
    @POST("app/my/info/setMyPaypwd.app")
    rx.Observable<BaseResponse> setPayPassword(@Field("pwd") String password);

    /**
     * Uses the setnewpassword path that LoginApi.setNewPasswordWithToken also posts to, but
     * without its token field.
     */
    @FormUrlEncoded
    @POST("app/login/setnewpassword.app")
    rx.Observable<LoginUser> setNewPassword(
            @Field("mobile") String mobile,
            @Field("pwd") String password,
            @Field("pwd2") String confirmPassword
    );

    /**
     * Sends the same path and fields as verifyOldMobile, so the two produce identical requests.
     */
    @FormUrlEncoded
    @POST("app/login/oldMobileVerify.app")
    rx.Observable<TokenBean> checkOldMobile(
            @Field("mobile") String mobile,
            @Field("validateCode") String code,
            @Field("NECaptchaValidate") String necode
    );

    @FormUrlEncoded
    @POST("app/login/modBindMobileOne.app")
    rx.Observable<BaseResponse> modifyBindMobileOne(
            @Field("mobile") String mobile,
            @Field("yzm") String code,
            @Field("sessionId") String token
    );

    /**
     * Identical in path and fields to MobileVerifyApi.verifyNewMobileCode.
     */
    @FormUrlEncoded
    @POST("app/login/newMobileVerify.app")
    rx.Observable<TokenBean> verifyNewMobile(
            @Field("mobile") String mobile,
            @Field("validateCode") String code,
            @Field("NECaptchaValidate") String necode
    );

    /**
     * Sends the same fields as modifyBindMobileOne, but the reply is parsed as a LoginUser instead
     * of a BaseResponse.
     */
    @FormUrlEncoded
    @POST("app/login/modBindMobileTwo.app")
    rx.Observable<LoginUser> modifyBindMobileTwo(
            @Field("mobile") String mobile,
            @Field("yzm") String code,
            @Field("sessionId") String token
    );
}
