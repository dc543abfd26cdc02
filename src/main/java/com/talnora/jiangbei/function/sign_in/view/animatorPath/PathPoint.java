package com.talnora.jiangbei.function.sign_in.view.animatorPath;

/**
 * One step of an AnimatorPath: where it ends (mX, mY), how it gets there (mOperation) and the
 * control points of a curve. PathEvaluator reads the public fields directly.
 */
public class PathPoint {

    public static final int MOVE = 0;
    public static final int LINE = 1;
    public static final int SECOND_CURVE = 2;
    public static final int THIRD_CURVE = 3;

    public float mX;
    public float mY;
    public float mContorl0X;
    public float mContorl0Y;
    public float mContorl1X;
    public float mContorl1Y;
    /**
     * 1 line, 2 quadratic curve, 3 cubic curve, anything else a jump (move).
     */
    public int mOperation;

    public PathPoint(int operation, float x, float y) {
        this.mOperation = operation;
        this.mX = x;
        this.mY = y;
    }

    public static PathPoint moveTo(float x, float y) {
        return new PathPoint(MOVE, x, y);
    }
}
