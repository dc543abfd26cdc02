package com.talnora.jiangbei.utils;

import android.content.Context;
import android.os.Build;

import java.util.UUID;

/**
 * Device information.
 */
public class DeviceUtil {

    /**
     * An id for this device built from its hardware and build fields, so it stays the same across
     * installs without any permission. Devices of the same model and build can share it.
     */
    public static String getUniquePsuedoID() {
        String devIdShort = "35"
                + digit(Build.BOARD) + digit(Build.BRAND) + digit(Build.DEVICE) + digit(Build.DISPLAY)
                + digit(Build.HOST) + digit(Build.ID) + digit(Build.MANUFACTURER) + digit(Build.MODEL)
                + digit(Build.PRODUCT) + digit(Build.TAGS) + digit(Build.TYPE) + digit(Build.USER);
        String serial = Build.FINGERPRINT == null ? "serial" : Build.FINGERPRINT;
        return new UUID(devIdShort.hashCode(), serial.hashCode()).toString();
    }

    private static int digit(String field) {
        return field == null ? 0 : field.length() % 10;
    }

    /** The screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
