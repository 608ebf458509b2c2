// Stand-in for the Baidu location SDK's BDLocation (not served by any registry): one fix, as the
// stand-in LocationClient builds it from the "stub.location" setting.
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType;
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNumber;

    BDLocation(int locType) {
        this.locType = locType;
    }

    /**
     * Every fix built here reports TypeGpsLocation, while the real SDK reports network-based fixes
     * as TypeNetWorkLocation.
     */
    BDLocation(double latitude, double longitude, String province, String city, String district,
               String street, String streetNumber) {
        this(TypeGpsLocation);
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }
}
