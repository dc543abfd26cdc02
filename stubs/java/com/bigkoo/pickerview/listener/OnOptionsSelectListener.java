// Stand-in for PickerView's OnOptionsSelectListener, which no registry serves here.
// Called with the picked indexes (unused levels are 0) when submit is pressed; v is the view given to show(View).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
