/*
 * Declares Retrofit POST calls for login, WeChat login, registration, password recovery and SMS
 * code requests. getIdentifyCodeData yields a RandomBean, and getIdentifyCode takes a random
 * string. verifyIdentity and verifyFindPassword return a TokenBean, and setNewPasswordWithToken
 * takes a token string. Codes go out under yzm in some calls and under validateCode in others, and
 * tokens go out under sessionId.
 */
package com.wx.retrofit.api;

import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.RandomBean;
import com.wx.retrofit.bean.LoginUser;
import com.wx.retrofit.bean.TokenBean;

import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {
    @POST("app/login/getMessageIdentifyCodeData.app")
    rx.Observable<RandomBean> getIdentifyCodeData();

    /**
     * Returns the raw OkHttp ResponseBody with no converter applied, so the subscriber must read
     * it and close it.
     */
    @FormUrlEncoded
    @POST("app/login/getMessageIdentifyCode.app")
    rx.Observable<ResponseBody> getIdentifyCode(@Field("random") String random);

    @FormUrlEncoded
    @POST("app/login/login.app")
    rx.Observable<LoginUser> login(
            @Field("uname") String username,
            @Field("pwd") String password
    );

    @FormUrlEncoded
    @POST("app/login/loginWeiXin.app")
    rx.Observable<LoginUser> loginWeixin(@Field("unionId") String unionId);

    /**
     * necode is sent as NECaptchaValidate, alongside mobile and the code under validateCode.
     */
    @FormUrlEncoded
    @POST("app/login/verification.app")
    rx.Observable<TokenBean> verifyIdentity(
            @Field("mobile") String mobile,
            @Field("validateCode") String code,
            @Field("NECaptchaValidate") String necode
    );

    /**
     * password and confirmPassword go out as pwd and pwd2. reconmend is sent under recommend and
     * is omitted when null.
     */
    @FormUrlEncoded
    @POST("app/login/register.app")
    rx.Observable<LoginUser> register(
            @Field("mobile") String mobile,
            @Field("pwd") String password,
            @Field("pwd2") String confirmPassword,
            @Field("provinceId") String provinceId,
            @Field("cityId") String cityId,
            @Field("districtId") String districtId,
            @Field("recommend") String reconmend
    );

    /**
     * Sends the same mobile, region and recommend fields as register, plus yzm, sessionId and
     * wytoken. It sends no passwords and replies with only a BaseResponse.
     */
    @FormUrlEncoded
    @POST("app/login/registerCheck.app")
    rx.Observable<BaseResponse> registerCheck(@Field("mobile") String mobile,
                                          @Field("yzm") String code,
                                          @Field("sessionId") String token,
                                          @Field("provinceId") String provinceId,
                                          @Field("cityId") String cityId,
                                          @Field("districtId") String districtId,
                                          @Field("recommend") String reconmend,
                                          @Field("wytoken") String wytoken);

    /**
     * Posts to the same path as SecurityApi.setNewPassword, adding the token field.
     */
    @FormUrlEncoded
    @POST("app/login/setnewpassword.app")
    rx.Observable<LoginUser> setNewPasswordWithToken(
            @Field("mobile") String mobile,
            @Field("pwd") String password,
            @Field("pwd2") String confirmPassword,
            @Field("token") String token
    );

    @FormUrlEncoded
    @POST("app/login/findpwdVerify.app")
    rx.Observable<TokenBean> verifyFindPassword(
            @Field("mobile") String mobile,
            @Field("validateCode") String code,
            @Field("NECaptchaValidate") String necode
    );

    /**
     * Replies with a LoginUser, like login and register.
     */
    @FormUrlEncoded
    @POST("app/login/PerfectInformation.app")
    rx.Observable<LoginUser> perfectInformation(
            @Field("mobile") String mobile,
            @Field("yzm") String code,
            @Field("sessionId") String token,
            @Field("provinceId") String provinceId,
            @Field("cityId") String cityId,
            @Field("districtId") String districtId
    );
}
