// Stand-in for AMap's AMapLocationClient (com.amap.api.location): the fix comes from system properties amap.latitude/longitude/city/cityCode.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** Error code when no location is set. */
    public static final int ERROR_NO_LOCATION = 12;

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean destroyed;

    /**
     * The context is ignored here.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Hands one fix (or the error) to the listener on the main thread. */
    public void startLocation() {
        // Posts exactly one result per call, whatever the option's onceLocation says; AMap's
        // client, unless set to locate once, keeps sending fixes at the option's interval until
        // stopped.
        final AMapLocation location = read();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    public void onDestroy() {
        destroyed = true;
        listener = null;
    }

    private AMapLocation read() {
        String lat = System.getProperty("amap.latitude");
        String lon = System.getProperty("amap.longitude");
        if (lat == null || lon == null) {
            return new AMapLocation(ERROR_NO_LOCATION, "未设置位置(amap.latitude/amap.longitude)", 0, 0, null, null);
        }
        try {
            boolean address = option.isNeedAddress();
            return new AMapLocation(0, "success", Double.parseDouble(lat), Double.parseDouble(lon),
                    address ? System.getProperty("amap.city", "") : "",
                    address ? System.getProperty("amap.cityCode", "") : "");
        } catch (NumberFormatException e) {
            return new AMapLocation(ERROR_NO_LOCATION, "位置设置无效: " + lat + "," + lon, 0, 0, null, null);
        }
    }
}
