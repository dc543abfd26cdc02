// Stand-in for Baidu location's LocationClient (com.baidu.location), which no registry serves here.
// start() asks Android's own LocationManager for one fix: the newest last-known location of the
// enabled providers, else a single update (GPS first when openGps is set). With isNeedAddress it
// looks up the address and city with android.location.Geocoder off the main thread. The fix goes
// to every registered listener on the main thread. Without location permission, an enabled
// provider or a fix, no listener is called. It holds no coordinates of its own.
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private static final String TAG = "LocationClient";

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;
    private int generation;

    private final LocationListener single = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location, generation);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    /** Starts one location request; it runs after the current main-thread work, so options set right after start() apply. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        final int gen = ++generation;
        main.post(new Runnable() {
            @Override
            public void run() {
                request(gen);
            }
        });
    }

    public void stop() {
        started = false;
        generation++;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            lm.removeUpdates(single);
        }
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    private void request(int gen) {
        if (!started || gen != generation) {
            return;
        }
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            Log.w(TAG, "no location permission; no fix");
            return;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return;
        }
        try {
            List<String> providers = lm.getProviders(true);
            Location best = null;
            for (String p : providers) {
                Location l = lm.getLastKnownLocation(p);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
            if (best != null) {
                deliver(best, gen);
                return;
            }
            String provider = null;
            if (option.openGps && providers.contains(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            } else if (!providers.isEmpty() && !LocationManager.PASSIVE_PROVIDER.equals(providers.get(0))) {
                provider = providers.get(0);
            }
            if (provider == null) {
                Log.w(TAG, "no enabled location provider; no fix");
                return;
            }
            lm.requestSingleUpdate(provider, single, Looper.getMainLooper());
        } catch (SecurityException e) {
            Log.w(TAG, "location refused: " + e.getMessage());
        }
    }

    private void deliver(final Location loc, final int gen) {
        final boolean needAddress = option.needAddress;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String addr = null;
                String city = null;
                if (needAddress && Geocoder.isPresent()) {
                    try {
                        List<Address> found = new Geocoder(context, Locale.getDefault())
                                .getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                        if (found != null && !found.isEmpty()) {
                            Address a = found.get(0);
                            addr = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
                            city = a.getLocality() != null ? a.getLocality() : a.getSubAdminArea();
                        }
                    } catch (Exception e) {
                        Log.w(TAG, "geocoder failed: " + e.getMessage());
                    }
                }
                final BDLocation result = new BDLocation(loc.getLatitude(), loc.getLongitude(),
                        loc.getAccuracy(), loc.getBearing(), addr, city);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!started || gen != generation) {
                            return;
                        }
                        for (BDLocationListener l : listeners) {
                            l.onReceiveLocation(result);
                        }
                    }
                });
            }
        }, "LocationClient-geocode").start();
    }
}
