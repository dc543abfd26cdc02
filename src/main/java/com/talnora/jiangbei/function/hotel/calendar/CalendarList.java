/*
 * Builds a vertical layout with a fixed row of weekday labels above a seven-column RecyclerView
 * grid. buildItems flattens the months into one list of month headers, blank cells and day cells,
 * and both the span lookup and CalendarAdapter read that list by position. A click on a day calls
 * pick, which updates start and end, redraws the whole grid, and reports the pair once end is set.
 * Dates are compared as yyyy-MM-dd strings, whose text order equals date order.
 */
package com.talnora.jiangbei.function.hotel.calendar;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 入住/离店日历：从本月起列出 MONTHS 个月，今天之前的日期不可选。
 * 第一次点选入住日，再点一个更晚的日期为离店日，然后回调 OnDateSelected.selected(start, end)，
 * 日期格式 yyyy-MM-dd；点不晚于入住日的日期则重新选择入住日。每个日期格的 tag 就是它的日期。
 */
public class CalendarList extends LinearLayout {

    /**
     * The current month plus the next five, since buildItems starts at the first day of the
     * current month.
     */
    public static final int MONTHS = 6;
    /**
     * Starts with Sunday to match the blank-cell count, which is measured from Calendar.SUNDAY.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * The item kinds double as RecyclerView view types.
     */
    private static final int TYPE_MONTH = 0;
    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_DAY = 2;

    /**
     * A fixed locale keeps the digits and the zero padding stable, which string comparison of
     * dates depends on.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private RecyclerView recyclerView;
    private List<Item> items = new ArrayList<>();
    /**
     * Set once in buildItems, which only the constructor calls, so it keeps the day the view was
     * built.
     */
    private String today;
    /**
     * Both null means nothing is chosen. end is set only while start is set, and it is always
     * later than start, because pick assigns end only in that case.
     */
    private String start;
    private String end;
    private OnDateSelected onDateSelected;
    private CalendarAdapter adapter;

    public interface OnDateSelected {
        void selected(String start, String end);
    }

    /**
     * date is null for month headers and blank cells, and set only for day cells.
     */
    private static class Item {
        int type;
        String text;
        String date;

        Item(int type, String text, String date) {
            this.type = type;
            this.text = text;
            this.date = date;
        }
    }

