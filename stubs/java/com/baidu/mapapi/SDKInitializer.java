// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi), which no registry serves here.
// There is no map engine to start; it records that the app initialised the SDK.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {

    private static Context appContext;

    private SDKInitializer() {
    }

    public static synchronized void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized boolean isInitialized() {
        return appContext != null;
    }
}
