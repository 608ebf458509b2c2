/*
 * One recognized word, read from the w key of a speech result.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class WordBean {

    @SerializedName("w")
    private String word;

    public String getWord() {
        return word;
    }
}
