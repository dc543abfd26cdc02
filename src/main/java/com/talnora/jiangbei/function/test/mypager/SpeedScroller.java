/*
 * Replaces any requested duration with mDuration, so every scroll run by this Scroller takes the
 * same time whatever its distance. setmDuration affects only scrolls started after it.
 */
package com.talnora.jiangbei.function.test.mypager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller whose page-change animation always lasts mDuration ms (set into ViewPager.mScroller).
 */
public class SpeedScroller extends Scroller {
    /**
     * Milliseconds; 250 until setmDuration is called.
     */
    private int mDuration = 250;

    public SpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is ignored.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Without this override, the four-argument form would use the Scroller's own default
        // duration.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    public void setmDuration(int duration) {
        mDuration = duration;
    }
}
