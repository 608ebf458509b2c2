/*
 * Holds the server's newest version record: numeric code, display name, forceUpdate flag, two
 * download URLs and a remark. Being Serializable, it can travel in an Intent or Bundle.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

/**
 * The newest app version and where to get it.
 */
@Getter
public class VersionInfo implements Serializable {
    @SerializedName("versionCode")
    private int versionCode;
    @SerializedName("versionName")
    private String versionName;
    @SerializedName("forceUpdate")
    private boolean forceUpdate;
    @SerializedName("apkUrl")
    private String apkUrl;
    @SerializedName("downloadUrl")
    private String downloadUrl;
    @SerializedName("remark")
    private String remark;
}
