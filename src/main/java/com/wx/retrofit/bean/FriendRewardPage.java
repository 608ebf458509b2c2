/*
 * One page of friend-reward messages. It holds the total page count, a summary message and the
 * page's FriendRewardInfo entries, all read by Gson and exposed read-only.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 好友收益消息分页
 */
public class FriendRewardPage extends BaseResponse
{
    @SerializedName("totalPageCount")
    private int totalPageCount;

    @SerializedName("friendRewardMsg")
    private String friendRewardMsg;

    @SerializedName("result")
    private List<FriendRewardInfo> result;

    public int getTotalPageCount()
    {
        return totalPageCount;
    }

    public List<FriendRewardInfo> getResult()
    {
        return result;
    }

    public String getFriendRewardMsg()
    {
        return friendRewardMsg;
    }
}
