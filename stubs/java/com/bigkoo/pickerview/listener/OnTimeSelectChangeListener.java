// Stand-in for PickerView's OnTimeSelectChangeListener, which no registry serves here.
// Called with the date shown each time a wheel of the time picker changes.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
