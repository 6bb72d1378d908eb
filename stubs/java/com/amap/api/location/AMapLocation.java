// Stand-in for AMap's AMapLocation (com.amap.api.location): one location fix, or an error code and text.
package com.amap.api.location;

/**
 * A plain class here, unlike AMap's AMapLocation, which extends android.location.Location.
 */
public class AMapLocation {
    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String cityCode;

    AMapLocation(int errorCode, String errorInfo, double latitude, double longitude, String city, String cityCode) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.cityCode = cityCode;
    }

    /** 0 for a fix. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }
}
