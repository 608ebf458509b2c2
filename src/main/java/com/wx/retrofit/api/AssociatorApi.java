/*
 * Declares the Retrofit calls for partner or merchant applications and activation: login-name
 * checks, category, round and coordinate lookups, application submission, store picture upload,
 * activation payment by WeChat Pay or Alipay, and banner, auth and code queries. Each call is a
 * POST on a path relative to the base URL and returns an rx Observable of the parsed bean.
 * submitRecomApplyInfo takes submitApplyInfo's fields in the same order, but replaces recommend
 * with applyerName and applyerMobile. The arguments are positional and nearly all Strings, so a
 * swap still compiles but sends values under the wrong keys. The keys come from the annotations,
 * so storePicPat still goes out as storePicPath.
 */
package com.wx.retrofit.api;

import com.wx.retrofit.bean.ActivatePartnerInfo;
import com.wx.retrofit.bean.ApplyPage;
import com.wx.retrofit.bean.AssociatorTypeList;
import com.wx.retrofit.bean.AuditResult;
import com.wx.retrofit.bean.Authentication;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CategoryListBean;
import com.wx.retrofit.bean.CheckableContent;
import com.wx.retrofit.bean.CheckableListBean;
import com.wx.retrofit.bean.CustomerContactBean;
import com.wx.retrofit.bean.DimenStatus;
import com.wx.retrofit.bean.IdNameListBean;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.retrofit.bean.PartnerConnectBean;
import com.wx.retrofit.bean.PayForm;
import com.wx.retrofit.bean.PlainResult;
import com.wx.retrofit.bean.RealNameStatus;
import com.wx.retrofit.bean.RecommendRecordDetailsBean;
import com.wx.retrofit.bean.ShareBean;
import com.wx.retrofit.bean.StatusMessage;
import com.wx.retrofit.bean.UploadPictureInfo;
import rx.Observable;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 系统用户接口
 */
public interface AssociatorApi {

    /**
     * 检查后台登录名
     *
     * @param adminLoginName 后台登录名
     */
    @FormUrlEncoded
    @POST("app/associator/checkUserLoginName.app")
    Observable<BaseResponse> checkLoginName(@Field("adminLoginName") String adminLoginName);

    /**
     * 申请信息
     *
     * @return 申请人信息
     */
    @POST("app/associator/applyPartner.app")
    Observable<CheckableContent> applyPartner();


    /**
     * 申请记录
     *
     * @param applyStatus 申请状态
     * @param pageNo      页码
     * @param pageSize    页容量
     */
    @FormUrlEncoded
    @POST("app/associator/record.app")
    Observable<ApplyPage> loadApplyRecord(@Field("applyStatus") String applyStatus, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);


    /**
     * 加载根类别
     *
     * @param assType 账户类型
     */
    @FormUrlEncoded
    @POST("app/associator/loadRootCat.app")
    Observable<IdNameListBean> loadRootCat(@Field("assType") String assType);

    /**
     * 加载子类
     *
     * @param rootCat 根类别
     * @return 子类列表
     */
    @FormUrlEncoded
    @POST("app/associator/loadCatByRoot.app")
    Observable<CategoryListBean> loadCatByRoot(@Field("rootCat") String rootCat);

    /**
     * 获取（行政）经纬度
     *
     * @param province 省
     * @param city     市
     * @param district 区
     * @param detail   详细地址
     */
    @FormUrlEncoded
    @POST("app/getJwd.app")
    Observable<LocationInfo> getJwd(@Field("province") String province, @Field("city") String city, @Field("district") String district, @Field("detail") String detail);

