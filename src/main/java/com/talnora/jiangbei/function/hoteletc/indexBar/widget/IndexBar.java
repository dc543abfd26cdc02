/*
 * Draws a vertical column of index letters and, while a finger is on it, maps the touch height to
 * a letter and scrolls a linked LinearLayoutManager to the first item carrying that tag. The
 * letters are either the fixed A–Z plus # or, with isNeedRealIndex, only the tags found in the
 * data, gathered by the shared helper. Setting data converts and tags items without sorting them,
 * so the scroll target is the first item in list order with that tag. Row height is the view
 * height divided by the letter count, recomputed when either changes.
 */
package com.talnora.jiangbei.function.hoteletc.indexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.talnora.jiangbei.function.hoteletc.indexBar.bean.BaseIndexPinyinBean;
import com.talnora.jiangbei.function.hoteletc.indexBar.helper.IIndexBarDataHelper;
import com.talnora.jiangbei.function.hoteletc.indexBar.helper.IndexBarDataHelperImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 右侧字母索引条：按下或滑到一个字母时，列表滚到该字母的第一项
 */
public class IndexBar extends View {

    /**
     * # comes last, matching where the sort puts non-letter items.
     */
    private static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "#"};

    /**
     * true：索引只显示数据里出现的字母
     */
    private boolean isNeedRealIndex;
    /**
     * Starts as the full alphabet so the bar can draw before any data arrives.
     */
    private List<String> mIndexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private LinearLayoutManager mLayoutManager;
    /**
     * Number of adapter rows before the data; added to data indices when scrolling.
     */
    private int mHeaderViewCount = 0;
    private IIndexBarDataHelper mDataHelper = new IndexBarDataHelperImpl();

    private Paint mPaint;
    /**
     * Translucent background shown only while the bar is pressed.
     */
    private int mPressedBackground = Color.parseColor("#39000000");
    /**
     * mGapHeight is one letter row in pixels; it stays 0 until the view is sized, and while 0
     * touches are ignored.
     */
    private int mWidth, mHeight, mGapHeight;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setColor(Color.parseColor("#FF666666"));
    }

    public IIndexBarDataHelper getDataHelper() {
        return mDataHelper;
    }

    /**
     * Rebuilds the letters at once; passing true before any data is set leaves an empty bar until
     * setmSourceDatas runs.
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        initIndexDatas();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    /**
     * 数据源：转拼音、填索引字母，需要时重新生成索引
     */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        // Keeps the caller's list reference; tags are filled only now, so items added later have
        // no tag until this is called again.
        mSourceDatas = sourceDatas;
        mDataHelper.convert(sourceDatas);
        mDataHelper.fillInexTag(sourceDatas);
        initIndexDatas();
        return this;
    }

    private void initIndexDatas() {
        if (isNeedRealIndex) {
            // A fresh list each time, so tags from earlier data do not linger.
            mIndexDatas = new ArrayList<>();
            mDataHelper.getSortedIndexDatas(mSourceDatas, mIndexDatas);
        } else {
            mIndexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
        }
        computeGapHeight();
    }

    /**
     * Integer division: 300 px of usable height over 27 letters gives 11 px rows and leaves 3 px
     * unused; with no letters the old value is kept.
     */
    private void computeGapHeight() {
        if (mIndexDatas.size() > 0) {
            mGapHeight = (mHeight - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // Rows depend on the new height, so the gap must follow it.
        computeGapHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int t = getPaddingTop();
        Rect bounds = new Rect();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            String index = mIndexDatas.get(i);
            mPaint.getTextBounds(index, 0, index.length(), bounds);
            float x = mWidth / 2 - mPaint.measureText(index) / 2;
            // Baseline is row centre plus half the glyph height, centring the letter; e.g. gap 11,
            // row 2, glyph height 9 gives padding top + 22 + 5 + 4.
            float y = t + mGapHeight * i + mGapHeight / 2 + bounds.height() / 2;
            canvas.drawText(index, x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(mPressedBackground);
                // Runs on every move so the list follows the finger while dragging.
                int pressI = indexAt(event.getY());
                if (pressI >= 0) {
                    String text = mIndexDatas.get(pressI);
                    scrollTo(text);
                }
                // Returning true for the down event keeps the rest of the gesture coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                // Up, cancel and any other action clear the pressed background.
                setBackgroundResource(android.R.color.transparent);
                return true;
        }
    }

    private int indexAt(float y) {
        if (mIndexDatas.isEmpty() || mGapHeight <= 0) {
            return -1;
        }
        // A float-to-int cast truncates toward zero, e.g. gap 11, top padding 0, y 25 gives row 2
        // (C in the fixed list); clamping below lets drags past either end pick the first or last
        // letter.
        int i = (int) ((y - getPaddingTop()) / mGapHeight);
        if (i < 0) {
            i = 0;
        } else if (i >= mIndexDatas.size()) {
            i = mIndexDatas.size() - 1;
        }
        return i;
    }

    /**
     * 列表滚到索引字母为 tag 的第一项
     */
    public void scrollTo(String tag) {
        int position = getPosByTag(tag);
        if (position != -1 && mLayoutManager != null) {
            // Offset 0 puts the item at the top edge of the list.
            mLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    private int getPosByTag(String tag) {
        if (mSourceDatas == null || tag == null) {
            return -1;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                // First match in list order; the header count turns the data index into an adapter
                // position, e.g. index 5 with 3 headers gives 8.
                return i + mHeaderViewCount;
            }
        }
        return -1;
    }
}
