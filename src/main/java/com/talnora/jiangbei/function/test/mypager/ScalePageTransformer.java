/*
 * Scales each page by its offset from the center: 1.2 at the center, shrinking linearly to 0.6 one
 * page away or farther.
 */
package com.talnora.jiangbei.function.test.mypager;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    public static final float MIN_SCALE = 0.6f;

    public static final float MAX_SCALE = 1.2f;

    @Override
    public void transformPage(View view, float pos) {
        if (pos < -1.0f) {
            pos = -1.0f;
        } else if (pos > 1.0f) {
            pos = 1.0f;
        }

        // tempScale is 1 minus the distance from center; for pos 0.5 it is 0.5, giving 0.6 + 0.6 ×
        // 0.5 = 0.9.
        float tempScale = pos < 0 ? 1.0f + pos : 1.0f - pos;
        float slope = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * tempScale;
        view.setScaleX(slope);
        view.setScaleY(slope);

        // TargetApi 19
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            view.getParent().requestLayout();
        }
    }

}
