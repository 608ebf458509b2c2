/*
 * Holds a user's profile as parsed from JSON and turns raw codes into enums: handleField maps sex
 * to a Gender and isAuth to an AuthStatus, so getGender and getAuthStatus reflect the codes only
 * after it has run. Payment password and bank card state are kept as ints and read through small
 * boolean and text helpers. The nested enums pair each code with a display label.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.basic.BasicApp;
import com.pridera.R;

public class UserBean extends BaseResponse {
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("headPhotoPath")
    private String headPhotoPath;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("sex")
    private int sex;
    /**
     * Derived from sex by handleField rather than read under an annotated key of its own.
     */
    private Gender gender;
    @SerializedName("qq")
    private String qq;
    @SerializedName("openId")
    private String openId;
    @SerializedName("isAuth")
    private int isAuth;
    /**
     * Derived from isAuth by handleField.
     */
    private AuthStatus authStatus;
    @SerializedName("paypwd")
    private int paypwd;
    @SerializedName("bankcardCount")
    private int bankcardCount;

    public String getMobile() {
        return mobile;
    }

    public String getHeadPhotoPath() {
        return headPhotoPath;
    }

    public void setHeadPhotoPath(String headPhotoPath) {
        this.headPhotoPath = headPhotoPath;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getNickName() {
        return nickName;
    }

    public Gender getGender() {
        return gender;
    }

    public String getQq() {
        return qq;
    }

    public String getOpenId() {
        return openId;
    }

    public AuthStatus getAuthStatus() {
        return authStatus;
    }

    public int getPaypwd() {
        return paypwd;
    }

    public void setPaypwd(int paypwd) {
        this.paypwd = paypwd;
    }

    public String getPayActionText() {
        // A value of 0 gives the setting label, and any other value gives the exchange label.
        return paypwd == 0 ? BasicApp.instance.getString(R.string.setting) : BasicApp.instance.getString(R.string.exchange);
    }

    /**
     * Only exactly 1 counts as set, so a value of 2 shows the exchange label yet reports not set.
     */
    public boolean isPaypwdSet() {
        return paypwd == 1;
    }

    public int getBankcardCount() {
        return bankcardCount;
    }

    public void setBankcardCount(int bankcardCount) {
        this.bankcardCount = bankcardCount;
    }

    /**
     * True only at exactly zero.
     */
    public boolean hasNoBankcard() {
        return bankcardCount == 0;
    }

    @Override
    public void handleField() {
        // Codes outside the enum ranges, such as sex 5 or isAuth 4, leave the derived field null.
        gender = Gender.toGender(sex);
        authStatus = AuthStatus.toAutoStatus(isAuth);
    }

    /**
     * Each constant pairs the numeric sex code with its display text.
     */
    public enum Gender {
        secret(0, "保密"),
        man(1, "男"),
        woman(2, "女");

        private int genderCode;
        private String genderDesc;

        Gender(int code, String desc) {
            this.genderCode = code;
            this.genderDesc = desc;
        }

        /**
         * Any value other than 0, 1 or 2 falls through the switch and returns null.
         */
        public static Gender toGender(int value) {
            Gender gender = null;
            switch (value) {
                case 0:
                    gender = Gender.secret;
                    break;
                case 1:
                    gender = Gender.man;
                    break;
                case 2:
                    gender = Gender.woman;
                    break;
            }

            return gender;
        }


        public int getGenderCode() {
            return genderCode;
        }

        public void setGenderCode(int genderCode) {
            this.genderCode = genderCode;
        }

        public String getGenderDesc() {
            return genderDesc;
        }

        public void setGenderDesc(String genderDesc) {
            this.genderDesc = genderDesc;
        }
    }


    /**
     * Each constant pairs the numeric isAuth code with its display text.
     */
    public enum AuthStatus {
        NotYet(0, "未认证"),
        Underway(1, "认证中"),
        Success(2, "认证通过"),
        Failure(3, "认证失败");

        private int statusCode;
        private String statusDesc;

        AuthStatus(int code, String desc) {
            this.statusCode = code;
            this.statusDesc = desc;

        }

        /**
         * Maps 0 to 3 onto the four states in declaration order; any other value returns null.
         */
        public static AuthStatus toAutoStatus(int value) {
            AuthStatus status = null;
            switch (value) {
                case 0:
                    status = AuthStatus.NotYet;
                    break;
                case 1:
                    status = AuthStatus.Underway;
                    break;
                case 2:
                    status = AuthStatus.Success;
                    break;
                case 3:
                    status = AuthStatus.Failure;
                    break;

            }

            return status;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(int statusCode) {
            this.statusCode = statusCode;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public void setStatusDesc(String statusDesc) {
            this.statusDesc = statusDesc;
        }
    }
}
