/*
 * Page of cow-coin records; getTotalCow reformats totalCow on every call instead of returning the
 * raw string.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.basic.TextFormat;

import java.util.ArrayList;

public class CowRecordPage extends BaseResponse {
    @SerializedName("totalCow")
    private String totalCow;
    @SerializedName("result")
    private ArrayList<CowRecord> result;

    public String getTotalCow() {
        // In DecimalFormat pattern syntax this keeps at least one integer digit and at most four
        // fraction digits.
        return TextFormat.formatNumber(totalCow, "#0.####");
    }

    public ArrayList<CowRecord> getResult() {
        return result;
    }
}
