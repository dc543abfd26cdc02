/*
 * Shows a vertical list through a RecyclerView and a VoucherAdapter created in initView. Every
 * onResume refills the records list with two copies of a fixed string and hands that list to the
 * adapter. onResume relies on initView having created the adapter first.
 */
package com.talnora.jiangbei.function.cashier.view.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.cashier.model.VoucherFragmentModel;
import com.talnora.jiangbei.function.cashier.presenter.VoucherFragmentPresenter;
import com.talnora.jiangbei.function.cashier.view.adapter.VoucherAdapter;

import java.util.ArrayList;
import java.util.List;

public class VoucherFragment extends BaseFragment<VoucherFragmentPresenter, VoucherFragmentModel> {


    @BindView(R.id.message_center_list)
    RecyclerView recycler;
    VoucherAdapter adapter;

    /**
     * Reused across resumes. It is cleared before each fill, so it holds exactly two entries every
     * time instead of growing by two per resume.
     */
    List<String> records =new ArrayList<>();

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {

        return inflater.inflate(R.layout.message_fragment_layout,null);
    }

    @Override
    public void immersionTitleBar() {

    }

    @Override
    protected void initView(View mView) {

        // A span count of 1 with vertical orientation lays the items out as a single column.
        recycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new VoucherAdapter(getActivity());
        recycler.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();

        records.clear();
        for (int i=0;i<2;i++){
            records.add("aaa");
        }

        adapter.setList(records);
        // Full refresh, since the whole list is handed over again.
        adapter.notifyDataSetChanged();

    }
}
