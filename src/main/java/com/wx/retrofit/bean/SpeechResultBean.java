/*
 * Turns a speech result's ws segments into one text string, joining every word in order when
 * handleField runs.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SpeechResultBean extends BaseResponse {
    @SerializedName("ws")
    private ArrayList<WordListBean> segments;

    private String text;
    private boolean done;

    public String getText() {
        return text;
    }

    @Override
    public void handleField() {
        // Once done is true, text keeps its earlier value.
        if (done) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        // Null segment or word lists are skipped, so segments [[a, b], [c]] give abc and no
        // segments give an empty string.
        if (segments != null) {
            for (WordListBean segment : segments) {
                if (segment.getWords() != null) {
                    for (WordBean word : segment.getWords()) {
                        sb.append(word.getWord());
                    }
                }
            }
        }

        text = sb.toString();
    }
}
