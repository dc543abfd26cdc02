/*
 * Reports whether ConnectivityManager has an active network that is connected. The app context
 * comes from Application, and a missing context or service counts as offline.
 */
package com.talnora.jiangbei.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talnora.jiangbei.app.Application;

/**
 * Network state.
 */
public class NetUtil {

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetworkAvailable() {
        Context context = Application.getAppContext();
        // Called before the app context exists, the check answers offline rather than failing.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // An active network that is still connecting counts as unavailable.
        return info != null && info.isConnected();
    }
}
