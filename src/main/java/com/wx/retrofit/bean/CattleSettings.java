/*
 * Gson-mapped settings response that keeps its amounts, ratios and rates as raw strings and turns
 * them into display text and yes/no checks. Each numeric check parses with Double.parseDouble and
 * swallows the exception, so a null or unparseable value counts as zero instead of throwing.
 * hasCattleAmount and getRewardText pick one of four ratio/free-amount pairs from the same two
 * flags; buildRewardText then also reads payMethod and silverCattle, so the reward text depends on
 * more than the chosen pair.
 */
package com.wx.retrofit.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.wx.basic.BasicApp;
import com.wx.basic.TextFormat;
import com.pridera.R;

/**
 * 购物牛相关设置描述
 */

public class CattleSettings extends BaseResponse{

    /**
     * Each annotation names the JSON key Gson reads into the field below, and most keys differ
     * from the field names, so renaming a field does not affect parsing but changing a key string
     * does.
     */
    @SerializedName("Id")
    private String settingId;

    @SerializedName("associatorName")
    private String associatorName;
    @SerializedName("goldNiu")
    private String goldCattle;
    @SerializedName("silverNiu")
    private String silverCattle;

    @SerializedName("doSilverNiu")
    private String doSilverCattle;// 可获配牛

    @SerializedName("noSilverNiu")
    private String noSilverCattle;// 可获配牛（未刷卡）

    /**
     * Only redCattleKey is tested, by hasRedCattleKey; redCattle is only formatted or replaced
     * through its setter.
     */
    @SerializedName("redNiuky")
    private String redCattleKey;// 开启牛（弹框的时候用）
    @SerializedName("redNiu")
    private String redCattle;   // 开启牛（显示数量）


    @SerializedName("assRedPacke")
    private String assRedPacket;// 允许获得的红包
    @SerializedName("formatDeduceRedPacke")
    private String formatDeduceRedPacket;// 红包计算公式

    @SerializedName("enableFeeNiu")
    private String enableFeeCattle;// 可获手续费

    // 以下购物送牛值（未刷卡）
    @SerializedName("nocattleRatio")
    private String noCattleRatio;// 购物牛
    @SerializedName("nofreeniu")
    private String noFreeCattle;// 免费牛

    // 以下购物送牛值（A卡）
    @SerializedName("BcattleRatio")
    private String bCattleRatio;// 购物牛
    @SerializedName("Bfreeniu")
    private String bFreeCattle;// 免费牛

    // 以下购物送牛值（B卡）
    @SerializedName("AcattleRatio")
    private String aCattleRatio;// 购物牛
    @SerializedName("Afreeniu")
    private String aFreeCattle;// 免费牛

    // 以下購物送牛值（C卡）
    @SerializedName("cattleRatio")
    private String cattleRatio;// 购物牛
    @SerializedName("freeniu")
    private String freeCattle;// 免费牛

    @SerializedName("silverRate")
    private String silverRate;// 银牛抵扣率
    @SerializedName("feeRate")
    private String feeRate;  // 手续费率
    @SerializedName("silverUseRate")
    private String silverUseRate;  // 银牛使用率
    @SerializedName("payMemo")
    private String payMemo;// 支付方式说明文字

    // 是否支持 alipay 支付
    @SerializedName("isEnableAlipay")
    private boolean enableAlipay;

    // 是否支持 UnionPay 银联支付
    @SerializedName("isEnableUnionpay")
    private boolean enableUnionpay;

    public String getSilverUseRate() {
        return silverUseRate;
    }

    public boolean isUnionpayEnabled() {
        return enableUnionpay;
    }


    // 是否支持 微信支付
    @SerializedName("isEnableWeixinpay")
    private boolean enableWeixinpay = false;

    // 支付方式（"3" 时不显示消费奖励文字）
    @SerializedName("payMethod")
    private String payMethod;

    public String getSettingId() {
        return settingId;
    }

    public String getAssociatorName() {
        return associatorName;
    }

    public String getGoldCattle() {
        return goldCattle;
    }

    /**
     * The checks and buildRewardText parse the raw silverCattle string, not this formatted text.
     */
    public String getFormattedSilverCattle() {
        return TextFormat.formatAmount(silverCattle);
    }

    public String getFormattedDoSilverCattle() {
        return TextFormat.formatAmount(doSilverCattle);
    }

    /**
     * Setters only replace the raw string; the formatted getters and the checks reparse it on
     * every call, so nothing cached needs refreshing.
     */
    public void setDoSilverCattle(String doSilverCattle) {
        this.doSilverCattle = doSilverCattle;
    }

    public String getFormattedNoSilverCattle() {
        return TextFormat.formatAmount(noSilverCattle);
    }

