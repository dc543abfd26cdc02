/*
 * Resolves the device's last known coarse position to a locality name through one lazily created
 * instance. getAddressLocationData asks LocationManager for the best enabled provider that incurs
 * no cost. It reads that provider's cached fix and hands the coordinates to getAddress for reverse
 * geocoding. It returns an empty string when there is no cached fix. When no provider qualifies,
 * it also returns an empty string and shows a toast asking for the network and location to be
 * turned on.
 */
package com.talnora.jiangbei.utils;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.talnora.jiangbei.app.Application;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationMap {

    private static LocationMap instance;
    private static LocationManager lm = null;

    private LocationMap() {
    }

    /**
     * Synchronized so that threads calling it together for the first time share one instance.
     */
    public static synchronized LocationMap getInstance() {
        if (instance == null) {
            instance = new LocationMap();
        }
        return instance;
    }

    public String getAddressLocationData() {
        String provider = null;
        lm = (LocationManager) Application.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        lm.getAllProviders();
        //设置定位条件
        Criteria criteria = new Criteria();
        criteria.setCostAllowed(false);
        //设置定位精准度
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        // The true flag limits the choice to enabled providers, and null comes back when none fits
        // the criteria.
        provider = lm.getBestProvider(criteria, true);

        if (provider != null) {
            // Only a cached fix is read and no new location request is made, so a provider that
            // has no fix yet yields null.
            Location location = lm.getLastKnownLocation(provider);
            if (location == null) {
                return "";
            } else {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                return getAddress(latitude, longitude);
            }
        } else {
            ToastUtil.showToast(Application.getAppContext(), "1.请检查网络连接," + "请打开我的位置");
            return ("");
        }
    }


    /**
     * Returns the locality of the first Geocoder result, for example "Chongqing", or 获取失败 when
     * it has none. If IOException leaves the list null, the
     * outer catch handles it and 获取失败 is returned.
     */
    private static String getAddress(double latitude, double longitude) {
        Geocoder geoCoder = new Geocoder(Application.getAppContext(), Locale.getDefault());
        List<Address> address = null;
        try {
            try {
                address = geoCoder.getFromLocation(latitude, longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (address.size() > 0) {
                String city = address.get(0).getLocality();
                if (city != null) {
                    return city;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "获取失败";
    }
}
