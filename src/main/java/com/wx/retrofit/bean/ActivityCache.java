/*
 * Response body carrying an activity list and a flag string, plus a process-wide cache of one
 * ActivityInfoBean kept both in a static field and in a file named "activity" under the app's
 * files directory. save fills memory and then disk, read prefers memory and falls back to the
 * file, and remove clears both, so all three must agree on that file name.
 */
package com.wx.retrofit.bean;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.wx.basic.BasicApp;
import com.wx.util.StorageUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public class ActivityCache extends BaseResponse implements Serializable{
    private static final long serialVersionUID = 1L;

    @SerializedName("activeList")
    private ArrayList<ActivityInfoBean> activityInfoList;
    @SerializedName("crowOpen")
    private String crowOpen;

    public ArrayList<ActivityInfoBean> getActivityInfoList() {
        return activityInfoList;
    }

    public void setActivityInfoList(ArrayList<ActivityInfoBean> activityInfoList) {
        this.activityInfoList = activityInfoList;
    }

    public String getCrowOpen() {
        return crowOpen;
    }

    public void setCrowOpen(String crowOpen) {
        this.crowOpen = crowOpen;
    }

    /**
     * Shared by every instance and by the static methods; save is an instance method yet it
     * changes only this static state.
     */
    private static ActivityInfoBean cachedActivity;

    public void save(ActivityInfoBean activityInfo) {
        cachedActivity= activityInfo;
        File saveDir = BasicApp.instance.getFilesDir();
        StorageUtil.writeObject(new File(saveDir, "activity").getPath(),activityInfo);
    }

    public static ActivityInfoBean read() {
        if(cachedActivity!=null){
            return cachedActivity;
        }
        File saveDir = BasicApp.instance.getFilesDir();
        File file = new File(saveDir, "activity");
        // Any failure, including a missing file, is only printed, so read returns null and goes
        // back to disk on its next call.
        try {
            cachedActivity= (ActivityInfoBean) StorageUtil.readObject(file.getPath());
            Log.i("","success = "+cachedActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedActivity;
    }

    public static void remove(){
        cachedActivity= null;
        File saveDir = BasicApp.instance.getFilesDir();
        StorageUtil.deleteFile(new File(saveDir,"activity").getPath());
    }
}
