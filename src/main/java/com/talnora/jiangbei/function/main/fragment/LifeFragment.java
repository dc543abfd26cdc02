/*
 * Fragment that only inflates fragment_life with a null parent and does no setup in initView.
 */
package com.talnora.jiangbei.function.main.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.R;

public class LifeFragment extends BaseFragment{
    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_life, null);
    }

    @Override
    protected void initView(View rootView) {

    }
}
