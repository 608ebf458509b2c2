package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.basic.BasicApp;
import com.wx.util.StorageUtil;
import com.wx.util.Validator;

import java.io.File;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * A place: province, city and district (ids and names), its coordinates and address. The server
 * fills the region part (getLocationInfo, getJwd); the location manager or the user's pick fills
 * the rest. The last successful fix is kept on disk (save/read).
 */
@Getter
@Setter
public class LocationInfo extends BaseResponse implements Serializable {
    @SerializedName("provinceId")
    private String provinceId;
    @SerializedName("provinceName")
    private String provinceName;
    @SerializedName("cityId")
    private String cityId;
    @SerializedName("cityName")
    private String cityName;
    @SerializedName("districtId")
    private String districtId;
    @SerializedName("districtName")
    private String districtName;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("address")
    private String address;
    /**
     * The business circle picked with this place; not from the server.
     */
    private CircleBean indexCircleItemBean;

    /**
     * True while no coordinates are known, as for the empty default or a failed fix.
     */
    public boolean isDefault() {
        return !Validator.isNotBlank(latitude) || !Validator.isNotBlank(longitude);
    }

    /**
     * Same region ids and coordinates.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LocationInfo)) {
            return false;
        }
        LocationInfo other = (LocationInfo) o;
        return same(provinceId, other.provinceId) && same(cityId, other.cityId)
                && same(districtId, other.districtId) && same(latitude, other.latitude)
                && same(longitude, other.longitude);
    }

    @Override
    public int hashCode() {
        return (districtId == null ? 0 : districtId.hashCode()) * 31 + (cityId == null ? 0 : cityId.hashCode());
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    //本地持久化定位信息
    public void save() {
        StorageUtil.writeObject(locationFile().getPath(), this);
    }

    /**
     * The last saved place, or null when none was saved or it can't be read.
     */
    public static LocationInfo read() {
        try {
            return (LocationInfo) StorageUtil.readObject(locationFile().getPath());
        } catch (Exception e) {
            return null;
        }
    }

    private static File locationFile() {
        return new File(BasicApp.instance.getFilesDir(), "location");
    }
}
