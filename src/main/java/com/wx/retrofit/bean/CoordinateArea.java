/*
 * Gson-mapped area with a name and a coordinate string, plus conversion of that string into Baidu
 * map LatLng points. toLatLngList splits the string into pairs and parseLatLng turns each pair
 * into a point. getListType supplies the Type Gson needs to read a JSON array of areas.
 */
package com.wx.retrofit.bean;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 区域及其坐标
 *
 */

public class CoordinateArea extends BaseResponse {

    @SerializedName("name")
    public String areaName;
    @SerializedName("xys")
    public String coordinates;


    /**
     * "116.4,39.9#116.5,40.0" gives two points and "1,2" gives one. A null or empty string, or one
     * with neither "#" nor ",", gives null, and "#" alone splits into nothing and also gives null.
     */
    public List<LatLng> toLatLngList() {
        List<LatLng> latLngs = null;
        if (coordinates != null && coordinates.length() != 0) {
            if (coordinates.contains("#")) {
                String[] strArray = splitBy(coordinates, "#");
                if (strArray != null && strArray.length > 0) {
                    for (String coordinate : strArray) {
                        if (latLngs == null)
                            latLngs = new ArrayList<>();
                        addLatLng(coordinate, latLngs);
                    }
                }
            } else if (coordinates.contains(",")) {
                if (latLngs == null)
                    latLngs = new ArrayList<>();
                addLatLng(coordinates, latLngs);
            }
        }
        return latLngs;
    }

    private void addLatLng(String pair, List<LatLng> latLngs) {
        LatLng coordinate = parseLatLng(pair);
        if (coordinate != null)
            latLngs.add(coordinate);
    }

    /**
     * The longitude comes first in the text but is passed second to LatLng. A pair without a comma
     * returns null and is skipped, but a non-numeric part makes Double.valueOf throw
     * NumberFormatException out of toLatLngList.
     */
    private LatLng parseLatLng(String pair) {
        LatLng coordinate = null;
        String[] latlng = splitBy(pair, ",");
        if (latlng != null && latlng.length > 1) {
            // 先经度后纬度
            String lon = latlng[0];
            String lat = latlng[1];
            coordinate = new LatLng(Double.valueOf(lat), Double.valueOf(lon));
        }
        return coordinate;
    }

    private String[] splitBy(String text, String separator) {
        return text.contains(separator) ? text.split(separator) : null;
    }

    public static Type getListType() {
        return new TypeToken<List<CoordinateArea>>() {
        }.getType();
    }

}
