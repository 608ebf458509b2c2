/*
 * Response wrapping the VersionInfo object found under the versions key.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class VersionResultBean extends BaseResponse {
    @SerializedName("versions")
    private VersionInfo versions;

    public VersionInfo getVersions() {
        return versions;
    }
}
