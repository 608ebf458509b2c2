/*
 * Holds one merchant (service) order: merchant, payment and discount amounts, times, serial
 * number, evaluation status and opened-card count. The formatted getters pass raw strings through
 * TextFormat.formatAmount and fall back to the raw string if it throws. The has-amount checks
 * decide whether the silver and red cattle lines are shown, and a settleType of "3", set through
 * its setter, hides the silver one.
 */
package com.wx.retrofit.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.wx.basic.TextFormat;

/**
 * 服务订单（商户订单）信息
 */
public class MerchantOrderBean extends BaseResponse {
    @SerializedName("merchantId")
    private String merchantId;//商户id

    @SerializedName("merchantType")
    private String merchantType;//商户类型

    @SerializedName("silverCattle")
    private String silverCattleAmount;// 银牛
    @SerializedName("redCattle")
    private String redCattleAmount;// 红牛
    @SerializedName("payMoney")
    private String payMoney;// 实际支付

    @SerializedName("payTime")
    private String payTime;// 支付时间
    @SerializedName("payName")
    private String payName;// 商户
    @SerializedName("orderSn")
    private String orderSn;// 编号

    @SerializedName("orderType")
    private int orderType;

    @SerializedName("evaluateStauts")
    private int evaluateStatus;// 评价状态

    @SerializedName("assName")
    private String assistantName;
    @SerializedName("orderAmount")
    private String orderAmount;// 消费金额
    @SerializedName("discount")
    private String discount;// 商户立减
    @SerializedName("original")
    private String originalPrice;// 原价

    @SerializedName("nowOpencardNum")
    private String nowOpenCardNum;// 已开卡的人数

    private LifeListPage discountInfo;

    private String settleType; // 结算类型，为"3"时不计银牛

    public String getAssistantName() {
        return assistantName;
    }

    /**
     * Catching any exception keeps a null or unparsable amount from failing the caller; the raw
     * value, possibly null, is returned instead.
     */
    public String getFormattedOrderAmount() {
        String amount;
        try {
            amount = TextFormat.formatAmount(orderAmount);
        } catch (Exception e) {
            amount = orderAmount;
        }
        return amount;
    }

    public String getFormattedDiscount() {
        String amount;
        try {
            amount = TextFormat.formatAmount(discount);
        } catch (Exception e) {
            amount = discount;
        }
        return amount;
    }

    public String getFormattedSilverCattleAmount() {
        String amount;
        try {
            amount = TextFormat.formatAmount(silverCattleAmount);
        } catch (Exception e) {
            amount = silverCattleAmount;
        }
        return amount;
    }

    public boolean hasSilverCattleAmount() {
        boolean result = false;
        try {
            // A null or non-numeric value throws inside the try and yields false; a numeric zero
            // also yields false.
            if (Double.parseDouble(silverCattleAmount) != 0) {
                // Even a non-zero amount is hidden when the settle type is "3": "5.00" with settle
                // type "3" gives false.
                result = isSettleTypeThree() ? false : true;
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    public String getFormattedRedCattleAmount() {
        String amount;
        try {
            amount = TextFormat.formatAmount(redCattleAmount);
        } catch (Exception e) {
            amount = redCattleAmount;
        }
        return amount;
    }

    public boolean hasRedCattleAmount() {
        boolean result = false;
        try {
            // Same parse rule as the silver check, but with no settle-type condition.
            if (Double.parseDouble(redCattleAmount) != 0) {
                result = true;
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    public String getFormattedPayMoney() {
        String amount;
        try {
            amount = TextFormat.formatAmount(payMoney);
        } catch (Exception e) {
            amount = payMoney;
        }
        return amount;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayName() {
        return payName;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public int getOrderType() {
        return this.orderType;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public boolean hasDiscountInfo() {
        // Needs discountInfo to be set and its result list to hold at least one entry.
        return discountInfo != null && discountInfo.getResultList().size() > 0;
    }

    public boolean isNotEvaluated() {
        // True only for evaluation status 0, which is also the value when the key is missing.
        return evaluateStatus == 0;
    }

    public LifeListPage getDiscountInfo() {
        return discountInfo;
    }

    public void setDiscountInfo(LifeListPage discountInfo) {
        this.discountInfo = discountInfo;
    }

    /**
     * The original price and opened-card count come back unformatted, unlike the amounts above.
     */
    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getNowOpenCardNum() {
        return nowOpenCardNum;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public boolean isSettleTypeThree () {
        // True only when settleType is exactly "3"; null, empty or any other text gives false.
        return (TextUtils.isEmpty(settleType) || !"3".equals(settleType)) ? false : true;
    }

    public String getMerchantType() {
        return merchantType;
    }

    /**
     * 有订单编号时显示交易明细
     */
    public boolean isShowDetail() {
        return !TextUtils.isEmpty(orderSn);
    }

    /**
     * 有商户时显示箭头（点击进入商户详情）
     */
    public boolean isShowArrow() {
        return !TextUtils.isEmpty(merchantId);
    }
}
