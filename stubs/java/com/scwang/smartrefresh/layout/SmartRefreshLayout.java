// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which no registry serves here.
// A FrameLayout around one content child (the layout's only XML child). Pulling the content down
// past a threshold while it is at its top calls the OnRefreshListener; pulling it up past the
// threshold while it cannot scroll further down calls the OnLoadMoreListener (if load-more is on).
// The content stays pulled aside, over a one-line text header/footer, until finishRefresh /
// finishLoadMore. It reads no custom XML attributes.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final TextView header;
    private final TextView footer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int barHeight;
    private final int threshold;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private int state = IDLE;

    private View scrollTarget;
    private float downY;
    private int dragDir; // +1 pulling down, -1 pulling up, 0 none
    private float offset;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        barHeight = Math.round(50 * density);
        threshold = Math.round(60 * density);
        header = makeBar(context);
        footer = makeBar(context);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.TOP));
        addView(footer, 1, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.BOTTOM));
    }

    private static TextView makeBar(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.DKGRAY);
        tv.setTextSize(14);
        tv.setVisibility(INVISIBLE);
        return tv;
    }

    /** The content: the first child that is not the header or footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != header && c != footer) {
                return c;
            }
        }
        return null;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == REFRESHING) {
                    state = IDLE;
                    animateTo(0);
                }
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == LOADING) {
                    state = IDLE;
                    animateTo(0);
                }
            }
        }, Math.max(0, delayed));
        return this;
    }

    private void startRefresh() {
        state = REFRESHING;
        header.setText("正在刷新...");
        animateTo(barHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh(0);
        }
    }

    private void startLoadMore() {
        state = LOADING;
        footer.setText("正在加载...");
        animateTo(-barHeight);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore(0);
        }
    }

    // ---- touch ----

    private boolean canPullDown() {
        return scrollTarget != null && !scrollTarget.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return enableLoadMore && scrollTarget != null && !scrollTarget.canScrollVertically(1);
    }

    /** Decides, from the move so far, whether this gesture is a pull; returns true if it is. */
    private boolean checkStartDrag(float y) {
        float dy = y - downY;
        if (dy > touchSlop && canPullDown()) {
            dragDir = 1;
        } else if (dy < -touchSlop && canPullUp()) {
            dragDir = -1;
        }
        if (dragDir != 0) {
            downY = y;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragDir != 0;
    }

    private void onDown(MotionEvent ev) {
        downY = ev.getY();
        dragDir = 0;
        View c = content();
        scrollTarget = c == null ? null : scrollableAt(c, ev.getX() - c.getLeft(), ev.getY() - c.getTop() - c.getTranslationY());
        if (scrollTarget == null) {
            scrollTarget = c;
        }
    }

    /** The innermost view under (x, y) (in v's coordinates) that can scroll vertically, or null. */
    private static View scrollableAt(View v, float x, float y) {
        if (v.getVisibility() != VISIBLE) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View ch = g.getChildAt(i);
                float cx = x + g.getScrollX() - ch.getLeft() - ch.getTranslationX();
                float cy = y + g.getScrollY() - ch.getTop() - ch.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < ch.getWidth() && cy < ch.getHeight()) {
                    View found = scrollableAt(ch, cx, cy);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return v.canScrollVertically(1) || v.canScrollVertically(-1) ? v : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || state != IDLE || content() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragDir != 0 || checkStartDrag(ev.getY());
            default:
                return dragDir != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || state != IDLE || content() == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDir == 0 && !checkStartDrag(ev.getY())) {
                    return true;
                }
                float d = (ev.getY() - downY) * 0.5f;
                if (dragDir > 0) {
                    d = Math.max(0, d);
                    header.setText(d >= threshold ? "释放立即刷新" : "下拉可以刷新");
                } else {
                    d = Math.min(0, d);
                    footer.setText(-d >= threshold ? "释放立即加载" : "上拉加载更多");
                }
                setOffset(d);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int dir = dragDir;
                dragDir = 0;
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (up && dir > 0 && offset >= threshold) {
                    startRefresh();
                } else if (up && dir < 0 && -offset >= threshold) {
                    startLoadMore();
                } else if (offset != 0) {
                    animateTo(0);
                }
                return true;
            default:
                return true;
        }
    }

    // ---- offset ----

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                setOffset((Float) a.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setOffset(float value) {
        offset = value;
        View c = content();
        if (c != null) {
            c.setTranslationY(value);
        }
        header.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
        header.setTranslationY(value - barHeight);
        footer.setVisibility(value < 0 ? VISIBLE : INVISIBLE);
        footer.setTranslationY(value + barHeight);
    }
}
