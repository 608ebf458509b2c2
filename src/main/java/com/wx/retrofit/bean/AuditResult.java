/*
 * Carries the result of an audit request; status is read only through the three predicates.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.util.Validator;

public class AuditResult extends BaseResponse
{
    @SerializedName("status")
    private int status;

    @SerializedName("text")
    private String text;

    @SerializedName("content")
    private String content;

    @SerializedName("opinion")
    private String opinion;

    @SerializedName("applyId")
    private String applyId;

    public String getText()
    {
        return text;
    }

    public String getContent()
    {
        return content;
    }

    public String getOpinion()
    {
        return opinion;
    }

    public String getApplyId()
    {
        return applyId;
    }

    public boolean isPassed() {
        return status == 1;
    }

    public boolean isRejected() {
        return status == 2;
    }

    /**
     * Needs both status 4 and a non-blank opinion. Status 4 with a blank opinion therefore gives
     * false from all three predicates.
     */
    public boolean isSupplementRequired() {
        return Validator.isNotBlank(opinion) && status == 4;
    }
}
