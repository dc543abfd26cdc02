/*
 * Fragment that builds the service list. It wires a vertical RecyclerView to a new
 * ServiceListAdapter and pushes a PrivilegeFragmentTODO instance. Then it gives the adapter four
 * identical "1" entries and refreshes. Order matters: the adapter must exist before setList, and
 * the refresh must follow setList.
 */
package com.talnora.jiangbei.function.service_list.view.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.service_list.model.ServiceListModel;
import com.talnora.jiangbei.function.service_list.presenter.ServiceListPresenter;
import com.talnora.jiangbei.function.service_list.view.adapter.ServiceListAdapter;
import com.talnora.jiangbei.module.privilege.fragment.PrivilegeFragmentTODO;

import java.util.ArrayList;
import java.util.List;

public class ServiceListFragment extends BaseFragment<ServiceListPresenter,ServiceListModel> {



    /**
     * Created in onInitmRecycleAndAdapter, so it is null before initView runs.
     */
    private ServiceListAdapter adapter;
    @BindView(R.id.card_list_recycleview)
    RecyclerView recycler;


    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_service_list_layout, null);
    }

    @Override
    protected void initView(View root) {
        // Must run first, because it creates the adapter used below.
        onInitmRecycleAndAdapter();
        // Pushed with no container id, unlike the activities' pushContentFragment calls.
        mFragmentSwitch.pushContentFragment(PrivilegeFragmentTODO.newInstance(4));
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        // Four entries give getItemCount a value of four, so four rows appear.
        adapter.setList(list);
        // setList does not notify, so this refresh is what draws the rows.
        adapter.notifyDataSetChanged();
    }

    private void onInitmRecycleAndAdapter() {
        // getActivity supplies the context used for both row inflation and starting
        // ServiceDetailActivity.
        adapter = new ServiceListAdapter(getActivity());
        recycler.setAdapter(adapter);
         //创建布局管理器(线性)
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        //设置管理器
        recycler.setLayoutManager(manager);
        //设置Item动画
        recycler.setItemAnimator(new  DefaultItemAnimator());
        // Empty handler, because the adapter's holder opens the detail screen on its own.
        adapter.setOnItemClickListener(new ServiceListAdapter._OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String param) {
            }
        });
    }


}
