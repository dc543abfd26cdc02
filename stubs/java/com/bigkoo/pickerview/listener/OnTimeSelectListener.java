// Stand-in for PickerView's OnTimeSelectListener (com.bigkoo.pickerview), which no registry serves here.
// Called with the picked date when the picker's submit button is pressed; v is the view given to show(View).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
