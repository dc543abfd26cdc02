// Stand-in for PickerView's TimePickerView, which no registry serves here.
// Wheels for the fields switched on by type [year, month, day, hour, minute, second], starting at
// the current time; submit reports the picked Date.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener selectListener;
    private final OnTimeSelectChangeListener changeListener;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar start = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener selectListener, OnTimeSelectChangeListener changeListener,
                          boolean[] type, String cancelText, String submitText) {
        super(context, null, cancelText, submitText, 0);
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
                if (TimePickerView.this.changeListener != null) {
                    TimePickerView.this.changeListener.onTimeSelectChanged(picked());
                }
            }
        };
        int[][] ranges = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            boolean on = type == null ? i < 3 : (i < type.length && type[i]);
            if (!on) {
                continue;
            }
            NumberPicker np = addWheel(LABELS[i]);
            np.setMinValue(ranges[i][0]);
            np.setMaxValue(ranges[i][1]);
            int value = start.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            np.setValue(value);
            np.setOnValueChangedListener(onChange);
            pickers[i] = np;
        }
        fitDays();
    }

    /** Keeps the day wheel within the length of the picked month. */
    private void fitDays() {
        if (pickers[2] == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, pickers[0] != null ? pickers[0].getValue() : start.get(Calendar.YEAR));
        c.set(Calendar.MONTH, pickers[1] != null ? pickers[1].getValue() - 1 : start.get(Calendar.MONTH));
        c.set(Calendar.DAY_OF_MONTH, 1);
        pickers[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The date on the wheels; date fields without a wheel keep today's value, time fields without one are 0. */
    private Date picked() {
        Calendar c = Calendar.getInstance();
        c.clear();
        for (int i = 0; i < 6; i++) {
            int value;
            if (pickers[i] != null) {
                value = pickers[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            } else {
                value = i < 3 ? start.get(FIELDS[i]) : 0;
            }
            c.set(FIELDS[i], value);
        }
        return c.getTime();
    }

    @Override
    protected void onSubmit(View clickView) {
        if (selectListener != null) {
            selectListener.onTimeSelect(picked(), clickView);
        }
    }
}
