/*
 * Lets the user pick check-in and check-out dates from a CalendarList and returns them to the
 * activity that opened this screen. When the pair is chosen, it works out the nights between the
 * dates and formats both dates as month and day labels. It puts these with the raw date strings
 * into a result Intent under result code 2 and then finishes. The title bar is set up with a back
 * button that closes the screen without setting a result.
 */
package com.talnora.jiangbei.function.hoteletc.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.hotel.calendar.CalendarList;
import com.talnora.jiangbei.utils.TitleBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarActivity extends BaseActivity {

    @BindView(R.id.calendarList)
    CalendarList calendarList;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * These hold the raw yyyy-MM-dd strings of the latest selection, and are set just before the
     * result Intent is built.
     */
    private String checkinDate, checkoutDate;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_calendar, null);
    }

    @Override
    public void initView() {
        initTitle();
        initListener();

    }


    private void initListener() {
        // The callback fires once both dates are chosen. Every run ends the activity, so it sends
        // a single result.
        calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {
            @Override
            public void selected(String chekin, String checkout) {
              checkinDate = chekin;
              checkoutDate = checkout;
                String days = earnDays(chekin, checkout);
                // Splitting yyyy-MM-dd on the dash gives index 1 as the month and index 2 as the
                // day. parseInt drops leading zeros, so "05" and "08" become 5 and 8.
                String[] split = chekin.split("-");
                int start_month = Integer.parseInt(split[1]);
                int start_day = Integer.parseInt(split[2]);
              String[] split1 =  checkout.split("-");
                int end_month = Integer.parseInt(split1[1]);
                int end_day = Integer.parseInt(split1[2]);
               Intent intent = new Intent();
                intent.putExtra("checkinDate",checkinDate);
                intent.putExtra("checkoutDate",checkoutDate);
                // Using the numbers above, "start" becomes 5月8日; "end" is built the same way from
                // the check-out date.
                intent.putExtra("start",start_month+"月"+start_day+"日");
                intent.putExtra("end",end_month+"月"+end_day+"日");
                intent.putExtra("wan",days);
                // The caller reads the extras checkinDate, checkoutDate, start, end and wan from
                // this result.
                setResult(2,intent);
                finish();
            }
        });
    }

    /**
     * Counts nights by stepping a Calendar one day at a time from start until it equals end. If
     * either string does not parse, it prints the stack trace and returns the text "null".
     */
    private String earnDays(String start, String end) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date startDate = formatter.parse(start);
            Date endDate = formatter.parse(end);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            int count = 0;
            // Both dates parse to midnight in the default zone, and adding a day keeps the time of
            // day, so an equal compare ends the loop. For example, from the 30th of a 30-day month
            // to the 2nd of the next, the loop steps three times.
            while (calendar.getTime().compareTo(endDate) != 0) {
                //开始加一天，来鉴定相隔天数，Calendar会自动进一
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                count++;
            }
           // The count gets the nights suffix, so three steps give "3晚".
           return count+"晚";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "null";
    }

    /**
     * Sets up a white back arrow that closes the screen, and a bold white centred title TextView
     * in place of a text title.
     */
    private void initTitle() {
        titleBar.setLeftImageResource(R.drawable.common_last);
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tv = new TextView(activity);
        tv.setText("日期");
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.getPaint().setFakeBoldText(true);
        tv.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(tv);
        // A fully transparent divider colour hides the line under the bar.
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(true);
    }

}
