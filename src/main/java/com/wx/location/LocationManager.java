/*
 * A process-wide singleton that runs the device locator, resolves each fix to region data through
 * the location API and hands the result to waiting callbacks. addCallback registers a callback and
 * starts the client or asks it for a new fix. onReceiveLocation sorts out error fixes, adjusts the
 * district name and calls the API, and every path ends in deliverResult. deliverResult stores
 * successful results, notifies and clears all callbacks and stops the client. Three LocationInfo
 * values are kept: the last successful lookup, the GPS info that screens may overwrite, and a
 * default made on first use; the coordinate getters fall back through them in that order.
 */
package com.wx.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.LocationApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CoordinateArea;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.util.AreaLocator;
import com.wx.util.Validator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocationManager implements BDLocationListener {

    /**
     * Created once with the application context, so the singleton does not hold an activity.
     */
    private static LocationManager instance;
    private Context context;
    private LocationClient client;
    private List<LocationCallback> callbacks;
    /**
     * Last fix that was not one of the three error types; the API callback reads it later for the
     * street and coordinates.
     */
    private BDLocation location;
    private LocationInfo locationInfo;
    /**
     * Current selection; set by successful lookups and by screens through setGpsInfo.
     */
    private LocationInfo gpsInfo;
    private LocationInfo defaultInfo;

    private LocationManager(Context context) {
        this.context = context;
    }

    public static LocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocationManager(context.getApplicationContext());
        }
        return instance;
    }

    private void initClient() {
        client = new LocationClient(context);
        client.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式，高精度
        option.setCoorType("bd09ll");//设置返回经纬度坐标类型
        // Requests a fix every 5000 ms while started; deliverResult stops the client after the
        // first result.
        option.setScanSpan(5000);//设置发起定位请求的间隔，单位ms
        option.setIsNeedAddress(true);//设置需要地址信息
        option.setOpenGps(true);//设置使用gps
        option.setLocationNotify(true);//设置当GPS有效时输出GPS结果
        option.setIsNeedLocationDescribe(true);//设置需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);//设置需要POI结果，可以在BDLocation.getPoiList里得到
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);//设置是否需要过滤GPS仿真结果
        client.setLocOption(option);
    }

    public void addCallback(LocationCallback callback) {
        if (callbacks == null) {
            // Created on the first registration.
            callbacks = Collections.synchronizedList(new ArrayList<LocationCallback>());
        }
        // A callback that is already waiting is not added again and does not trigger another
        // request.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
            if (client == null) {
                initClient();
            }
            // A running client is asked for a new fix; a stopped one is started, which also
            // produces a fix.
            if (client.isStarted()) {
                client.requestLocation();
            } else {
                client.start();
            }
        }
    }

    void  setGpsInfo(LocationInfo info) {
        gpsInfo = info;
    }

    public LocationInfo getCurrentInfo() {
        // Falls back to the default, created on first use, when nothing has been set.
        return gpsInfo == null ? getDefaultInfo() : gpsInfo;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public LocationInfo getDefaultInfo() {
        if (defaultInfo == null) {
            defaultInfo = new LocationInfo();
        }
        return defaultInfo;
    }

    public String getLongitude() {
        // Coordinates come from the last successful lookup first, then from the GPS info, then
        // from the default.
        if (locationInfo != null) {
            return locationInfo.getLongitude();
        } else if (gpsInfo != null) {
            return gpsInfo.getLongitude();
        } else {
            if (defaultInfo == null) {
                defaultInfo = new LocationInfo();
            }
            return defaultInfo.getLongitude();
        }
    }

    public String getLatitude() {
        if (locationInfo != null) {
            return locationInfo.getLatitude();
        } else if (gpsInfo != null) {
            return gpsInfo.getLatitude();
        } else {
            if (defaultInfo == null) {
                defaultInfo = new LocationInfo();
            }
            return defaultInfo.getLatitude();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        boolean succeed = true;
        String error = null;
        // The three error types end in a failure result with a message; any other type is kept as
        // the current fix.
        if (location.getLocType() == BDLocation.TypeServerError) {
            succeed = false;
            error = "服务端定位失败";
        } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
            succeed = false;
            error = "网络定位失败";
        } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
            succeed = false;
            error = "定位失败";
        } else {
            this.location = location;
        }
        if (!succeed) {
            LocationInfo current = new LocationInfo();
            current.setResultMessage(error);
            deliverResult(current);
            return;
        }
        String city = this.location.getCity();
        String district = this.location.getDistrict();
        // An area found by coordinates within the city replaces the district name from the fix.
        CoordinateArea area = AreaLocator.findArea(this.location.getCity(),
                new LatLng(this.location.getLatitude(), this.location.getLongitude()));
        if (area != null && area.areaName != null) {
            district = area.areaName;
        }
        // Inside the named city, a district matching none of the four listed names is replaced by
        // the first listed one; a null district is left as it is.
        if (city != null && city.contains("三亚市")) {
            if (district != null && !district.contains("吉阳区") && !district.contains("海棠区")
                    && !district.contains("天涯区") && !district.contains("崖州区")) {
                district = "吉阳区";
            }
        }
        ApiClient.getRetrofit().create(LocationApi.class)
                .getLocationInfo(this.location.getProvince(), city, district)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(context) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        handleSuccess((LocationInfo) response);
                    }

                    @Override
                    public void onLoginExpired(BaseResponse response) {
                        handleLoginExpired((LocationInfo) response);
                    }

                    @Override
                    public void onBusinessError(BaseResponse response) {
                        handleBusinessResult((LocationInfo) response);
                    }

                    @Override
                    public void showLoading() {
                    }

                    public void handleSuccess(LocationInfo locationInfo) {
                        // The address is the province, city and district names from the lookup,
                        // plus the street and number from the fix, each added only when not blank.
                        locationInfo.setAddress(locationInfo.getProvinceName() + locationInfo.getCityName() +
                                locationInfo.getDistrictName() +
                                (Validator.isNotBlank(LocationManager.this.location.getStreet()) ? LocationManager.this.location.getStreet() : "") +
                                (Validator.isNotBlank(LocationManager.this.location.getStreetNumber()) ? LocationManager.this.location.getStreetNumber() : "")
                        );
                        // Coordinates come from the fix, not from the lookup response.
                        locationInfo.setLongitude(String.valueOf(LocationManager.this.location.getLongitude()));
                        locationInfo.setLatitude(String.valueOf(LocationManager.this.location.getLatitude()));
                        deliverResult(locationInfo);
                    }

                    public void handleLoginExpired(LocationInfo locationInfo) {
                        // The base handling runs first, then the waiting callbacks still receive
                        // the response.
                        super.onLoginExpired(locationInfo);
                        deliverResult(locationInfo);
                    }

                    public void handleBusinessResult(LocationInfo locationInfo) {
                        deliverResult(locationInfo);
                    }

                    @Override
                    public void onNetworkError(Throwable error) {
                        LocationInfo current = new LocationInfo();
                        current.setResultMessage(error.getMessage());
                        deliverResult(current);
                    }
                });
    }

    private void deliverResult(LocationInfo current) {
        // Only successful results replace the stored info and GPS info and are saved; failures are
        // delivered but leave both unchanged.
        if (current.isSuccessful()) {
            locationInfo = current;
            setGpsInfo(current);
            current.save();
        }
        for (LocationCallback callback : callbacks) {
            callback.onLocationReceived(current);
        }
        // Callbacks are one-shot: after delivery, each must register again to get another fix.
        callbacks.clear();
        client.stop();
    }

    public interface LocationCallback {
        void onLocationReceived(LocationInfo current);
    }
}
