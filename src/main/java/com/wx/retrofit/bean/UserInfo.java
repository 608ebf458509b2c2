/*
 * Gson-mapped user profile holding a token, contact details, balances and order counters as raw
 * strings, plus partner and card-opening flags. isPartner and isShowGetRedPacket are derived from
 * integer codes in handleField, so they lag behind setPartnerCode and setIsShowOpencard until
 * handleField runs again. getNowOpencardNum caps the card count for display, while
 * getRealNowOpencardNum returns it unchanged.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 个人信息
 */

public class UserInfo extends BaseResponse implements Serializable {

    @SerializedName("token")
    private String token;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("headPhotoPath")
    private String avatarUrl;

    /**
     * Only 1 makes isUnreadMessage true; any other code reads as no unread messages.
     */
    @SerializedName("hasMsg")
    private int messageStatusCode;// 消息状态（1：有未读消息）

    /**
     * Balances and counters are kept as the strings received; only the card-count helpers below
     * parse a value.
     */
    @SerializedName("remainGoldNiu")
    private String remainGoldCattle;// 金牛额度

    @SerializedName("silverNiu")// 银牛额度
    private String silverCattle;

    /**
     * These two counts start as "0" instead of null, so they hold that value when the response
     * omits the keys and Gson builds the object through the no-argument constructor.
     */
    @SerializedName(value = "copperNiu")  // 铜牛额度
    private String copperCattleCount = "0";

    @SerializedName(value = "mfNiuNum")  // 免费牛额度
    private String freeCattleCount = "0";


    @SerializedName("favoritesNum")
    private String collectCount; // 我的收藏数量

    @SerializedName("tobePayNum")
    private String pendingPayOrderCount; // 待付款数量

    @SerializedName("tobeShipNum")
    private String pendingDeliverOrderCount; // 待发货数量

    @SerializedName(value = "tobeReceiveNum")
    private String pendingReceiveOrderCount; // 待收货数量

    @SerializedName(value = "tobeCommentNum")
    private String pendingEvaluateOrderCount; // 待评价数量

    @SerializedName(value = "customNum")
    private String customOrderCount; // 定制订单数量

    @SerializedName(value = "zrgNum")
    private String crowdOrderCount; // 认购订单数量

    @SerializedName(value = "yhNiuNum")
    private String discountCattleCount; // 优惠牛数量

    @SerializedName(value = "hbNiuNum")
    private String redPackageCattleCount; // 红包牛数量

    /**
     * handleField makes isPartner true only for 1; 0 or any other value gives false.
     */
    @SerializedName(value = "isPartner")
    private int partnerCode; // 是否是合伙人（0：否，1：是）

    // 毛利收益
    @SerializedName(value = "profit")
    private String profit;

    // 会员数
    @SerializedName(value = "fzMemberNum")
    private String memberCount;

    // 商家数
    @SerializedName(value = "fzAssocitorNum")
    private String businessCount;

    @SerializedName("crowOpen")
    private String crowOpen;

    @SerializedName("crowText")
    private String crowText;


    /**
     * Annotated with the key "NaN"; handleField overwrites it from partnerCode, and setPartner can
     * change it until the next handleField call.
     */
    @SerializedName(value = "NaN")
    private boolean isPartner;

    @SerializedName(value = "nowOpencardNum")
    private String nowOpencardNum;//开卡数量

    /**
     * Only 1 turns isShowGetRedPacket on in handleField.
     */
    @SerializedName(value = "isShowOpencard")
    private int isShowOpencard;

    /**
     * With no annotation, Gson matches this field by its own name; handleField then overwrites it
     * from isShowOpencard.
     */
    private boolean isShowGetRedPacket;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getMessageStatusCode() {
        return messageStatusCode;
    }

    public void setMessageStatusCode(int messageStatusCode) {
        this.messageStatusCode = messageStatusCode;
    }

    public boolean isUnreadMessage() {
        return messageStatusCode == 1;
    }

    public String getRemainGoldCattle() {
        return remainGoldCattle;
    }

    public void setRemainGoldCattle(String remainGoldCattle) {
        this.remainGoldCattle = remainGoldCattle;
    }

    public String getSilverCattle() {
        return silverCattle;
    }

