/*
 * One speech segment whose cw array holds its WordBean entries; the list stays null if the key is
 * absent.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WordListBean {

    @SerializedName("cw")
    private ArrayList<WordBean> words;

    public ArrayList<WordBean> getWords() {
        return words;
    }
}
