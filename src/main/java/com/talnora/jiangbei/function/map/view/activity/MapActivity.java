package com.talnora.jiangbei.function.map.view.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;

/**
 * Map screen on BaseActivity; its layout hook returns a View, not a resource id.
 */
public class MapActivity extends BaseActivity {

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void initView() {

    }
}