    public void setSilverCattle(String silverCattle) {
        this.silverCattle = silverCattle;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public String getPendingPayOrderCount() {
        return pendingPayOrderCount;
    }

    public void setPendingPayOrderCount(String pendingPayOrderCount) {
        this.pendingPayOrderCount = pendingPayOrderCount;
    }

    public String getPendingDeliverOrderCount() {
        return pendingDeliverOrderCount;
    }

    public void setPendingDeliverOrderCount(String pendingDeliverOrderCount) {
        this.pendingDeliverOrderCount = pendingDeliverOrderCount;
    }

    public String getPendingReceiveOrderCount() {
        return pendingReceiveOrderCount;
    }

    public void setPendingReceiveOrderCount(String pendingReceiveOrderCount) {
        this.pendingReceiveOrderCount = pendingReceiveOrderCount;
    }

    public String getPendingEvaluateOrderCount() {
        return pendingEvaluateOrderCount;
    }

    public void setPendingEvaluateOrderCount(String pendingEvaluateOrderCount) {
        this.pendingEvaluateOrderCount = pendingEvaluateOrderCount;
    }

    public String getCustomOrderCount() {
        return customOrderCount;
    }

    public void setCustomOrderCount(String customOrderCount) {
        this.customOrderCount = customOrderCount;
    }

    public String getCrowdOrderCount() {
        return crowdOrderCount;
    }

    public void setCrowdOrderCount(String crowdOrderCount) {
        this.crowdOrderCount = crowdOrderCount;
    }

    public String getCopperCattleCount() {
        return copperCattleCount;
    }

    public void setCopperCattleCount(String copperCattleCount) {
        this.copperCattleCount = copperCattleCount;
    }

    public String getFreeCattleCount() {
        return freeCattleCount;
    }

    public void setFreeCattleCount(String freeCattleCount) {
        this.freeCattleCount = freeCattleCount;
    }

    public String getDiscountCattleCount() {
        return discountCattleCount;
    }

    public String getRedPackageCattleCount() {
        return redPackageCattleCount;
    }

    public void setRedPackageCattleCount(String redPackageCattleCount) {
        this.redPackageCattleCount = redPackageCattleCount;
    }

    public void setDiscountCattleCount(String discountCattleCount) {
        this.discountCattleCount = discountCattleCount;
    }

    public int getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(int partnerCode) {
        this.partnerCode = partnerCode;
    }

    public boolean isPartner() {
        return isPartner;
    }

    /**
     * "3" gives true; "0", "-1", "2.5", "abc" and null give false, because a failed parse leaves
     * flag false.
     */
    public boolean hasNowOpencardNum() {
        boolean flag = false;
        try {
            int num = Integer.valueOf(nowOpencardNum);
            if (num > 0)
                flag = true;
            else
                flag = false;
        } catch (Exception e) {

        }
        return flag;
    }


    /**
     * Only the derived flag changes and partnerCode stays as it was, so the next handleField call
     * recomputes isPartner from the code.
     */
    public void setPartner(boolean partner) {
        isPartner = partner;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public String getBusinessCount() {
        return businessCount;
    }

    public void setBusinessCount(String businessCount) {
        this.businessCount = businessCount;
    }

    public String getCrowOpen() {
        return crowOpen;
    }

    public void setCrowOpen(String crowOpen) {
        this.crowOpen = crowOpen;
    }

    public String getCrowText() {
        return crowText;
    }

    public void setCrowText(String crowText) {
        this.crowText = crowText;
    }


    /**
     * Caps the displayed count at "99": "150" gives "99" and "42" stays "42"; values that are not
     * integers, null included, come back unchanged.
     */
    public String getNowOpencardNum() {
        String newNumStr = nowOpencardNum;
        try {
            int num = Integer.valueOf(newNumStr);
            if (num >= 99)
                newNumStr = "99";
        } catch (Exception e) {

        }
        return newNumStr;
    }

    /**
     * Returns the stored count without the 99 cap.
     */
    public String getRealNowOpencardNum() {
        return nowOpencardNum;
    }

    public void setNowOpencardNum(String nowOpencardNum) {
        this.nowOpencardNum = nowOpencardNum;
    }

    public int getIsShowOpencard() {
        return isShowOpencard;
    }

    public void setIsShowOpencard(int isShowOpencard) {
        this.isShowOpencard = isShowOpencard;
    }

    public boolean isShowGetRedPacket() {
        return isShowGetRedPacket;
    }

    public void setShowGetRedPacket(boolean showGetRedPacket) {
        isShowGetRedPacket = showGetRedPacket;
    }

    /**
     * Recomputes both flags from their codes and discards anything set through setPartner or
     * setShowGetRedPacket; partnerCode 1 gives isPartner true, and isShowOpencard 0 gives
     * isShowGetRedPacket false.
     */
    @Override
    public void handleField() {
        isPartner = partnerCode == 1;
        isShowGetRedPacket = isShowOpencard == 1;
    }
}
