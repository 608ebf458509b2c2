/*
 * Response wrapper holding the single "random" string from the JSON body.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class RandomBean extends BaseResponse {
    @SerializedName("random")
    private String random;

    public String getRandom() {
        return random;
    }
}
