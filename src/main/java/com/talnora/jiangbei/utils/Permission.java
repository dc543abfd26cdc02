package com.talnora.jiangbei.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talnora.jiangbei.R;

/**
 * Status-bar colour and phone calls.
 */
public class Permission {

    /**
     * Gives the screen a solid status bar of the given colour with the content below it (this
     * undoes the transparent bar of immersionTitleBar). On a light colour the status-bar icons are
     * drawn dark.
     */
    public static void changeStatusBar(int color, Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int flags = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isLight(color)) {
                flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
            window.setStatusBarColor(color);
        }
    }

    private static boolean isLight(int color) {
        double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return luminance > 186;
    }

    /**
     * Calls the customer-service number (string resource service_phone).
     */
    public static void callPhone(Activity activity) {
        callPhone(activity, activity.getString(R.string.service_phone));
    }

    /**
     * Calls the given number. With the CALL_PHONE permission the call starts at once; without it
     * the dialler opens with the number filled in.
     */
    public static void callPhone(Activity activity, String phone) {
        Uri uri = Uri.parse("tel:" + (phone == null ? "" : phone));
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            activity.startActivity(new Intent(Intent.ACTION_CALL, uri));
        } else {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, uri));
        }
    }
}
