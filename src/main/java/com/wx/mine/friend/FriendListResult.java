/*
 * Gson wrapper for the friend list under "result"; getResult returns null when that key is absent.
 */
package com.wx.mine.friend;

import com.google.gson.annotations.SerializedName;
import com.wx.retrofit.bean.BaseResponse;

import java.util.ArrayList;

public class FriendListResult extends BaseResponse {

    @SerializedName("result")
    private ArrayList<FriendInfo> result;

    public ArrayList<FriendInfo> getResult() {
        return result;
    }

}
