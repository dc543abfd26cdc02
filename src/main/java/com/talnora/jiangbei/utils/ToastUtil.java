package com.talnora.jiangbei.utils;

import android.content.Context;
import android.widget.Toast;

import com.talnora.jiangbei.app.Application;

/**
 * Short toasts.
 */
public class ToastUtil {

    /**
     * Shows msg as a short toast. A null context falls back to the application context.
     */
    public static void showToast(Context context, String msg) {
        Context ctx = context != null ? context : Application.getAppContext();
        if (ctx == null) {
            return;
        }
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }
}
