/*
 * One show entry whose creation time arrives as a TimeValue and is formatted lazily for display.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ShowRecord {
    @SerializedName("path")
    private String path;
    @SerializedName("uname")
    private String uname;
    @SerializedName("creationTime")
    private TimeValue creationTime;
    @SerializedName("remark")
    private String remark;

    private String creationTimeText;

    public String getPath() {
        return path;
    }

    public String getUname() {
        return uname;
    }

    public String getCreationTimeText() {
        // Formats once as year-month-day with 24-hour time and then returns the cached text on
        // later calls; with no creationTime nothing is cached and null is returned.
        if(creationTimeText==null&&creationTime!=null){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            creationTimeText = sdf.format(creationTime.getTime());
        }
        return creationTimeText;
    }

    public String getRemark() {
        return remark;
    }
}
