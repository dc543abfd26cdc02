package com.talnora.jiangbei.function.sign_in.view.animatorPath;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The steps of a path for ObjectAnimator.ofObject with PathEvaluator: each step is animated from
 * the end of the one before it.
 */
public class AnimatorPath {

    private final ArrayList<PathPoint> mPoints = new ArrayList<>();

    public void moveTo(float x, float y) {
        mPoints.add(PathPoint.moveTo(x, y));
    }

    public void lineTo(float x, float y) {
        mPoints.add(new PathPoint(PathPoint.LINE, x, y));
    }

    /**
     * Quadratic curve with control point (c0X, c0Y) ending at (x, y).
     */
    public void secondBesselCurveTo(float c0X, float c0Y, float x, float y) {
        PathPoint point = new PathPoint(PathPoint.SECOND_CURVE, x, y);
        point.mContorl0X = c0X;
        point.mContorl0Y = c0Y;
        mPoints.add(point);
    }

    public void reset() {
        mPoints.clear();
    }

    public Collection<PathPoint> getPoints() {
        return mPoints;
    }
}
