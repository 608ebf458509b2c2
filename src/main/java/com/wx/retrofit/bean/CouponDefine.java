/*
 * Definition of a coupon or red-packet offer as parsed from JSON; every field is read-only except
 * amount, which CouponDefineList rewrites into a normalized number string.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter
public class CouponDefine {
    @SerializedName(value = "type")
    private int type;
    @SerializedName(value = "typeName")
    private String typeName;
    @SerializedName(value = "definedId")
    private String definedId;
    @Setter
    @SerializedName(value = "amount")
    private String amount;
    /**
     * Quantity and both dates stay raw strings; nothing here parses them.
     */
    @SerializedName(value = "noGetQuantity")
    private String noGetQuantity;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "remark")
    private String remark;
    @SerializedName(value = "useBeginDate")
    private String useBeginDate;
    @SerializedName(value = "useEndDate")
    private String useEndDate;
}