    public void setNoSilverCattle(String noSilverCattle) {
        this.noSilverCattle = noSilverCattle;
    }

    public String getFormattedRedCattleKey() {
        return TextFormat.formatAmount(redCattleKey);
    }

    public String getFormattedRedCattle() {
        return TextFormat.formatAmount(redCattle);
    }

    public void setRedCattle(String redCattle) {
        this.redCattle = redCattle;
    }

    public boolean isWeixinpayEnabled() {
        return enableWeixinpay;
    }

    /**
     * "5" gives true, while "0", "0.00", "abc" and null give false, the last two because the parse
     * exception leaves flag false.
     */
    public boolean hasRedCattleKey() {
        boolean flag = false;
        try {
            double num = Double.parseDouble(redCattleKey);
            if (0 != num)
                flag = true;
            else
                flag = false;
        } catch (Exception e) {

        }
        return flag;
    }

    /**
     * Needs both a nonzero silverCattle and payMethod exactly "1": silverCattle "12" with
     * payMethod "2" gives false, and a null or unparseable silverCattle gives false whatever
     * payMethod is.
     */
    public boolean isSilverCattlePayable() {
        boolean flag = false;
        try {
            double num = Double.parseDouble(silverCattle);
            // 银牛不为0，且支付方式为1
            if (0 != num && "1".equals(payMethod))
                flag = true;
            else
                flag = false;
        } catch (Exception e) {

        }
        return flag;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getAssRedPacket() {
        return assRedPacket;
    }

    public boolean hasFormatDeduceRedPacket() {
        boolean flag = false;
        try {
            double num = Double.parseDouble(formatDeduceRedPacket);
            if (0 != num)
                flag = true;
            else
                flag = false;
        } catch (Exception e) {

        }
        return flag;
    }

    public String getEnableFeeCattle() {
        return enableFeeCattle;
    }

    public void setNoCattleRatio(String noCattleRatio) {
        this.noCattleRatio = noCattleRatio;
    }

    public void setBCattleRatio(String bCattleRatio) {
        this.bCattleRatio = bCattleRatio;
    }

    public void setACattleRatio(String aCattleRatio) {
        this.aCattleRatio = aCattleRatio;
    }

    public void setCattleRatio(String cattleRatio) {
        this.cattleRatio = cattleRatio;
    }

    public void setNoFreeCattle(String noFreeCattle) {
        this.noFreeCattle = noFreeCattle;
    }

    public void setBFreeCattle(String bFreeCattle) {
        this.bFreeCattle = bFreeCattle;
    }

    public void setAFreeCattle(String aFreeCattle) {
        this.aFreeCattle = aFreeCattle;
    }

    public void setFreeCattle(String freeCattle) {
        this.freeCattle = freeCattle;
    }

    public String getSilverRate() {
        return silverRate;
    }

    public String getFeeRate() {
        return feeRate;
    }

    public String getPayMemo() {
        return payMemo;
    }

    public boolean isAlipayEnabled() {
        return enableAlipay;
    }

    /**
     * Returns true for null, "2" and "3", which makes buildRewardText cap the ratio by
     * silverCattle and use the 换牛券 unit.
     */
    public boolean isNonCattlePay() {
        return !"1".equals(payMethod);
    }

    /**
     * 判断是否有消费送牛数量
     *
     * @param isA            与 isBronzeMember 共同决定使用哪种卡的送牛值
     * @param isBronzeMember 与 isA 同为 false 时使用未刷卡的送牛值
     * @return 购物牛或免费牛是否有一个不为0
     */
    public boolean hasCattleAmount(boolean isA, boolean isBronzeMember) {
        String ratioStr = null;
        String freeNumStr = null;

        // Both flags true selects cattleRatio/freeCattle, only isBronzeMember selects
        // aCattleRatio/aFreeCattle, only isA selects bCattleRatio/bFreeCattle, and neither selects
        // noCattleRatio/noFreeCattle; getRewardText repeats this mapping, so a change here must be
        // mirrored there.
        if (isA && isBronzeMember) {// C卡
            ratioStr = cattleRatio;
            freeNumStr = freeCattle;
        } else if (!isA && isBronzeMember) {// B卡
            ratioStr = aCattleRatio;
            freeNumStr = aFreeCattle;
        } else if (isA) {// A卡
            ratioStr = bCattleRatio;
            freeNumStr = bFreeCattle;
        } else {// 未刷卡
            ratioStr = noCattleRatio;
            freeNumStr = noFreeCattle;
        }
        return isAnyNonZero(ratioStr, freeNumStr);
    }

    /**
     * Each string is parsed separately, so one bad value does not hide the other: ("abc", "3")
     * gives true, ("0", null) gives false.
     */
    private boolean isAnyNonZero(String str1, String str2) {
        boolean numFlag = false;
        boolean freeNumFlag = false;
        try {
            double ratioValue = Double.parseDouble(str1);
            if (0 != ratioValue)
                numFlag = true;
            else
                numFlag = false;
        } catch (Exception e) {

        }

        try {
            double num = Double.parseDouble(str2);
            if (0 != num)
                freeNumFlag = true;
            else
                freeNumFlag = false;
        } catch (Exception e) {

        }
        // 比例、免费牛有一个为非0即可
        return numFlag || freeNumFlag;
    }

    /**
     * 获取消费获得的奖励文字
     *
     * @param isA            与 isBronzeMember 共同决定使用哪种卡的送牛值
     * @param isBronzeMember 与 isA 同为 false 时使用未刷卡的送牛值
     * @return 奖励文字，没有奖励时为空字符串
     */
    public String getRewardText(boolean isA, boolean isBronzeMember) {
        String ratioStr = null;
        String freeNumStr = null;
        if (isA && isBronzeMember) {// C卡
            ratioStr = cattleRatio;
            freeNumStr = freeCattle;
        } else if (!isA && isBronzeMember) {// B卡
            ratioStr = aCattleRatio;
            freeNumStr = aFreeCattle;
        } else if (isA) {// A卡
            ratioStr = bCattleRatio;
            freeNumStr = bFreeCattle;
        } else {// 未刷卡
            ratioStr = noCattleRatio;
            freeNumStr = noFreeCattle;
        }
        // The result also depends on payMethod and silverCattle, so hasCattleAmount can return
        // true while this returns an empty string, for example when payMethod is "3".
        return buildRewardText(ratioStr, freeNumStr);
    }

    /**
     * 构造奖励文字
     */
    private String buildRewardText(String ratioStr, String freeNumStr) {

        String reward = "";

        // 支付方式为3时不显示奖励文字
        if(!TextUtils.isEmpty(payMethod) && "3".equals(payMethod)) {
            return reward;
        }


        boolean ratioFlag = false;
        boolean freeNumFlag = false;
        try {
            // ratioStr takes the value of realNiu only when every parse in this block succeeds;
            // otherwise ratioStr keeps its raw value and ratioFlag stays false, so no ratio is
            // shown.
            String realNiu = ratioStr;
            if (!isNonCattlePay()) {
                double ratioValue = Double.parseDouble(ratioStr);
                if (0 != ratioValue)
                    ratioFlag = true;
                else
                    ratioFlag = false;
            } else {
                // 购物送银牛要小于等于当前总的银牛，如果大于当前总的银牛，只送当前总的银牛。
                double ratioValue = Double.parseDouble(ratioStr);
                // Example: ratioStr "50" with silverCattle "30" sets ratioFlag and realNiu "30.0",
                // while ratioStr "20" gives "20.0". A silverCattle of "0", or one that is null or
                // unparseable, leaves ratioFlag false even when ratioStr is valid.
                double silver = Double.parseDouble(silverCattle);
                if (0 != ratioValue && 0 != silver)
                    ratioFlag = true;
                else
                    ratioFlag = false;

                if (ratioValue >= silver)
                    realNiu = String.valueOf(silver);
                else
                    realNiu = String.valueOf(ratioValue);
            }
            ratioStr = realNiu;
        } catch (Exception e) {

        }

        try {
            double num = Double.parseDouble(freeNumStr);
            if (0 != num)
                freeNumFlag = true;
            else
                freeNumFlag = false;
        } catch (Exception e) {

        }
        // 比例、免费牛有一个为非0的直接显示奖励文字
        if (ratioFlag || freeNumFlag) {
            // The text is the fixed prefix, then the ratio with its unit, then a comma only when
            // both parts are present, then the free amount; ratio "0" with free "2" gives the
            // prefix, the formatted 2 and 免费牛, with no comma.
            StringBuilder sb = new StringBuilder();
            sb.append("完成本次消费后可获得");
            if (ratioFlag) {
                sb.append(TextFormat.formatNumber(ratioStr, "#0.##"));
                // BasicApp.instance is dereferenced when payMethod is "1", so it must be set
                // before this text is built.
                if (isNonCattlePay())
                    sb.append("换牛券");
                else
                    sb.append(BasicApp.instance.getString(R.string.silver_cattle));
            }
            if (ratioFlag && freeNumFlag)
                sb.append(",");
            if (freeNumFlag) {
                sb.append(TextFormat.formatNumber(freeNumStr, "#0.##"));
                sb.append("免费牛");
            }
            reward = sb.toString();
        }
        return reward;
    }
}
