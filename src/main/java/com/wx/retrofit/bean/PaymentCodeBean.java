/*
 * Response holding a payment code with its QR code URL, amount and status fields, all public and
 * filled straight from JSON.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class PaymentCodeBean extends BaseResponse {
    @SerializedName("associatorId")
    public String associatorId;
    @SerializedName("payMoney")
    public String payMoney;
    @SerializedName("paymentCodeId")
    public String paymentCodeId;
    @SerializedName("paymentCodeRandom")
    public String paymentCodeRandom;
    @SerializedName("paymentQrCodeUrl")
    public String paymentQrCodeUrl;
    @SerializedName("checkStatusTime")
    public String checkStatusTime;
    @SerializedName("statusCode")
    public int statusCode;

    // Groups the code into blocks of four characters for display
    public String getFormattedPaymentCodeId() {
        // Needs paymentCodeId non-null; trim drops the spaces left after a final full block, so
        // 12345678 becomes 1234  5678 and 1234567890 becomes 1234  5678  90.
        return paymentCodeId.replaceAll("(.{4})", "$1  ").trim();
    }
}
