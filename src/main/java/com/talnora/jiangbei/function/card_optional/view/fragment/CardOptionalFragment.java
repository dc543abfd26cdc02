/*
 * Fragment subclass with empty view setup and a layout method that returns null, so it supplies no
 * view of its own.
 */
package com.talnora.jiangbei.function.card_optional.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;

public class CardOptionalFragment extends BaseFragment {
    @Override
    protected void initView(View view) {

    }

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
