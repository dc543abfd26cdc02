/*
 * Gets a single Baidu location fix and writes where the device is into the CacheUtils files and
 * the Application fields. One shared instance, holding the application context, owns at most one
 * LocationClient at a time. onRequestLoca creates and starts the client; the listener callback
 * saves the result through saveLocation and then calls stop, which releases the client so a later
 * request can start a new one. The client field works as the busy flag, and both methods check it
 * under the instance lock.
 */
package com.talnora.jiangbei.utils;

import android.app.Activity;
import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.talnora.jiangbei.app.Application;
import com.talnora.jiangbei.function.hoteletc.entity.MeiTuanBean;
import com.talnora.jiangbei.function.main.activity.MainActivity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One-shot Baidu location. onRequestLoca starts a fix; when it arrives the place is cached the
 * same way MainActivity caches its own fix (location {x: lat, y: lon}, latAndLon "1",
 * cityAddress, cityGps and codeGps, and Application.cityRes / codeRes) and the client stops.
 */
public class LocationUtil {

    /**
     * Created lazily by getInstance; every caller gets this same object.
     */
    private static LocationUtil instance;

    private final Context context;
    private LocationClient locationClient;
    private BDLocationListener listener;

    private LocationUtil(Context context) {
        // Callers pass an activity, but only its application context is kept, since the static
        // instance outlives any one activity.
        this.context = context;
    }

    public static synchronized LocationUtil getInstance(Activity activity) {
        if (instance == null) {
            instance = new LocationUtil(activity.getApplicationContext());
        }
        return instance;
    }

    /**
     * Starts a location fix unless one is already running. Nothing is returned: the result goes
     * to the cache.
     */
    public synchronized void onRequestLoca() {
        // A client that is still set means a fix is pending, so a repeated call is ignored rather
        // than starting a second client.
        if (locationClient != null) {
            return;
        }
        listener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null result is not saved, but the client is stopped in both cases so that a
                // later request can start again.
                if (location != null) {
                    saveLocation(location);
                }
                stop();
            }
        };
        locationClient = new LocationClient(context);
        locationClient.registerLocationListener(listener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll gives latitude and longitude in Baidu's coordinate system; these are the values
        // saveLocation stores as x and y.
        option.setCoorType("bd09ll");
        // Needed for getAddrStr and getCity, which saveLocation reads.
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(false);
        option.setIsNeedLocationDescribe(true);
        option.setIgnoreKillProcess(false);
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    private synchronized void stop() {
        if (locationClient != null) {
            // The listener is unregistered before the client stops, and both fields are cleared so
            // that onRequestLoca sees no fix in progress.
            locationClient.unRegisterLocationListener(listener);
            locationClient.stop();
            locationClient = null;
            listener = null;
        }
    }

    private void saveLocation(BDLocation location) {
        Map<String, Object> locationMap = new HashMap<>();
        locationMap.put("x", location.getLatitude());
        locationMap.put("y", location.getLongitude());
        // The map is built as a HashMap, so the cast always succeeds.
        CacheUtils.writeDataMapFile("location", (HashMap<String, Object>) locationMap);
        CacheUtils.writeFile("latAndLon", "1");
        String address = location.getAddrStr();
        // For an address of two characters or fewer, cityAddress is left as it was, because
        // substring(2) would give an empty string or throw.
        if (address != null && address.length() > 2) {
            // The address starts with the country name ("中国"), which is left out.
            CacheUtils.writeFile("cityAddress", address.substring(2));
        }
        String city = location.getCity();
        // Without a city, cityGps, codeGps and the Application fields keep whatever an earlier fix
        // wrote.
        if (city == null) {
            return;
        }
        CacheUtils.writeFile("cityGps", city);
        Application.cityRes = city;
        Type type = new TypeToken<List<MeiTuanBean>>() {
        }.getType();
        List<MeiTuanBean> cities = new Gson().fromJson(MainActivity.getJson("city.json", context), type);
        if (cities == null) {
            return;
        }
        // The loop has no break, so when several entries contain the city name, the code of the
        // last one is what remains in codeGps and codeRes. When no entry matches, neither is
        // written.
        for (MeiTuanBean bean : cities) {
            if (bean.getCity() != null && bean.getCity().contains(city)) {
                CacheUtils.writeFile("codeGps", bean.getCode());
                Application.codeRes = bean.getCode();
            }
        }
    }
}
