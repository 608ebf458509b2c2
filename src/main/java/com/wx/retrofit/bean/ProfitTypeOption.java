/*
 * One profit type option: JSON "value" fills profitType and "key" fills key, while isChecked has
 * no JSON name.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class ProfitTypeOption extends BaseResponse implements Serializable {
    private boolean isChecked;
    @SerializedName("value")
    private String profitType;
    @SerializedName("key")
    private String key;
}
