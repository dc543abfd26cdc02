/*
 * A fragment on BaseFragment that returns no view from getLayoutId and does no setup in initView.
 */
package com.talnora.jiangbei.function.card_description.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;

public class CardDescriptionFragment extends BaseFragment {
    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void initView(View view) {
    }
}