    public CalendarList(Context context) {
        this(context, null);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout week = new LinearLayout(context);
        week.setOrientation(HORIZONTAL);
        for (String w : WEEK) {
            TextView tv = new TextView(context);
            tv.setText(w);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            tv.setTextColor(w.equals("日") || w.equals("六") ? Color.parseColor("#E8452C") : Color.parseColor("#333333"));
            // Width 0 with weight 1 splits the row into seven equal parts, lining the labels up
            // with the seven grid columns.
            week.addView(tv, new LayoutParams(0, dp(36), 1));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        recyclerView = new RecyclerView(context);
        final GridLayoutManager manager = new GridLayoutManager(context, 7);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A month header spans all seven columns, so every month starts on a new row;
                // blank and day cells take one column each.
                return items.get(position).type == TYPE_MONTH ? 7 : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        // items must be filled before the adapter is attached, since the span lookup and the
        // adapter read it by position.
        buildItems();
        adapter = new CalendarAdapter();
        recyclerView.setAdapter(adapter);
        // Height 0 with weight 1 gives the grid all the space left below the weekday row.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    private int dp(int value) {
        // Converts dp to pixels for the current screen, for example 36 dp at density 3.0 gives 108
        // px; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void buildItems() {
        items.clear();
        Calendar now = Calendar.getInstance();
        today = format.format(now.getTime());
        Calendar month = Calendar.getInstance();
        // Moving to day 1 makes DAY_OF_WEEK below give the weekday on which the month starts.
        month.set(Calendar.DAY_OF_MONTH, 1);
        for (int m = 0; m < MONTHS; m++) {
            items.add(new Item(TYPE_MONTH, month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月", null));
            // SUNDAY is 1, so a month starting on a Wednesday (4) gets 3 blank cells and its day 1
            // lands in the fourth column, under "三".
            int offset = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            for (int i = 0; i < offset; i++) {
                items.add(new Item(TYPE_EMPTY, "", null));
            }
            // 28 to 31, depending on the month and on leap years.
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Works on a clone so that setting each day does not move month, which is only
            // advanced at the end of the loop.
            Calendar day = (Calendar) month.clone();
            for (int d = 1; d <= days; d++) {
                day.set(Calendar.DAY_OF_MONTH, d);
                items.add(new Item(TYPE_DAY, String.valueOf(d), format.format(day.getTime())));
            }
            // Rolls over the year as needed, so December is followed by January of the next year.
            month.add(Calendar.MONTH, 1);
        }
    }

    /**
     * 点选一个日期：先定入住日，再定离店日
     */
    private void pick(String date) {
        // Ignores header and blank cells, whose date is null, and past dates; the adapter already
        // gives past days no listener.
        if (date == null || date.compareTo(today) < 0) {
            return;
        }
        // Starts a new choice when none exists, when a full pair is already chosen, or when the
        // date is not after start. With start on the 10th, clicking the 8th or 10th moves start
        // there, while clicking the 12th sets end.
        if (start == null || end != null || date.compareTo(start) <= 0) {
            start = date;
            end = null;
            // The whole grid is redrawn because the previous start, end and range cells can be
            // anywhere in the list.
            adapter.notifyDataSetChanged();
        } else {
            end = date;
            adapter.notifyDataSetChanged();
            // The listener hears only about a complete pair; restarting the choice does not call
            // it.
            if (onDateSelected != null) {
                onDateSelected.selected(start, end);
            }
        }
    }

    private class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return items.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A bare TextView serves as the whole cell, and onBindViewHolder casts itemView back
            // to it.
            TextView tv = new TextView(parent.getContext());
            tv.setGravity(Gravity.CENTER);
            if (viewType == TYPE_MONTH) {
                tv.setTextSize(15);
                tv.setTextColor(Color.parseColor("#333333"));
                tv.getPaint().setFakeBoldText(true);
                tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
            } else {
                tv.setTextSize(14);
                // Day cells are taller than headers because the start and end cells show two
                // lines.
                tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
            }
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to
            // create one.
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Item item = items.get(position);
            TextView tv = (TextView) holder.itemView;
            // Holders are recycled, so the tag, listener and background are reset on every bind;
            // otherwise a reused cell could keep another date's highlight or click action.
            tv.setTag(item.date);
            tv.setOnClickListener(null);
            tv.setBackgroundColor(Color.TRANSPARENT);
            // Headers and blanks only need their text, which is empty for blanks.
            if (item.type != TYPE_DAY) {
                tv.setText(item.text);
                return;
            }
            boolean past = item.date.compareTo(today) < 0;
            boolean isStart = item.date.equals(start);
            boolean isEnd = item.date.equals(end);
            // True only when both ends are chosen, and it excludes the start and end days
            // themselves.
            boolean inRange = start != null && end != null && item.date.compareTo(start) > 0 && item.date.compareTo(end) < 0;
            // start and end are checked before today, so a chosen today shows 入住 or 离店 rather than
            // 今天.
            if (isStart) {
                tv.setText(item.text + "\n入住");
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundColor(Color.parseColor("#E8452C"));
            } else if (isEnd) {
                tv.setText(item.text + "\n离店");
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundColor(Color.parseColor("#E8452C"));
            } else {
                tv.setText(item.date.equals(today) ? "今天" : item.text);
                // The color is set again on each bind because a recycled start or end cell would
                // otherwise keep its white text.
                tv.setTextColor(past ? Color.parseColor("#C8C8C8") : Color.parseColor("#333333"));
                if (inRange) {
                    tv.setBackgroundColor(Color.parseColor("#FBE3DF"));
                }
            }
            // Only today and later days get a click listener; past days stay inert.
            if (!past) {
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pick(item.date);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
