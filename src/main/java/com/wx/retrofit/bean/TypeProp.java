package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A goods property to filter by: its type, name and its choices as one comma separated string.
 * GoodsFilterBean splits the choices into chooseNames.
 */
@Getter
public class TypeProp {
    @SerializedName("type")
    private String type;
    @SerializedName("propName")
    private String propName;
    @SerializedName("chooseNameStr")
    private String chooseNameStr;
    @Setter
    private String[] chooseNames;
}
