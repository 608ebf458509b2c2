/*
 * Holds one settlement record read from upper-case JSON keys, with the numeric status and its
 * display text kept as separate fields that nothing here links. Getters and setters expose each
 * field unchanged.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SettlementBean implements Serializable {
    @SerializedName("CREATION_TIME")
    private String createTime;
    @SerializedName("STATUS_CN")
    private String statusDesc;
    /**
     * When absent from the JSON, status reads 0 because it is a primitive int.
     */
    @SerializedName("SETTLEMENT_STATUS")
    private int status;
    /**
     * Either SETTLEMENT_NO or APPLY_NO fills this field, so records using either key parse into
     * the same bean; the money field below works the same way.
     */
    @SerializedName(value = "SETTLEMENT_NO", alternate = "APPLY_NO")
    private String settlementNumber;
    @SerializedName(value = "SETTLEMENT_MONEY", alternate = "ARRIVAL_MONEY")
    private String settlementMoney;
    @SerializedName("SHEET_ID")
    private String sheetId;
    /**
     * This key is camel case, unlike the others.
     */
    @SerializedName("refuseReason")
    private String refuseReason;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSheetId() {
        return sheetId;
    }

    public void setSheetId(String sheetId) {
        this.sheetId = sheetId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getSettlementNumber() {
        return settlementNumber;
    }

    public void setSettlementNumber(String settlementNumber) {
        this.settlementNumber = settlementNumber;
    }

    public String getSettlementMoney() {
        return settlementMoney;
    }

    public void setSettlementMoney(String settlementMoney) {
        this.settlementMoney = settlementMoney;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }
}
