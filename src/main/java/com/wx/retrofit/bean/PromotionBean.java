/*
 * Holds two parallel promotion blocks, one for consumption and one for registration, each with
 * title, content, link, image id and image URL, plus a shorter share-page block. Every field is
 * filled from the JSON key of the same name, and a getter returns null for any key the JSON left
 * out. Each setter overwrites its single field and nothing else is recomputed, and the class
 * implements Serializable alongside extending BaseResponse.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromotionBean extends BaseResponse implements Serializable {
    /**
     * Consumption block: the image is given both as an id and as a URL, and no code here keeps the
     * two in step.
     */
    @SerializedName("consumptionTitle")
    private String consumptionTitle;
    @SerializedName("consumptionContent")
    private String consumptionContent;
    @SerializedName("consumptionLink")
    private String consumptionLink;
    @SerializedName("consumptionImgId")
    private String consumptionImgId;
    @SerializedName("consumptionImgUrl")
    private String consumptionImgUrl;
    /**
     * Registration block, with the same five-field shape as the consumption block above.
     */
    @SerializedName("registrationTitle")
    private String registrationTitle;
    @SerializedName("registrationContent")
    private String registrationContent;
    @SerializedName("registrationLink")
    private String registrationLink;
    @SerializedName("registrationImgId")
    private String registrationImgId;
    @SerializedName("registrationImgUrl")
    private String registrationImgUrl;
    /**
     * Share-page block carries only registration content and a link, with no title or image.
     */
    @SerializedName("sharePageRegistrationContent")
    private String sharePageRegistrationContent;
    @SerializedName("sharePageRegistrationLink")
    private String sharePageRegistrationLink;

    public String getConsumptionTitle() {
        return consumptionTitle;
    }

    public void setConsumptionTitle(String consumptionTitle) {
        this.consumptionTitle = consumptionTitle;
    }

    public String getConsumptionContent() {
        return consumptionContent;
    }

    public void setConsumptionContent(String consumptionContent) {
        this.consumptionContent = consumptionContent;
    }

    public String getConsumptionLink() {
        return consumptionLink;
    }

    public void setConsumptionLink(String consumptionLink) {
        this.consumptionLink = consumptionLink;
    }

    public String getConsumptionImgId() {
        return consumptionImgId;
    }

    public void setConsumptionImgId(String consumptionImgId) {
        this.consumptionImgId = consumptionImgId;
    }

    public String getConsumptionImgUrl() {
        return consumptionImgUrl;
    }

    public void setConsumptionImgUrl(String consumptionImgUrl) {
        this.consumptionImgUrl = consumptionImgUrl;
    }

    public String getRegistrationTitle() {
        return registrationTitle;
    }

    public void setRegistrationTitle(String registrationTitle) {
        this.registrationTitle = registrationTitle;
    }

    public String getRegistrationContent() {
        return registrationContent;
    }

    public void setRegistrationContent(String registrationContent) {
        this.registrationContent = registrationContent;
    }

    public String getRegistrationLink() {
        return registrationLink;
    }

    public void setRegistrationLink(String registrationLink) {
        this.registrationLink = registrationLink;
    }

    public String getRegistrationImgId() {
        return registrationImgId;
    }

    public void setRegistrationImgId(String registrationImgId) {
        this.registrationImgId = registrationImgId;
    }

    public String getRegistrationImgUrl() {
        return registrationImgUrl;
    }

    public void setRegistrationImgUrl(String registrationImgUrl) {
        this.registrationImgUrl = registrationImgUrl;
    }

    public String getSharePageRegistrationContent() {
        return sharePageRegistrationContent;
    }

    public void setSharePageRegistrationContent(String sharePageRegistrationContent) {
        this.sharePageRegistrationContent = sharePageRegistrationContent;
    }

    public String getSharePageRegistrationLink() {
        return sharePageRegistrationLink;
    }

    public void setSharePageRegistrationLink(String sharePageRegistrationLink) {
        this.sharePageRegistrationLink = sharePageRegistrationLink;
    }
}
