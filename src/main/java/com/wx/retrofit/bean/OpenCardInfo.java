/*
 * Card-opening data: the current count, one option under "openCar", further options under
 * "otherCar", and the ifShare, memberTerminalCode and redId strings as parsed.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lombok.Getter;

@Getter
public class OpenCardInfo extends BaseResponse {
    /**
     * Read from the key "nowOpencardNum", whose casing differs from the field.
     */
    @SerializedName(value = "nowOpencardNum")
    private String nowOpenCardNum;
    @SerializedName(value = "openCar")
    private OpenCardOption openCar;
    @SerializedName(value = "otherCar")
    private ArrayList<OpenCardOption> otherCar;
    @SerializedName(value = "ifShare")
    private String ifShare;
    @SerializedName(value = "memberTerminalCode")
    private String memberTerminalCode;
    @SerializedName(value = "redId")
    private String redId;

}
