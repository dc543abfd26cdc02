/*
 * Lists the user's receiving addresses, reloading them from the presenter each time the screen
 * resumes so changes made on the add/edit screen show on return. Tapping an item opens
 * AddAddressActivity with that address under the "detail" extra, while the add button opens it
 * with no extra. Swiping or pressing remove on an item passes its id string to the presenter;
 * onDeleteBack then toasts and reloads the list. onUpdataList swaps the adapter's data and shows
 * the empty placeholder when no addresses came back.
 */
package com.talnora.jiangbei.function.integral_mall.view.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.integral_mall.contract.Contract;
import com.talnora.jiangbei.function.integral_mall.model.AddressDetail;
import com.talnora.jiangbei.function.integral_mall.persernter.ReceivingAddressActivityPersenter;
import com.talnora.jiangbei.function.integral_mall.view.adapter.RecevivingAddressAdapter;
import com.talnora.jiangbei.utils.Permission;
import com.talnora.jiangbei.utils.ToastUtil;

import java.util.ArrayList;

public class ReceivingAddressActivity extends BaseActivity<ReceivingAddressActivityPersenter, BaseModel> implements RecevivingAddressAdapter.OnItemClickListener, Contract.AddressIView {


    @BindView(R.id.rl_black)
    RelativeLayout rlBlack;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddress;
    @BindView(R.id.recyView)
    RecyclerView recycleview;  //地址列表
    @BindView(R.id.rlNone)
    RelativeLayout rlNone;  //没有地址时候
    private RecevivingAddressAdapter mAdapter;

    @Override
    public View getLayoutId(LayoutInflater inflater) {

        return inflater.inflate(R.layout.ac_receiving, null);
    }

    @Override
    public void initView() {
        Permission.changeStatusBar(getResources().getColor(R.color.material_black_800), this);

        // The adapter starts with null data and gets its list only when onUpdataList runs.
        mAdapter = new RecevivingAddressAdapter(this, null, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(mLayoutManager);
        // This one-column grid replaces the linear manager set just above, so the list ends up as
        // a single vertical column under the grid manager.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(mAdapter);

        mAdapter.setOnRemoveItemClickListener(new RecevivingAddressAdapter._OnRemoveItemClickListener() {
            @Override
            public void onRemoveItemClick(String i) {
                // The id string from the adapter goes straight to the presenter; the list
                // refreshes only after onDeleteBack runs.
                mPresenter.deleteAddress(i);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initView also covers returning from AddAddressActivity
        // after adding or editing.
        mPresenter.getAddressList();
    }


    @OnClick(R.id.rl_black)
    void balckOnClick() {
        finish();
    }


    @OnClick(R.id.ll_add_address)
    void addOnClick() {
        startActivity(new Intent(this, AddAddressActivity.class));
    }

    @Override
    public void onItemClick(AddressDetail to) {
        Intent intent = new Intent(this, AddAddressActivity.class);
        // The edit screen receives the whole AddressDetail under "detail", which is how it tells
        // editing apart from adding.
        intent.putExtra("detail",to);

       startActivity(intent);
    }

    //更新地址列表
    @Override
    public void onUpdataList(ArrayList<AddressDetail> data) {
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();
        // data must be non-null here; an empty list shows rlNone, for example after deleting the
        // last address.
        if(data.size()==0){
            rlNone.setVisibility(View.VISIBLE);
        }else{
            rlNone.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteBack(String data) {
        ToastUtil.showToast(activity,"删除成功");
        // Reloads so the deleted entry disappears from the adapter.
        mPresenter.getAddressList();
    }
}
