/*
 * Maps the server's JSON for one merchant application onto fields. Gson fills each field from the
 * key named in its annotation, and Lombok generates a getter for each field. It extends
 * BaseResponse, so the reply's common fields arrive on the same object. The only logic is
 * isSupportOnlineOrder, which turns the onlineShop string into a boolean.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Getter;

/**
 * A merchant application as submitted (getApplyInfo): company, contacts, address, bank account and
 * the uploaded pictures. The keys are the ones the application form sends where it sends one.
 */
@Getter
public class RecommendRecordDetailsBean extends BaseResponse implements Serializable {
    @SerializedName("applyId")
    private String applyId;
    @SerializedName("recommend")
    private String recommendCode;
    @SerializedName("applyerName")
    private String applicantName;
    @SerializedName("applyerMobile")
    private String applicantMobile;
    @SerializedName("associatorType")
    private String associatorTypeCode;
    @SerializedName("associatorTypeName")
    private String associatorTypeName;
    /**
     * The JSON key and the field name differ here and in several fields below, such as
     * associatorName to merchantName and assLinkman to presideName. Callers read the field name
     * and the server sends the key, so a change on either side must keep the annotation in step.
     */
    @SerializedName("associatorName")
    private String merchantName;
    @SerializedName("companyName")
    private String companyName;
    @SerializedName("adminLoginName")
    private String accountName;
    @SerializedName("corporation")
    private String corporateRepresentative;
    @SerializedName("authRepresent")
    private String deputyName;
    @SerializedName("assLinkman")
    private String presideName;
    @SerializedName("assMobile")
    private String presideMobile;
    @SerializedName("assKefuMobile")
    private String serviceTel;
    @SerializedName("businessLicence")
    private String businessLicense;
    @SerializedName("taxRegistration")
    private String taxRegistration;
    @SerializedName("businessScope")
    private String mainBusiness;
    /**
     * The category ids and names each come as a single string, side by side; nothing in this class
     * splits them.
     */
    @SerializedName("catIds")
    private String businessTypeIdStr;
    @SerializedName("catNames")
    private String businessTypeNameStr;
    @SerializedName("personExpense")
    private String personExpense;
    @SerializedName("serviceChargePercentStr")
    private String serviceChargePercentStr;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;
    /**
     * expStart and expEnd fill beginDate and endDate, while startTime and endTime above keep their
     * own names. All four stay as the server's strings and are not parsed.
     */
    @SerializedName("expStart")
    private String beginDate;
    @SerializedName("expEnd")
    private String endDate;
    @SerializedName("remarkReal")
    private String remark;
    @SerializedName("onlineShop")
    private String onlineShop;
    @SerializedName("provinceId")
    private String provinceId;
    @SerializedName("provinceName")
    private String provinceName;
    @SerializedName("cityId")
    private String cityId;
    @SerializedName("cityName")
    private String cityName;
    @SerializedName("districtId")
    private String districtId;
    @SerializedName("districtName")
    private String districtName;
    @SerializedName("addressDetail")
    private String address;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("roundId")
    private String roundId;
    @SerializedName("roundName")
    private String roundName;
    // 1 对公账户, 2 委托收款
    @SerializedName("accountType")
    private int accountType;
    @SerializedName("bankId")
    private String bankId;
    @SerializedName("bankName")
    private String bankName;
    @SerializedName("bankAccount")
    private String bankAccount;
    @SerializedName("bankAccountHolder")
    private String accountHolder;
    @SerializedName("bankCardNo")
    private String cardNumber;
    /**
     * This cover is a single picture, unlike the lists below. When a key is absent from the reply,
     * Gson leaves the field null, so callers check before use.
     */
    @SerializedName("coverInfo")
    private UploadPictureInfo coverInfoBean;
    @SerializedName("licenseList")
    private ArrayList<UploadPictureInfo> licenseList;
    @SerializedName("taxList")
    private ArrayList<UploadPictureInfo> taxList;
    @SerializedName("certificateList")
    private ArrayList<UploadPictureInfo> certificateList;
    @SerializedName("albumList")
    private ArrayList<UploadPictureInfo> albumList;
    @SerializedName("detailsList")
    private ArrayList<UploadPictureInfo> detailsList;
    @SerializedName("bankCardCrtList")
    private ArrayList<UploadPictureInfo> bankCardCrtList;

    /**
     * "1" when the merchant takes orders online.
     */
    public boolean isSupportOnlineOrder() {
        // The constant comes first, so a missing onlineShop (null) gives false instead of an
        // exception. Any value other than exactly "1", such as "0", also gives false.
        return "1".equals(onlineShop);
    }
}
