// Stand-in for Umeng share's ShareAction (com.umeng.socialize), which no registry serves here.
// Sharing to a platform cannot be had here (no platform client and no share service), so share()
// reports onStart and then onError with a "not installed" error to the callback, on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private UMWeb media;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final UMShareListener l = listener;
        final SHARE_MEDIA p = platform;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onStart(p);
                l.onError(p, new Throwable(clientName(p) + " client is not installed; sharing is not available"));
            }
        });
    }

    private static String clientName(SHARE_MEDIA p) {
        if (p == SHARE_MEDIA.SINA) {
            return "Sina Weibo";
        }
        return p == null ? "Share" : "WeChat";
    }
}
