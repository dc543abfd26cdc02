/*
 * Turns Umeng's share callbacks into a toast for the user. On success or failure only, it also
 * calls the screen's own listener, and either listener may be null.
 */
package com.talnora.jiangbei.utils;

import android.app.Activity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Umeng share callback: tells the user how the share ended and passes success or failure on to the
 * screen that shared.
 */
public class ShareCallbackListener implements UMShareListener {

    private Activity activity;
    private ShareFailClickListener failListener;
    private ShareSuccessClickListener successListener;

    public ShareCallbackListener(Activity activity, ShareFailClickListener failListener, ShareSuccessClickListener successListener) {
        this.activity = activity;
        this.failListener = failListener;
        this.successListener = successListener;
    }

    /**
     * Nothing is shown when the share starts.
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtil.showToast(activity, "分享成功");
        if (successListener != null) {
            successListener.sucessClick();
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtil.showToast(activity, "分享失败");
        if (failListener != null) {
            failListener.failClick();
        }
    }

    /**
     * A cancel shows only its toast; neither listener is called.
     */
    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtil.showToast(activity, "分享已取消");
    }

    /**
     * Called after the toast for a failed share.
     */
    public interface ShareFailClickListener {
        void failClick();
    }

    /**
     * Called after the toast for a successful share.
     */
    public interface ShareSuccessClickListener {
        void sucessClick();
    }
}
