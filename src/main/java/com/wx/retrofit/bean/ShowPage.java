/*
 * Page of show records with page-level praise state. handleField derives isPraised from
 * praiseCode, and the two praise setters notify data-binding observers through
 * notifyPropertyChanged, which is inherited via BaseResponse.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShowPage extends BaseResponse {
    /**
     * handleField overwrites this, so after that call the value depends only on praiseCode and not
     * on the "NoN" key.
     */
    @SerializedName("NoN")
    private boolean isPraised;//是否是赞
    @SerializedName("praiseLong")
    private String praiseCount;//赞数
    @SerializedName("isPraise")
    private int praiseCode;
    @SerializedName("remark")
    private String remark;
    @SerializedName("result")
    private ArrayList<ShowRecord> resultList;
    @SerializedName("totalPageCount")
    private int totalPageCount;//总页数

    public boolean isPraised() {
        return isPraised;
    }

    public void setPraised(boolean praised) {
        isPraised = praised;
        // Uses binding id 391, matching ArticleBean.setPraise; setPraiseCount below likewise uses
        // 393.
        notifyPropertyChanged(391);
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
        notifyPropertyChanged(393);
    }

    public String getRemark() {
        return remark;
    }

    public ArrayList<ShowRecord> getResult() {
        return resultList;
    }

    public void setResult(ArrayList<ShowRecord> resultList) {
        this.resultList = resultList;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public void setTotalPageCount(int totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

    @Override
    public void handleField() {
        // A praiseCode of 1 gives true; 0, a missing key or any other value gives false.
        isPraised = (praiseCode==1);
    }
}
