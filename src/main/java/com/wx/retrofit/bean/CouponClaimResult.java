/*
 * Result of a coupon claim, exposing its integer status only through isClaimed and getStatusText.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public class CouponClaimResult extends BaseResponse {
    /**
     * Read from the JSON key spelled "statue"; no getter exists.
     */
    @SerializedName(value = "statue")
    private int status;
    @Getter
    @SerializedName(value = "money")
    private String money;

    public boolean isClaimed(){
        return status == 2;
    }

    public String getStatusText(){
        String statusText;
        switch (status){
            case 1:
                statusText = "无优惠券领取";
                break;
            case 2:
                statusText = "领取成功";
                break;
            case 3:
                statusText = "超过领取时间";
                break;
            // Codes outside 1 to 3, including the default 0, yield null, so callers must check
            // before showing the text.
            default:
                statusText = null;
                break;
        }
        return statusText;
    }
}