    /**
     * 提交申请信息
     */
    @FormUrlEncoded
    @POST("app/associator/applyinfo.app")
    Observable<PlainResult> submitApplyInfo(
            @Field("applyId") String applyId,
            @Field("recommend") String recommend,
            @Field("adminLoginName") String adminLoginName,
            @Field("adminLoginPwd") String adminLoginPwd,
            @Field("adminLoginPwdCfg") String adminLoginPwdCfg,
            @Field("associatorName") String associatorName,
            @Field("authRepresent") String authRepresent,
            @Field("assLinkman") String assLinkman,
            @Field("assMobile") String assMobile,
            @Field("assKefuMobile") String assKefuMobile,
            @Field("associatorType") String associatorType,
            @Field("catIds") String catIds,
            @Field("onlineShop") String onlineShop,
            @Field("personExpense") String personExpense,
            @Field("businessScope") String businessScope,
            @Field("startTime") String startTime,
            @Field("endTime") String endTime,
            @Field("expStart") String expStart,
            @Field("expEnd") String expEnd,
            @Field("provinceId") String provinceId,
            @Field("cityId") String cityId,
            @Field("districtId") String districtId,
            @Field("addressDetail") String addressDetail,
            @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("bankAccountHolder") String bankAccountHolder,
            @Field("bankId") String bankId,
            @Field("bankAccount") String bankAccount,
            @Field("bankSubAccount") String bankSubAccount,
            @Field("bankCardNo") String bankCardNo,
            @Field("trueName") String trueName,
            @Field("corporation") String corporation,
            @Field("businessLicence") String businessLicence,
            @Field("busPicId") String busPicId,
            @Field("busPicPath") String busPicPath,
            @Field("taxRegistration") String taxRegistration,
            @Field("taxPicId") String taxPicId,
            @Field("taxPicPath") String taxPicPath,
            @Field("otherPicId") String otherPicId,
            @Field("otherPicPath") String otherPicPath,
            @Field("storePicId") String storePicId,
            @Field("storePicPath") String storePicPat,
            @Field("galleryPicId") String galleryPicId,
            @Field("galleryPicPath") String galleryPicPath,
            @Field("imgId") String imgId,
            @Field("imgPath") String imgPath,
            @Field("remarkReal") String remarkReal,
            @Field("roundId") String roundId,
            @Field("settlementRate") String settlementRate,
            @Field("subsidyRate") String subsidyRate,
            @Field("objType") int objType,
            @Field("bankCardCrtId") String bankCardCrtId,
            @Field("bankCardCrtPath") String bankCardCrtPat,
            @Field("rewardRate") String rewardRate);

    /**
     * 推荐商家申请
     */
    @FormUrlEncoded
    @POST("app/associator/recomApplyinfo.app")
    Observable<BaseResponse> submitRecomApplyInfo(
            @Field("applyId") String applyId,
            @Field("applyerName") String applyerName,
            @Field("applyerMobile") String applyerMobile,
            @Field("adminLoginName") String adminLoginName,
            @Field("adminLoginPwd") String adminLoginPwd,
            @Field("adminLoginPwdCfg") String adminLoginPwdCfg,
            @Field("associatorName") String associatorName,
            @Field("authRepresent") String authRepresent,
            @Field("assLinkman") String assLinkman,
            @Field("assMobile") String assMobile,
            @Field("assKefuMobile") String assKefuMobile,
            @Field("associatorType") String associatorType,
            @Field("catIds") String catIds,
            @Field("onlineShop") String onlineShop,
            @Field("personExpense") String personExpense,
            @Field("businessScope") String businessScope,
            @Field("startTime") String startTime,
            @Field("endTime") String endTime,
            @Field("expStart") String expStart,
            @Field("expEnd") String expEnd,
            @Field("provinceId") String provinceId,
            @Field("cityId") String cityId,
            @Field("districtId") String districtId,
            @Field("addressDetail") String addressDetail,
            @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("bankAccountHolder") String bankAccountHolder,
            @Field("bankId") String bankId,
            @Field("bankAccount") String bankAccount,
            @Field("bankSubAccount") String bankSubAccount,
            @Field("bankCardNo") String bankCardNo,
            @Field("trueName") String trueName,
            @Field("corporation") String corporation,
            @Field("businessLicence") String businessLicence,
            @Field("busPicId") String busPicId,
            @Field("busPicPath") String busPicPath,
            @Field("taxRegistration") String taxRegistration,
            @Field("taxPicId") String taxPicId,
            @Field("taxPicPath") String taxPicPath,
            @Field("otherPicId") String otherPicId,
            @Field("otherPicPath") String otherPicPath,
            @Field("storePicId") String storePicId,
            @Field("storePicPath") String storePicPat,
            @Field("galleryPicId") String galleryPicId,
            @Field("galleryPicPath") String galleryPicPath,
            @Field("imgId") String imgId,
            @Field("imgPath") String imgPath,
            @Field("remarkReal") String remarkReal,
            @Field("roundId") String roundId,
            @Field("settlementRate") String settlementRate,
            @Field("subsidyRate") String subsidyRate,
            @Field("objType") int objType,
            @Field("bankCardCrtId") String bankCardCrtId,
            @Field("bankCardCrtPath") String bankCardCrtPat,
            @Field("rewardRate") String rewardRate);

