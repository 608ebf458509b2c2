/*
 * Gson-mapped response bean for one activity. It carries an open flag, a web page URL, a tag id,
 * an image path, a show flag and a name, all kept as plain strings. Common response fields come
 * from BaseResponse. Serializable lets an instance be put into an intent extra or written to
 * storage. Every getter and setter passes its value through unchanged.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 活动详情信息
 */

public class ActivityInfoBean extends BaseResponse implements Serializable {
    /**
     * Fixed serial version, so stored instances stay readable for as long as the field layout is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;
    //是否开启
    @SerializedName("isOpen")
    private String isOpen;
    //h5的url
    @SerializedName("h5Url")
    private String h5Url;
    //标签id
    @SerializedName("tagId")
    private String tagId;
    //活动图片地址
    @SerializedName("activeImgPath")
    private String activeImgPath;
    @SerializedName("isShow")
    private String isShow;
    /**
     * The JSON key is "activeName" while the field is activityName, so renaming the field leaves
     * the wire key as it is.
     */
    @SerializedName("activeName")
    private String activityName;

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getActiveImgPath() {
        return activeImgPath;
    }

    public void setActiveImgPath(String activeImgPath) {
        this.activeImgPath = activeImgPath;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    @Override
    public String toString() {
        // The printed prefix is ActivityInfoDetailsBean, not this class name; the string only
        // concatenates the fields, and nulls print as "null".
        return "ActivityInfoDetailsBean{" +
                "isOpen='" + isOpen + '\'' +
                ", h5Url='" + h5Url + '\'' +
                ", activeImgPath='" + activeImgPath + '\'' +
                ", tagId='" + tagId + '\'' +
                ", isShow='" + isShow + '\'' +
                ", activityName='" + activityName + '\'' +
                '}';
    }
}
