// Stand-in for PickerView's OnOptionsSelectChangeListener, which no registry serves here.
// Called with the indexes shown each time a wheel of the options picker changes.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
