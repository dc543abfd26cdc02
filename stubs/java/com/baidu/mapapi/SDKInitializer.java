// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi), which no registry serves here.
// There is no map engine to start.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
