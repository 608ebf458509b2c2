package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A selectable option of a custom product part. selected and enabled are set by the assembly
 * screen.
 */
@Getter
public class ParamBean {
    @SerializedName("paramNumber")
    private String paramNumber;
    @SerializedName("paramName")
    private String paramName;
    @SerializedName("paramPicPath")
    private String paramPictureUrl;
    @Setter
    private boolean selected;
    @Setter
    private boolean enabled = true;
}
