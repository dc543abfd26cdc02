/*
 * Lists member-exclusive offers in a one-column RecyclerView. initView requests the member list
 * from the presenter, and the results arrive in changeDataList, which replaces the adapter's
 * contents. Tapping an item opens the exclusive detail screen with that item attached.
 */
package com.talnora.jiangbei.function.smart_card.view.fragment;

import android.content.Intent;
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
import com.talnora.jiangbei.function.member_area.model.ExclusiveList;
import com.talnora.jiangbei.function.member_area.model.ExclusiveModel;
import com.talnora.jiangbei.function.smart_card.adapter.ExclusiveExclusiveAdapter;
import com.talnora.jiangbei.function.smart_card.contract.Contract;
import com.talnora.jiangbei.function.smart_card.persenter.ExclusiveFragmentPersenter;
import com.talnora.jiangbei.function.smart_card.view.activity.ExclusiveExclusiveDetailActivity;

import java.util.ArrayList;

public class ExclusiveFragment   extends BaseFragment<ExclusiveFragmentPersenter, ExclusiveModel> implements ExclusiveExclusiveAdapter.OnItemClickListener , Contract.IView {



    private ExclusiveExclusiveAdapter mAdapter;
    @BindView(R.id.rc_exclusive_view)
    RecyclerView mRecyView;

    @Override
    protected View getLayoutId(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fg_exclusive,null);
    }

    @Override
    protected void initView(View view) {
        // Results of this call reach changeDataList, which writes into mAdapter, assigned on the
        // next line.
        mPresenter.getMemberList();
        mAdapter = new ExclusiveExclusiveAdapter(getContext(),null,this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        mRecyView.setLayoutManager(linearLayoutManager);
        // A span count of one keeps a single column; this manager replaces the linear one set just
        // above.
        mRecyView.setLayoutManager(new GridLayoutManager(getContext(),1));
        mRecyView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(ExclusiveList list) {
        Intent intent = new Intent(getContext(),ExclusiveExclusiveDetailActivity.class);
        // The detail activity must read the item under the same "detail" key; ExclusiveList has to
        // be Serializable or Parcelable for putExtra to take it.
        intent.putExtra("detail",list);
        startActivity(intent);
    }

    @Override
    public void changeDataList(ArrayList<ExclusiveList> list) {


        // Replaces the whole list and redraws all visible rows, since no per-item change is
        // reported.
        mAdapter.setData(list);
        mAdapter.notifyDataSetChanged();
    }
}
