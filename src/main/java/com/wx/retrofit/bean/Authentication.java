/*
 * Holds a user's certification record as Gson maps it from JSON keys named in @SerializedName: one
 * status code, a failure reason, a type flag, and separate person and company fields side by side.
 * The status code drives every derived member: getAuthStatusDesc, getAuthStatusColor, showReason,
 * getAuthText and showAuth each switch on it or test it. A view can therefore bind to these
 * instead of carrying its own status logic. authType holds the objType value that TYPE_PERSON and
 * TYPE_COMPANY name, and the getters return whichever person or company fields the JSON supplied.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.basic.BasicApp;
import com.wx.util.Validator;
import com.pridera.R;

import java.io.Serializable;

/**
 * 认证信息
 */
public class Authentication extends BaseResponse implements Serializable {


    //objType 0: 个人, 1:企业
    public final static int TYPE_PERSON = 0;
    public final static int TYPE_COMPANY = 1;

    // 认证状态码：0未认证、1认证中、2认证通过、3认证失败
    @SerializedName("authStatus")
    private int authStatusCode;

    // 认证失败原因
    @SerializedName("opinion")
    private String failureReason;

    /**
     * Filled from the objType key; compare it with TYPE_PERSON and TYPE_COMPANY rather than bare
     * numbers.
     */
    @SerializedName("objType")
    private int authType;

    // ---------------- 个人认证信息 ----------------

    // 姓名
    @SerializedName("trueName")
    private String realName;

    // 身份证号
    @SerializedName("identity")
    private String idCardNumber;

    // 正面照id
    @SerializedName("identityFrontId")
    private String positiveIdCardId;

    // 正面照path
    @SerializedName("identityFrontPath")
    private String positiveIdCardPicture;

    // 反面照id
    @SerializedName("identityReverseId")
    private String inverseIdCardId;

    // 反面照path
    @SerializedName("identityReversePath")
    private String inverseIdCardPicture;

    // ---------------- 企业认证信息 ----------------

    // 营业执照号
    @SerializedName("businessLicence")
    private String businessLicence;

    // 营业执照照片id
    @SerializedName("businessLicenceId")
    private String businessLicenceId;

    // 营业执照照片path
    @SerializedName("businessLicencePath")
    private String businessLicencePicture;

    // 税务登记
    @SerializedName("taxRegistration")
    private String taxRegistration;

    // 税务登记照片id
    @SerializedName("taxRegistrationId")
    private String taxRegistrationId;

    // 税务登记照片path
    @SerializedName("taxRegistrationPath")
    private String taxRegistrationPicture;


    public int getAuthStatusCode() {
        return authStatusCode;
    }

    public void setAuthStatusCode(int authStatusCode) {
        this.authStatusCode = authStatusCode;
    }

    /**
     * Maps codes 0 to 3 to their labels. Any other code, e.g. 5, matches no case and returns desc
     * unchanged from its initial value.
     */
    public String getAuthStatusDesc() {
        String desc = "";
        switch (authStatusCode) {
            case 0:
                desc = "未认证";
                break;
            case 1:
                desc = "认证中";
                break;
            case 2:
                desc = "认证通过";
                break;
            case 3:
                desc = "认证失败";
                break;
        }

        return desc;
    }

    /**
     * Returns an ARGB int for showing the status. Codes 0 and 1 keep the starting value and 3 gets
     * its own value. Code 2 and any unlisted code, e.g. 7, share the same value through the
     * default branch.
     */
    public int getAuthStatusColor() {
        int color = 0xFFF95743;
        switch (authStatusCode) {
            case 0:
            case 1:
                break;
            case 2:
                color = 0xFF79C124;
                break;
            case 3:
                color = 0xFFF3A228;
                break;
            default:
                color = 0xFF79C124;
                break;
        }

        return color;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    /**
     * 认证失败时是否显示失败原因
     */
    public boolean showReason() {
        // True only when status is 3 and the reason passes Validator.isNotBlank, so a failed
        // record with a blank opinion shows no reason.
        return (this.authStatusCode == 3) && Validator.isNotBlank(this.failureReason);
    }

    /**
     * 获取认证类型（个人/公司）
     */
    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getPositiveIdCardId() {
        return positiveIdCardId;
    }

    public void setPositiveIdCardId(String positiveIdCardId) {
        this.positiveIdCardId = positiveIdCardId;
    }

    public String getPositiveIdCardPicture() {
        return positiveIdCardPicture;
    }

    public void setPositiveIdCardPicture(String positiveIdCardPicture) {
        this.positiveIdCardPicture = positiveIdCardPicture;
    }

    public String getInverseIdCardId() {
        return inverseIdCardId;
    }

    public void setInverseIdCardId(String inverseIdCardId) {
        this.inverseIdCardId = inverseIdCardId;
    }

    public String getInverseIdCardPicture() {
        return inverseIdCardPicture;
    }

    public void setInverseIdCardPicture(String inverseIdCardPicture) {
        this.inverseIdCardPicture = inverseIdCardPicture;
    }

    public String getBusinessLicence() {
        return businessLicence;
    }

    public void setBusinessLicence(String businessLicence) {
        this.businessLicence = businessLicence;
    }

    public String getBusinessLicenceId() {
        return businessLicenceId;
    }

    public void setBusinessLicenceId(String businessLicenceId) {
        this.businessLicenceId = businessLicenceId;
    }

    public String getBusinessLicencePicture() {
        return businessLicencePicture;
    }

    public void setBusinessLicencePicture(String businessLicencePicture) {
        this.businessLicencePicture = businessLicencePicture;
    }

    public String getTaxRegistration() {
        return taxRegistration;
    }

    public void setTaxRegistration(String taxRegistration) {
        this.taxRegistration = taxRegistration;
    }

    public String getTaxRegistrationId() {
        return taxRegistrationId;
    }

    public void setTaxRegistrationId(String taxRegistrationId) {
        this.taxRegistrationId = taxRegistrationId;
    }

    public String getTaxRegistrationPicture() {
        return taxRegistrationPicture;
    }

    public void setTaxRegistrationPicture(String taxRegistrationPicture) {
        this.taxRegistrationPicture = taxRegistrationPicture;
    }

    /**
     * 获取修改认证信息按钮文字
     */
    public String getAuthText() {
        // Code 2 reads modify_authentication from the app resources; every other code, including 0
        // and 3, reads re_certification. BasicApp.instance must be set before this is called.
        return this.authStatusCode == 2
                ? BasicApp.instance.getString(R.string.modify_authentication)
                : BasicApp.instance.getString(R.string.re_certification);
    }

    /**
     * 是否显示认证按钮
     */
    public boolean showAuth() {
        // True for codes 0 and 3 only, so 1, 2 and any unlisted code hide the button.
        return (authStatusCode==0 || authStatusCode==3);

    }


}
