/*
 * Behaves as CallCustomerDialog with the same listener, but setContentView discards whatever
 * layout id it is given and always sets gps_dialog.
 */
package com.talnora.jiangbei.function.hoteletc.view;

import android.content.Context;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.customer.view.CallCustomerDialog;

/**
 * 定位权限提示：与 CallCustomerDialog 相同（"up" 去开启、"down" 取消），只换成定位的布局
 */
public class GpsDialog extends CallCustomerDialog {

    public GpsDialog(Context context, OnCallCustomerListener listener) {
        super(context, listener);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.gps_dialog);
    }
}
