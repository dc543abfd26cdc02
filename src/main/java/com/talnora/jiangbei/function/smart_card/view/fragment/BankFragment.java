/*
 * Shows a one-column list of bank entries in the shared fg_exclusive layout, and receives item
 * taps through onItemClick.
 */
package com.talnora.jiangbei.function.smart_card.view.fragment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.smart_card.adapter.BankAdapter;

public class BankFragment  extends BaseFragment implements BankAdapter.OnItemClickListener {




    private BankAdapter mAdapter;
    @BindView(R.id.rc_exclusive_view)
    RecyclerView mRecyView;

    @Override
    protected View getLayoutId(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fg_exclusive,null);
    }

    @Override
    protected void initView(View view) {


        // The adapter starts with null data and this fragment as its click listener; nothing in
        // this class requests data or later hands the adapter a list.
        mAdapter = new BankAdapter(getContext(),null,this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        mRecyView.setLayoutManager(linearLayoutManager);
        // The grid manager with a span count of one replaces the linear manager set on the line
        // above, so items are laid out in a single column.
        mRecyView.setLayoutManager(new GridLayoutManager(getContext(),1));
        mRecyView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(int position) {

    }
}
