package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * A tab of the receive-cattle screen: the tag id its list is queried by, and its title.
 */
@Getter
public class CattleTab {
    @SerializedName("tagId")
    private String id;
    @SerializedName("tagName")
    private String title;

    public CattleTab(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
