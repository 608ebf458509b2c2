/*
 * Declares the Retrofit calls for the member's own data: editing basic info and the head photo,
 * saving personal or company verification with images, and loading profile, QR code, auth,
 * unread-message and summary info. The multipart calls pass text as @Query values in the URL and
 * send each image as a file-named part built from the caller's RequestBody, because @Field is
 * allowed only on form-encoded calls. weixinAccessToken carries an absolute URL, which Retrofit
 * uses instead of the base URL, and it posts whatever appid, secret, code and grant_type the
 * caller supplies. A null String field or query is left out of the request.
 */
package com.wx.retrofit.api;

import com.wx.retrofit.bean.Authentication;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.OpenIdBean;
import com.wx.retrofit.bean.QrCodeBean;
import com.wx.retrofit.bean.UnreadMessageBean;
import com.wx.retrofit.bean.UserBean;
import com.wx.retrofit.bean.UserInfo;
import rx.Observable;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 用户信息接口
 */
public interface MemberInfoApi {

    /**
     * @Description 修改用户信息基本信息
     * nickName 昵称
     * sex 性别
     * birthday 生日
     * qq qq
     */
    @FormUrlEncoded
    @POST("app/my/info/updateBaseInfo.app")
    Observable<UserBean> updateBaseInfo(@Field("nickName") String nickName, @Field("sex") String sex,
                                     @Field("birthday") String birthday, @Field("qq") String qq, @Field("openId") String openId);

    /**
     * @Description 保存企业认证信息
     * trueName 姓名
     * businessLicence 营业执照号
     * taxRegistration 税务登记证号
     * busPic 营业执照图
     * taxPic 税务登记证号图
     */
    @Multipart
    @POST("app/my/info/saveQyMemAuth.app")
    Observable<Authentication> saveQyMemAuth(@Query("trueName") String trueName,
                                          @Query("businessLicence") String businessLicence,
                                          @Query("taxRegistration") String taxRegistration,
                                          @Part("busPic\"; filename=\"\"") RequestBody busPic,
                                          @Part("taxPic\"; filename=\"\"") RequestBody taxPic);

    /**
     * @Description 保存个人认证信息
     * trueName 姓名
     * identity 身份证
     * frontPic 正面
     * reversePic 反面
     */
    @Multipart
    @POST("app/my/info/saveGrMemAuth.app")
    Observable<Authentication> saveGrMemAuth(@Query("trueName") String trueName,
                                          @Query("identity") String identity,
                                          @Part("frontPic\"; filename=\"\"") RequestBody frontPic,
                                          @Part("reversePic\"; filename=\"\"") RequestBody reversePic);

    /**
     * @Description 修改头像
     * headPhoto 头像图片
     */
    @Multipart
    @POST("app/my/info/updateHeadPhoto.app")
    Observable<UserBean> updateHeadPhoto(@Part("headPhoto\"; filename=\"\"") RequestBody headPhoto);

    /**
     * @Description 加载用户基本信息
     */
    @POST("app/my/info/baseInfo.app")
    Observable<UserBean> baseInfo();

    /**
     * @Description 用户二维码
     */
    @POST("app/weixin/getUserQrCode.app")
    Observable<QrCodeBean> userQrCode();

    /**
     * @Description 用户认证信息
     */
    @POST("app/my/info/myAuthInfo.app")
    Observable<Authentication> myAuthInfo();

    /**
     * 获取微信openId
     */
    @FormUrlEncoded
    @POST("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<OpenIdBean> weixinAccessToken(
            @Field("appid") String appid,
            @Field("secret") String secret,
            @Field("code") String code,
            @Field("grant_type") String grant_type);

    /**
     * 获取未阅读消息数量
     */
    @POST("app/my/info/unreadMessage.app")
    Observable<UnreadMessageBean> unreadMessage();

    /**
     * This call takes no arguments and is not form-encoded, so Retrofit sends a POST with an empty
     * body. Only the generic BaseResponse is parsed from the reply.
     */
    @POST("app/my/info/newGlobalLocations.app")
    Observable<BaseResponse> newGlobalLocations();

    /**
     * 加载个人基本信息
     */
    @POST("app/my/info/totalInfo.app")
    Observable<UserInfo> totalInfo();
}
