package com.wx.retrofit.bean;

import android.databinding.BaseObservable;

/**
 * Base of every reply bean. ApiResponseConverter sets the envelope's code, message and raw result
 * text, then calls handleField(), which subclasses override to derive their own fields.
 */
public class BaseResponse extends BaseObservable {

    private int resultCode;
    private String resultMessage;
    private String resultData;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }

    /**
     * 200 is the server's success code.
     */
    public boolean isSuccessful() {
        return resultCode == 200;
    }

    public void handleField() {
    }
}
