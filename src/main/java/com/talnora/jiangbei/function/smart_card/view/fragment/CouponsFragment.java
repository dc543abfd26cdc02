/*
 * Lists coupon details in a one-column RecyclerView. initView asks the presenter for the card
 * list, and results come back through changeDataList, which replaces the adapter's data. Tapping
 * an item fills and shows one reused code dialog. The adapter's data callback opens the coupon
 * detail activity with the tapped item.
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
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.smart_card.adapter.CouponAdapter;
import com.talnora.jiangbei.function.smart_card.contract.Contract;
import com.talnora.jiangbei.function.smart_card.model.CardCouponsDetail;
import com.talnora.jiangbei.function.smart_card.persenter.CouponsFragmentPersenter;
import com.talnora.jiangbei.function.smart_card.view.activity.CounponsActivity;
import com.talnora.jiangbei.utils.pop.CodeDialogView;

import java.util.ArrayList;

public class CouponsFragment extends BaseFragment<CouponsFragmentPersenter, BaseModel> implements CouponAdapter.OnItemClickListener,Contract.CouponsIView {




    private CouponAdapter mAdapter;
    @BindView(R.id.rc_exclusive_view)
    RecyclerView mRecyView;
    /**
     * Created once in initView and reused for every tapped item, so each tap overwrites its
     * contents instead of stacking a new dialog.
     */
    private CodeDialogView mDialog;

    @Override
    protected View getLayoutId(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fg_exclusive,null);
    }

    @Override
    protected void initView(View view) {

        // Results from this request are delivered to changeDataList, which writes into mAdapter,
        // assigned a few lines below.
        mPresenter.getCardList();
        mDialog = new CodeDialogView(getContext());

        mAdapter = new CouponAdapter(getContext(),null,this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        mRecyView.setLayoutManager(linearLayoutManager);
        mRecyView.setLayoutManager(new GridLayoutManager(getContext(),1));
        mRecyView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(CardCouponsDetail detail) {


        // The dialog is shown only when hidden, so a tap while it is already open just refreshes
        // its goods name, coupon and brand logo.
        if (!mDialog.isShowing()){
            mDialog.show();
        }




        mDialog.setNameTitle(detail.getGoodsName(),detail.getCoupon(),detail.getBrandLogo());


    }

    @Override
    public void onItemClickData(CardCouponsDetail detail) {
        Intent intent = new Intent(getContext(), CounponsActivity.class);
        // CounponsActivity must read the item back under the same "detail" key; putExtra accepts
        // it only because CardCouponsDetail is Serializable or Parcelable.
        intent.putExtra("detail",detail);
        startActivity(intent);
    }

    @Override
    public void changeDataList(ArrayList<CardCouponsDetail> list) {

        // Swaps in the whole new list, then redraws every visible row through a full data-set
        // change.
        mAdapter.setData(list);
        mAdapter.notifyDataSetChanged();

    }


}
