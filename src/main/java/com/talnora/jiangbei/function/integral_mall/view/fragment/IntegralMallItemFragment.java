/*
 * Shows one category's products in a two-column grid. The list passed at construction is also
 * stored in the fragment arguments, and initView reads it back from there before handing it to
 * IntegralMallAdapter. A tap on an item opens IntegralMallDetailActivity for goods type "1" and
 * IntegralMallMaterialDetailActivity for any other type, passing the goods number as "goodsNo".
 */
package com.talnora.jiangbei.function.integral_mall.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.integral_mall.model.IntegrallMallDetail;
import com.talnora.jiangbei.function.integral_mall.view.activity.IntegralMallDetailActivity;
import com.talnora.jiangbei.function.integral_mall.view.activity.IntegralMallMaterialDetailActivity;
import com.talnora.jiangbei.function.integral_mall.view.adapter.IntegralMallAdapter;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class IntegralMallItemFragment extends BaseFragment implements IntegralMallAdapter.OnItemClickListener {
    private ArrayList<IntegrallMallDetail> mData;
    private IntegralMallAdapter mAdapter;
    @BindView(R.id.recyView)
    RecyclerView recyView;
    private String tag = "";
    private double TOTAL_COUNTER = 0;

    /**
     * This constructor leaves tag empty; after a restore, initView takes mData from the arguments.
     */
    public IntegralMallItemFragment() {

    }

    /**
     * Putting the list in the arguments under "models" lets a fragment rebuilt through the
     * no-argument constructor find it again. The list is stored with putSerializable, so its
     * elements must be serializable for the state to be saved.
     */
    @SuppressLint("ValidFragment")
    public IntegralMallItemFragment(ArrayList<IntegrallMallDetail> models, String tag, double total) {
        mData = models;
        this.tag = tag;
        this.TOTAL_COUNTER = total;
        Bundle args = new Bundle();
        args.putSerializable("models", models);
        setArguments(args);
    }

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fg_integral_item, null);
    }


    @Override
    protected void initView(View view) {
        // Reads the list from the arguments rather than the field; a null list from the caller
        // reaches the adapter as null.
        mData = (ArrayList<IntegrallMallDetail>) getArguments().getSerializable("models");
        mAdapter = new IntegralMallAdapter(getContext(), mData, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyView.setLayoutManager(linearLayoutManager);

        // The grid manager replaces the linear one set just above, giving two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
        recyView.setLayoutManager(gridLayoutManager);
        recyView.setAdapter(mAdapter);
    }

    @Override
    public void immersionTitleBar() {

    }

    @Override
    public void onItemClick(IntegrallMallDetail model) {
        // A null goods type throws NullPointerException here.
        if(model.getGoodsType().equals("1")){
            Intent intent = new Intent(getContext(), IntegralMallDetailActivity.class);
            intent.putExtra("goodsNo",model.getGoodsNo());
            startActivity(intent);
        }else {
            Intent intent = new Intent(getContext(), IntegralMallMaterialDetailActivity.class);
            intent.putExtra("goodsNo",model.getGoodsNo());
            startActivity(intent);
        }
    }
}
