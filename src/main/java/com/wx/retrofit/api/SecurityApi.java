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
    e.c_2<Sheet> getSafeCenterInfo();

    @FormUrlEncoded
    @POST("app/my/info/veriMyPaypwd.app")
    e.c_2<BaseResponse> verifyPayPassword(@Field("oldpwd") String oldPassword);

    /**
     * verifyOldMobile and checkOldMobile build identical requests to the same path. Both decode
     * the reply as a TokenBean.
     */
    @FormUrlEncoded
    @POST("app/login/oldMobileVerify.app")
    e.c_2<TokenBean> verifyOldMobile(
            @Field("mobile") String mobile,
            @Field("validateCode") String code,
            @Field("NECaptchaValidate") String necode
    );

    @FormUrlEncoded
    @POST("app/my/info/setMyPaypwd.app")
    e.c_2<BaseResponse> setPayPassword(@Field("pwd") String password);

    /**
     * Same path as LoginApi.setNewPasswordWithToken, but without the token field.
     */
    @FormUrlEncoded
    @POST("app/login/setnewpassword.app")
    e.c_2<LoginUser> setNewPassword(
            @Field("mobile") String mobile,
            @Field("pwd") String password,
            @Field("pwd2") String confirmPassword
    );

    @FormUrlEncoded
    @POST("app/login/oldMobileVerify.app")
    e.c_2<TokenBean> checkOldMobile(
            @Field("mobile") String mobile,
            @Field("validateCode") String code,
            @Field("NECaptchaValidate") String necode
    );

    /**
     * The token argument is sent under the key sessionId, and the code under yzm.
     */
    @FormUrlEncoded
    @POST("app/login/modBindMobileOne.app")
    e.c_2<BaseResponse> modifyBindMobileOne(
            @Field("mobile") String mobile,
            @Field("yzm") String code,
            @Field("sessionId") String token
    );

    /**
     * Same path and fields as MobileVerifyApi.verifyNewMobileCode.
     */
    @FormUrlEncoded
    @POST("app/login/newMobileVerify.app")
    e.c_2<TokenBean> verifyNewMobile(
            @Field("mobile") String mobile,
            @Field("validateCode") String code,
            @Field("NECaptchaValidate") String necode
    );

    @FormUrlEncoded
    @POST("app/login/modBindMobileTwo.app")
    e.c_2<LoginUser> modifyBindMobileTwo(
            @Field("mobile") String mobile,
            @Field("yzm") String code,
            @Field("sessionId") String token
    );
}
