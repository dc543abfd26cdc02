/*
 * Keeps ImageView's three constructors and overrides only measurement, so the view takes its
 * height from the width constraint of its parent.
 */
package com.talnora.jiangbei.function.imageselector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 1、方形ImageView<br>
 */
public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec in both places measures the height under the width's constraint,
        // so an exact width yields an equal height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
