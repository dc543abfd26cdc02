/*
 * Keeps offsetX in step with the RecyclerView by summing every onScrolled dx. startX holds where
 * the current gesture began, so each page decision is startX / width, moved by one page or not.
 * Flings are consumed by the fling listener. A drag that stops between pages is resolved when
 * scrolling goes idle. setUpRecycleView must run before anything else, and updateLayoutManger must
 * run again after a layout manager change. notifyPage alone moves currentPage and calls the
 * listener only on a change.
 */
package com.talnora.jiangbei.function.test.horizon;

import android.support.v7.widget.RecyclerView;

/**
 * Makes a horizontally scrolling RecyclerView move a whole page (its width) at a time: a fling
 * goes to the next or previous page, a slow drag snaps to the nearer page. Each settled page
 * change is reported to the onPageChangeListener.
 */
public class PagingScrollHelper {

    private RecyclerView mRecyclerView;
    private onPageChangeListener mOnPageChangeListener;
    /**
     * Only onScrolled and updateLayoutManger change this. A scroll made before setup is picked up
     * only by updateLayoutManger.
     */
    private int offsetX = 0;
    private int startX = 0;
    /**
     * Starts at 0, so settling on the first page reports nothing.
     */
    private int currentPage = 0;

    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    private final RecyclerView.OnFlingListener mOnFlingListener = new RecyclerView.OnFlingListener() {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            int width = mRecyclerView.getWidth();
            // Returning false lets RecyclerView fling normally when paging is not possible.
            if (width == 0 || getPageCount() == 0) {
                return false;
            }
            // Only the sign of velocityX counts. For example, startX 2000 at width 1000 with a
            // positive velocity aims at page 3, which scrollToPage then clamps.
            int page = startX / width + (velocityX > 0 ? 1 : -1);
            scrollToPage(page, true);
            // Consumes the fling so RecyclerView runs no fling of its own.
            return true;
        }
    };

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            int width = recyclerView.getWidth();
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                startX = offsetX;
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE && width > 0) {
                // Off a boundary, the scroll snaps. At width 1000 with startX 1000, an offsetX of
                // 1600 moved 600, which is more than 500, so it goes to page 2. An offsetX of 1400
                // stays on page 1.
                if (offsetX % width != 0) {
                    int page = startX / width;
                    int moved = offsetX - startX;
                    if (Math.abs(moved) > width / 2) {
                        page += moved > 0 ? 1 : -1;
                    }
                    scrollToPage(page, true);
                } else {
                    // Settled exactly on a page, which also ends a smooth scroll started by
                    // scrollToPage.
                    startX = offsetX;
                    notifyPage(offsetX / width);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            offsetX += dx;
        }
    };

    public void setUpRecycleView(RecyclerView recycleView) {
        mRecyclerView = recycleView;
        mRecyclerView.setOnFlingListener(mOnFlingListener);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        updateLayoutManger();
    }

    /**
     * Call after the RecyclerView gets its layout manager: the page bookkeeping restarts from the
     * layout manager's current offset.
     */
    public void updateLayoutManger() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            offsetX = mRecyclerView.computeHorizontalScrollOffset();
            startX = offsetX;
        }
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    /**
     * Jumps, without animation, to the page with the given index.
     */
    public void scrollToPosition(int page) {
        scrollToPage(page, false);
    }

    private void scrollToPage(int page, boolean smooth) {
        if (mRecyclerView == null) {
            return;
        }
        int count = getPageCount();
        // Clamps into [0, count - 1]. A count of 0 gives -1 and then 0.
        if (page > count - 1) page = count - 1;
        if (page < 0) page = 0;
        int width = mRecyclerView.getWidth();
        // Distance from the current offset to the left edge of the page.
        int dx = page * width - offsetX;
        if (dx == 0) {
            startX = offsetX;
            notifyPage(page);
        } else if (smooth) {
            // Nothing is reported yet; the idle state at the end of the animation finds offsetX on
            // a boundary and notifies.
            mRecyclerView.smoothScrollBy(dx, 0);
        } else {
            mRecyclerView.scrollBy(dx, 0);
            // scrollBy dispatches onScrolled before returning, so offsetX already holds the new
            // position here.
            startX = offsetX;
            notifyPage(page);
        }
    }

    private void notifyPage(int page) {
        if (page != currentPage) {
            currentPage = page;
            if (mOnPageChangeListener != null) {
                mOnPageChangeListener.onPageChange(page);
            }
        }
    }

    /**
     * Number of pages of the RecyclerView's content.
     */
    public int getPageCount() {
        if (mRecyclerView == null) {
            return 0;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof HorizontalPageLayoutManager) {
            return ((HorizontalPageLayoutManager) layoutManager).getTotalPageCount();
        }
        // Other layout managers get a ceiling of range over extent. For example, a range of 2500
        // and an extent of 1000 give 3 pages.
        int extent = mRecyclerView.computeHorizontalScrollExtent();
        if (extent <= 0) {
            return 0;
        }
        int range = mRecyclerView.computeHorizontalScrollRange();
        return range / extent + (range % extent == 0 ? 0 : 1);
    }
}
