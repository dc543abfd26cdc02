// Stand-in for AndroidSwipeLayout's SwipeLayout (com.daimajia.swipe), which no registry serves here
// in a version that resolves. Swipe-to-reveal from the right edge: the LAST child is the surface,
// the child before it is the bottom view, laid out at the right edge behind the surface. Dragging
// the surface left reveals the bottom view; on release it settles open or closed. open()/close()
// do the same from code. Listeners hear onStartOpen/onOpen/onStartClose/onClose. It reads no
// custom XML attributes.
package com.daimajia.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    private int surfaceLeft; // 0 closed, -revealWidth() fully open
    private boolean wasOpen;
    private boolean moving;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == surface() && bottom() != null;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return revealWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(-revealWidth(), Math.min(0, left));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return child.getTop();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                moved(left);
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                boolean open = xvel < -dragHelper.getMinVelocity() * 2
                        || (xvel <= dragHelper.getMinVelocity() * 2 && surfaceLeft < -revealWidth() / 2);
                if (dragHelper.settleCapturedViewAt(open ? -revealWidth() : 0, releasedChild.getTop())) {
                    ViewCompat.postOnAnimation(SwipeLayout.this, settle);
                }
            }
        });
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /** Slides the surface aside to show the bottom view. */
    public void open() {
        slideTo(-revealWidth(), true);
    }

    /** Slides the surface back over the bottom view. */
    public void close() {
        slideTo(0, true);
    }

    private View surface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View bottom() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 2);
    }

    private int revealWidth() {
        View b = bottom();
        return b == null ? 0 : b.getMeasuredWidth();
    }

    private void slideTo(int left, boolean smooth) {
        View s = surface();
        if (s == null || bottom() == null) {
            return;
        }
        if (smooth && isAttachedToWindow() && s.getWidth() > 0) {
            if (dragHelper.smoothSlideViewTo(s, left, s.getTop())) {
                ViewCompat.postOnAnimation(this, settle);
            }
        } else {
            dragHelper.abort();
            s.offsetLeftAndRight(left - s.getLeft());
            moved(left);
        }
    }

    /** Tracks the surface position and tells listeners when it starts to move and where it stops. */
    private void moved(int left) {
        int previous = surfaceLeft;
        surfaceLeft = left;
        if (left == previous) {
            return;
        }
        if (!moving) {
            moving = true;
            for (SwipeListener l : new ArrayList<>(listeners)) {
                if (wasOpen) l.onStartClose(this); else l.onStartOpen(this);
            }
        }
        int full = -revealWidth();
        if (left == full || left == 0) {
            moving = false;
            wasOpen = left == full && full != 0;
            for (SwipeListener l : new ArrayList<>(listeners)) {
                if (wasOpen) l.onOpen(this); else l.onClose(this);
            }
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View b = bottom();
        View s = surface();
        if (b != null) {
            int w = getWidth();
            b.layout(w - b.getMeasuredWidth(), b.getTop(), w, b.getBottom());
        }
        if (s != null && surfaceLeft != 0) {
            s.offsetLeftAndRight(Math.max(surfaceLeft, -revealWidth()) - s.getLeft());
        }
    }

    /** Moves the surface one animation frame on towards where it is settling. */
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            if (dragHelper.continueSettling(false)) {
                ViewCompat.postOnAnimation(SwipeLayout.this, this);
            }
        }
    };

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || bottom() == null) {
            return super.onInterceptTouchEvent(ev);
        }
        boolean intercept = dragHelper.shouldInterceptTouchEvent(ev);
        if (intercept && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || bottom() == null) {
            return super.onTouchEvent(ev);
        }
        dragHelper.processTouchEvent(ev);
        if (dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
