package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

/**
 * A tab of the found page and the query it stands for (node id, isComment, relationType).
 */
@Getter
public class FoundTagItemBean implements Serializable {
    @SerializedName("tagId")
    private String tagId;
    @SerializedName("tagName")
    private String tagName;
    @SerializedName("isComment")
    private String isComment;
    @SerializedName("relationType")
    private String relationType;
}
