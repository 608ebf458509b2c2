/*
 * Holds one apply record parsed from JSON and derives display state from it: the color is chosen
 * from the status text, while completion comes from the separate status code.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.AccessLevel;
import lombok.Getter;

@Getter
public class ApplyRecord {
    @SerializedName(value = "applyId")
    private String applyId;
    @SerializedName(value = "associatorName")
    private String associatorName;
    @SerializedName(value = "assLinkman")
    private String assLinkman;
    @SerializedName(value = "type")
    private String type;
    @SerializedName(value = "applyStatus")
    private String applyStatus;
    /**
     * No getter is generated, so this code is read only through isCompleted.
     */
    @Getter(AccessLevel.NONE)
    @SerializedName(value = "applyStatusValue")
    private String applyStatusValue;
    @SerializedName(value = "applyDate")
    private String applyDate;

    /**获得申请状态的颜色*/
    public int getStatusColor(){
        int color;
        // The two pending labels share one ARGB color; a null applyStatus matches no label and
        // falls through to the grey default.
        if ("未审核".equals(applyStatus) || "审核中".equals(applyStatus)){
            color = 0xfff95743;
        }else if ("审核成功".equals(applyStatus)){
            color = 0xff42b51f;
        }else {
            color = 0xff666666;
        }
        return color;
    }

    public boolean isCompleted(){
        return "3".equals(applyStatusValue);
    }
}
