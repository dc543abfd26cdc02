/*
 * Computes every item's frame in onLayoutChildren into allItemFrames. Frames use a content space
 * where page p starts at p times the usable width. Scrolling changes only offsetX, and fill then
 * re-adds just the frames that overlap the visible window, shifted by offsetX and the padding.
 * totalWidth bounds offsetX, and the reported scroll offset, range and extent describe that space.
 * getTotalPageCount is what PagingScrollHelper uses to count pages, and the isLast* checks give a
 * decoration each cell's place inside its page.
 */
package com.talnora.jiangbei.function.test.horizon;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out in pages of rows x columns cells, filled row by row, with the pages side by side
 * horizontally; one page is as wide as the RecyclerView.
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager implements PageDecorationLastJudge {

    private int rows;
    private int columns;
    /**
     * For example, 2 rows by 4 columns gives 8. Rows and columns must be positive, since they are
     * used as divisors.
     */
    private int onePageSize;
    /**
     * Horizontal scroll position in content pixels; 0 is the left edge of the first page.
     */
    private int offsetX = 0;
    private int totalWidth = 0;
    private int itemWidth = 0;
    private int itemHeight = 0;
    /**
     * Keyed by adapter position, in content coordinates without padding.
     */
    private SparseArray<Rect> allItemFrames = new SparseArray<>();

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        this.onePageSize = rows * columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamps the move to [0, maxOffset]. For example, with 3 pages of width 1000, maxOffset is
        // 2000. At offsetX 1900 a dx of 300 returns 100, and returning less than dx tells
        // RecyclerView the edge was hit.
        int maxOffset = Math.max(0, totalWidth - getUsableWidth());
        int result = dx;
        if (offsetX + dx > maxOffset) {
            result = maxOffset - offsetX;
        } else if (offsetX + dx < 0) {
            result = -offsetX;
        }
        offsetX += result;
        fill(recycler, state);
        return result;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        // Jumps to the start of the page holding the position. Position 10 with 8 per page is page
        // 1, so offsetX becomes one width. The layout pass then clamps the offset and fills.
        offsetX = (position / onePageSize) * getUsableWidth();
        requestLayout();
    }

    private int getUsableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getUsableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, all views are dropped and the scroll state is reset.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            totalWidth = 0;
            offsetX = 0;
            return;
        }
        // Pre-layout is skipped, so the manager gives no predictive item animations.
        if (state.isPreLayout()) {
            return;
        }
        // Integer division leaves any remainder empty. A width of 1003 over 4 columns gives cells
        // of 250, with 3 pixels unused at the right.
        itemWidth = getUsableWidth() / columns;
        itemHeight = getUsableHeight() / rows;
        allItemFrames.clear();
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / onePageSize;
            int index = i % onePageSize;
            // Item 13 at 2 by 4 falls on page 1, index 5, so column 1 and row 1. Its left is
            // therefore one page width plus 250.
            int left = page * getUsableWidth() + (index % columns) * itemWidth;
            int top = (index / columns) * itemHeight;
            allItemFrames.put(i, new Rect(left, top, left + itemWidth, top + itemHeight));
        }
        totalWidth = getTotalPageCount() * getUsableWidth();
        // Keeps the offset valid after the item count or size changes, for example when removed
        // items drop a page.
        offsetX = Math.max(0, Math.min(offsetX, totalWidth - getUsableWidth()));
        fill(recycler, state);
    }

    /**
     * Puts back only the items that show in the visible part [offsetX, offsetX + width).
     */
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            return;
        }
        // Every attached view is scrapped. The visible ones are taken back from the scrap by
        // getViewForPosition, and whatever is left is recycled below.
        detachAndScrapAttachedViews(recycler);
        Rect display = new Rect(offsetX, 0, offsetX + getUsableWidth(), getUsableHeight());
        for (int i = 0; i < getItemCount(); i++) {
            Rect frame = allItemFrames.get(i);
            if (frame == null || !Rect.intersects(display, frame)) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            view.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY));
            // Converts content coordinates to screen coordinates by subtracting offsetX and adding
            // the padding.
            layoutDecorated(view,
                    frame.left - offsetX + getPaddingLeft(),
                    frame.top + getPaddingTop(),
                    frame.right - offsetX + getPaddingLeft(),
                    frame.bottom + getPaddingTop());
        }
        // Copied because recycling a scrapped view removes it from the scrap list being iterated.
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return totalWidth;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getUsableWidth();
    }

    /**
     * Number of pages the items fill, e.g. 20 items at 2 x 4 make 3 pages.
     */
    public int getTotalPageCount() {
        int count = getItemCount();
        return count / onePageSize + (count % onePageSize == 0 ? 0 : 1);
    }

    @Override
    public boolean isLastColumn(int pos) {
        // With 4 columns and 8 per page, pos 11 is index 3 on its page and 3 % 4 is 3, so it is in
        // the last column.
        return (pos % onePageSize) % columns == columns - 1;
    }

    @Override
    public boolean isLastRow(int pos) {
        // With 2 rows of 4, pos 13 is index 5, and 5 / 4 is 1, which is rows - 1.
        return (pos % onePageSize) / columns == rows - 1;
    }

    @Override
    public boolean isPageLast(int pos) {
        // True only for the last slot of a full page, such as pos 7 or 15. With 20 items, pos 19
        // ends a partial page and gives false.
        return (pos + 1) % onePageSize == 0;
    }
}
