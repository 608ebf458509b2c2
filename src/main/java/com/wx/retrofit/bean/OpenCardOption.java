/*
 * One card-opening option with an amount, type and prompt, plus isChecked and picPath, which carry
 * no JSON name; Lombok generates getters and setters for all.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class OpenCardOption implements Serializable{
    @SerializedName(value = "mny")
    private String openCardMny;
    @SerializedName(value = "type")
    private String type;
    private boolean isChecked = false;
    @SerializedName(value = "redId")
    private String redId;

    private String picPath;
    @SerializedName(value = "prompt")
    private String prompt;

    /**
     * Builds an option in code; redId, picPath and prompt stay null.
     */
    public OpenCardOption(String openCardMny, String type, boolean isChecked) {
        this.openCardMny = openCardMny;
        this.type = type;
        this.isChecked = isChecked;
    }


}
