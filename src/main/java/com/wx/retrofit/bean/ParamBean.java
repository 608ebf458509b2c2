package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A selectable option of a custom product part. selected and enabled are set by the assembly
 * screen.
 */
@Getter
public class ParamBean implements Serializable {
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

    /**
     * Two params are the same option when their paramNumber matches, so a saved combination
     * finds its option again in a freshly loaded detail.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ParamBean) {
            ParamBean bean = (ParamBean) o;
            return paramNumber == null ? bean.paramNumber == null : paramNumber.equals(bean.paramNumber);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return paramNumber == null ? 0 : paramNumber.hashCode();
    }
}
