/*
 * Map screen that returns R.layout.map_activity, inflated with no parent, from getLayoutId.
 * initView does nothing.
 */
package com.talnora.jiangbei.function.map.view.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;

public class MapActivity extends BaseActivity {

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.map_activity, null);
    }

    @Override
    public void initView() {

    }
}
