/*
 * Shows the member-area entries as a one-column grid and opens a detail screen for the tapped
 * entry. initView creates the adapter with no data, attaches it, and then asks the presenter for
 * the list. The presenter answers through onRefreshList, which hands the list to the adapter and
 * redraws it. A tap comes back through onItemClick, which passes the chosen MemberSubModel as the
 * "subModel" extra to MemberDetailsActivity.
 */
package com.talnora.jiangbei.function.member_area.view.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.member_area.contract.Contract;
import com.talnora.jiangbei.function.member_area.model.MemberModel;
import com.talnora.jiangbei.function.member_area.model.MemberSubModel;
import com.talnora.jiangbei.function.member_area.persenter.MemberAreaPersenter;
import com.talnora.jiangbei.function.smart_card.adapter.ExclusiveAdapter;

import java.util.ArrayList;

public class MemberAreaActivity extends BaseActivity<MemberAreaPersenter, MemberModel> implements ExclusiveAdapter.OnItemClickListener, Contract.IView {

    @BindView(R.id.recyView)
    RecyclerView mRecyView;
    @BindView(R.id.rl_black)
    RelativeLayout rlBlack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private ExclusiveAdapter mAdapter;


    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ac_member_area, null);
    }

    @Override
    public void initView() {
        // The adapter starts with null data, so no rows appear until onRefreshList supplies a
        // list.
        mAdapter = new ExclusiveAdapter(this, null, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        mRecyView.setLayoutManager(mLayoutManager);
        // This call replaces the linear manager set just before, so the list lays out as a grid
        // with a span count of 1.
        mRecyView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyView.setAdapter(mAdapter);
        // The request is sent after setAdapter, so the reply always finds mAdapter attached.
        mPresenter.onRequstMemberList();
    }

    @Override
    public void onItemClick(MemberSubModel model) {
        Intent intent = new Intent(this, MemberDetailsActivity.class);
        // The key "subModel" must match the key that MemberDetailsActivity reads back with
        // getSerializableExtra.
        intent.putExtra("subModel", model);
        startActivity(intent);
    }

    @OnClick(R.id.rl_black)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefreshList(ArrayList<MemberSubModel> data) {
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();
    }
}
