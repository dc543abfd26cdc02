/*
 * Interpolates a PathPoint for an Android property animation between two path points, reading the
 * segment type from the end point only. The start point contributes nothing but its position. The
 * end point supplies the segment kind: cubic curve, quadratic curve, line, or jump. For a curve,
 * the end point also supplies the control points. Whatever the segment kind, the result is
 * returned as a plain move-to point, so the value the animator holds carries only a position.
 */
package com.talnora.jiangbei.function.sign_in.view.animatorPath;

import android.animation.TypeEvaluator;

/**
 * An animator calls evaluate once per frame, with a fraction that normally runs from 0 to 1. At
 * fraction 0 every branch except the move-to one yields the start position, and at 1 it yields the
 * end position.
 */
public class PathEvaluator implements TypeEvaluator<PathPoint> {

    @Override
    public PathPoint evaluate(float fraction, PathPoint startValue, PathPoint endValue) {

        float x;
        float y;
        // Precomputed (1 - t) shared by the Bézier terms; at fraction 0.5 the cubic weights become
        // 0.125, 0.375, 0.375, 0.125.
        float one_minus_t = 1 - fraction;
        if (endValue.mOperation == PathPoint.THIRD_CURVE) {
            //endvalue 是三次贝塞尔曲线时，使用贝塞尔曲线的表达式算出x,y对应的值
            //vlaue[i]=start[i](1−fraction)3+3 contral0[i]fraction(1−fraction)2+3 contral1[i]fraction2(1−fraction)+endValue[i]fraction3
            x = (one_minus_t * one_minus_t * one_minus_t * (startValue.mX))
                    + (endValue.mContorl0X * 3 * fraction * one_minus_t * one_minus_t)
                    + (endValue.mContorl1X * 3 * one_minus_t * fraction * fraction )
                    + (endValue.mX * fraction * fraction * fraction);
            y =(one_minus_t * one_minus_t * one_minus_t * (startValue.mY)
                    + (3 * endValue.mContorl0Y * fraction * one_minus_t * one_minus_t)
                    + (3 * endValue.mContorl1Y * fraction * fraction * one_minus_t)
                    + (endValue.mY * fraction * fraction * fraction));
        }else if(endValue.mOperation == PathPoint.SECOND_CURVE){
            // Quadratic Bézier with a single control point. Example with start x 0, control 100,
            // end 200, fraction 0.5: 0.25·0 + 2·0.5·0.5·100 + 0.25·200 = 100.
            float oneMiunsTT=one_minus_t*one_minus_t;
            x=oneMiunsTT*startValue.mX+2*fraction*one_minus_t*endValue.mContorl0X+fraction*fraction*endValue.mX;
            y=oneMiunsTT*startValue.mY+2*fraction*one_minus_t*endValue.mContorl0Y+fraction*fraction*endValue.mY;
        } else if(endValue.mOperation == PathPoint.LINE){
            //enValue 是直线模式
            x = startValue.mX + (fraction * (endValue.mX - startValue.mX));
            // Example with start x 0, end x 200, fraction 0.25: 0 + 0.25·200 = 50.
            y = startValue.mY + (fraction * (endValue.mY - startValue.mY));
        } else {
            //endValue 是移动到模式
            x = endValue.mX;
            // A move-to segment jumps straight to the end point for every fraction, so there is no
            // in-between motion.
            y = endValue.mY;
        }
        return PathPoint.moveTo(x, y);
    }
}
