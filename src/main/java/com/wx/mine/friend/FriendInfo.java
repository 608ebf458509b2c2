/*
 * Gson-mapped friend record. Every string getter except getPicFaceName turns a missing field into
 * "", so bound text never receives null; the picture name may still be null.
 */
package com.wx.mine.friend;

import com.google.gson.annotations.SerializedName;
import com.wx.retrofit.bean.BaseResponse;

public class FriendInfo extends BaseResponse {

    @SerializedName("nickName")   private String nickName;
    /**
     * Code 1 means male and 2 female; 0, the default when the key is absent, matches neither
     * check.
     */
    @SerializedName("sex")        private int sex;
    @SerializedName("provinceName") private String provinceName;
    @SerializedName("cityName")   private String cityName;
    @SerializedName("districtName") private String districtName;
    @SerializedName("picFaceName") private String picFaceName;

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public boolean isMale() {
        return sex == 1;
    }

    public boolean isFemale() {
        return sex == 2;
    }

    public String getProvinceName() {
        return provinceName == null ? "" : provinceName;
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public String getDistrictName() {
        return districtName == null ? "" : districtName;
    }

    public String getPicFaceName() {
        return picFaceName;
    }

}
