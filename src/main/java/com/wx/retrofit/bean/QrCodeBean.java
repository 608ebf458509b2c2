/*
 * Carries the qrurlImg string for a QR code image returned by the server.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class QrCodeBean extends BaseResponse
{
    @SerializedName("qrurlImg")
    private String qrurlImg;

    public String getQrurlImg()
    {
        return qrurlImg;
    }
}
