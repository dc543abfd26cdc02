/*
 * A ViewPager that makes a tapped page current: on finger release it finds the child view under
 * the touch, selects it if it is not already current, then lets the normal ViewPager handling run.
 * It can also swap in a scroller with a given duration through reflection.
 */
package com.talnora.jiangbei.function.test.mypager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import java.lang.reflect.Field;

public class ClipViewPager extends ViewPager
{
    public ClipViewPager(Context context)
    {
        super(context);
    }

    public ClipViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * @param ev
     *            我们把touch event拦截了，设置setcurrentitem 之后，再把元原事件发送给原生viewpager，防止事件丢失
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // 手松开的时候
        if (ev.getAction() == MotionEvent.ACTION_UP)
        {
            View v = viewOfClickOnScreen(ev);
            if (v != null)
            {
                // The child's index among the pager's child views is used as the page index.
                int index = indexOfChild(v);
                if (getCurrentItem() != index) {
                    setCurrentItem(indexOfChild(v));
                }
            }
        }

        // The event is always passed on, so drags and flings are still handled after the page
        // switch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据触摸的xy ，在屏幕范围内查找触摸的元素，如果找到返回，否则返回null
     *
     * @param ev
     * @return
     */
    private View viewOfClickOnScreen(MotionEvent ev)
    {
        int childCount = getChildCount();
        int[] location = new int[2];

        int left;
        int top;
        int right;
        int bottom;
        View child;

        // Horizontal bounds come from each child's screen position, vertical bounds from the
        // pager's own top and bottom; the first child that contains the touch is returned.
        for (int i = 0; i < childCount; i++)
        {
            child = getChildAt(i);
            // 先拿到本个孩子的原本的在屏幕上位置的一个位置，即location[0],找到左边上角点
            child.getLocationOnScreen(location);
            left = location[0];
            //上下边界取ViewPager自身的
            top = getTop();
            //右边点和下面的一个点
            right = left + child.getWidth();
            bottom = getBottom();

            float downX = ev.getRawX();
            // Adding getTop() puts the touch in the same frame as top and bottom: with top 100,
            // bottom 500 and getY 50, downY is 150 and falls inside. Comparisons are strict, so a
            // touch exactly on an edge matches no child.
            float downY = ev.getY() + getTop();
            if (downX > left && downX < right && downY > top && downY < bottom)
            {
                return child;
            }
        }
        return null;
    }
    public void setSpeedScroller(int duration) {
            Field mScroller = null;
            // Replaces ViewPager's private mScroller field with a SpeedScroller using an
            // accelerating interpolator, then gives it the duration. If the field lookup or
            // assignment fails, the exception is dropped and the default scroller stays.
            try {
                mScroller = ViewPager.class.getDeclaredField("mScroller");
                mScroller.setAccessible(true);
                SpeedScroller scroller = new SpeedScroller(
                        getContext(),
                        new AccelerateInterpolator()
                );
                mScroller.set(this, scroller);
                scroller.setmDuration(duration);
            } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
            }

    }
}