    @Multipart
    @POST("app/associator/uploadStore.app")
    Observable<UploadPictureInfo> uploadStorePicture(@Part("galleryPic\"; filename=\"\"") RequestBody file);

    /**
     * 经营商截图banner
     */
    @POST("app/partner/applybanner.app")
    Observable<RealNameStatus> partnerApplyBanner();
    /**
     * 查询申请信息详情
     * @param applyId 申请id
     */
    @FormUrlEncoded
    @POST("app/associator/getApplyInfo.app")
    Observable<RecommendRecordDetailsBean> getApplyInfo(@Field("applyId") String applyId);

    /**
     * 微信支付激活经营商
     *
     * @param terminalcode 终端机码
     * @param mny          支付金额
     * @return 支付信息
     */
    @FormUrlEncoded
    @POST("pay/weixinpayActivateCopartner.app")
    Observable<PayForm> weixinpayActivateCopartner(@Field("terminalcode") String terminalcode, @Field("mny") String mny);

    /**
     * 支付宝支付激活经营商
     *
     * @param terminalcode 终端机码
     * @param mny          支付金额
     * @return 支付信息
     */
    @FormUrlEncoded
    @POST("pay/alipayActivateCopartner.app")
    Observable<PayForm> alipayActivateCopartner(@Field("terminalcode") String terminalcode, @Field("mny") String mny);

    /**
     * 查询经营商认证信息
     */
    @POST("app/partner/getAuthinfo.app")
    Observable<Authentication> getAuthInfo();

    /**
     * 确认信息
     */
    @POST("app/partner/confirminfo.app")
    Observable<BaseResponse> confirmInfo();

    /**
     * 激活经营商,编辑激活信息（截图）的最开始数据
     */
    @POST("app/partner/carvebanner.app")
    Observable<ActivatePartnerInfo> carveBanner();

    /**
     * 详情
     */
    @POST("app/partner/carveinfo.app")
    Observable<CustomerContactBean> carveInfo();

    /**
     * 查询申请经营商的轮次
     *
     * @param districtId 区县id
     */
    @FormUrlEncoded
    @POST("app/serviceProviderRound/queryServiceProviderRoundByDistrictId.app")
    Observable<CheckableListBean> queryRoundByDistrictId(@Field("districtId") String districtId);


    /**
     * 二维码（商家激活码）
     */
    @POST("app/partner/getDimenCode.app")
    Observable<DimenStatus> getDimenCode();

    /**
     * 分享终端码
     */
    @POST("app/shareTerminalCode.app")
    Observable<ShareBean> shareTerminalCode();

    /**
     * 经营商推荐商家截图的banner
     * @return 申请界面的数据
     */
    @POST("app/associator/recomApplybanner.app")
    Observable<StatusMessage> recomApplyBanner();

    /**
     * 申请经营商截图banner
     * @return 申请界面的数据
     */
    @POST("app/associator/applybanner.app")
    Observable<AuditResult> applyBanner();

    /**
     * 经营商申请界面的商家类别列表
     * @return 商家类别列表
     */
    @POST("app/associator/assType.app")
    Observable<AssociatorTypeList> assType();

    /**
     * 经营商关联网友截图banner
     * @return 经营商关联网友界面的数据
     */
    @POST("app/my/info/getSimpleMemAuth.app")
    Observable<PartnerConnectBean> getSimpleMemAuth();
}
