// Stand-in for youth banner's BannerConfig constants, which no registry serves here.
// Indicator styles (0 none, 1 dots) and indicator gravities (5 left, 6 centre, 7 right), as the
// app passes them to Banner.setBannerStyle / setIndicatorGravity.
package com.youth.banner;

public final class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;

    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    private BannerConfig() {
    }
}
