/*
 * A BaseFragment subclass that returns null from getLayoutId and does nothing in initView, so it
 * builds no content of its own.
 */
package com.talnora.jiangbei.function.upgrade_level.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;

public class UpgradeLevelFragment extends BaseFragment {
    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void initView(View view) {
    }
}
