/*
 * Shows four fixed entries in a grid and opens a screen for whichever entry is tapped. newInstance
 * stores the column count in the arguments Bundle, initView reads it back, and initRecyclerView
 * builds the grid, wires the click handler and fills the adapter with a hard-coded list. Clicks
 * are handled by position, so the order of the four items added at the end must match the cases in
 * the switch. The last three entries open only when UserCheck.isLogin passes, while the first
 * opens a landscape web page with no login check.
 */
package com.talnora.jiangbei.module.privilege.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.integral_mall.view.activity.IntegralMallActivity;
import com.talnora.jiangbei.function.member_area.view.activity.MemberAreaActivity;
import com.talnora.jiangbei.function.webview.view.WebviewActivityLandscape;
import com.talnora.jiangbei.function.webview.view.WebviewActivityPortrait;
import com.talnora.jiangbei.module.privilege.adapter.PrivilegeRecyclerAdapter;
import com.talnora.jiangbei.module.privilege.model.PrivilegeModel;
import com.talnora.jiangbei.module.privilege.presenter.PrivilagePresenter;
import com.talnora.jiangbei.utils.UserCheck;

import java.util.ArrayList;
import java.util.List;

/**
 * 权益展示
 */
@SuppressLint("ValidFragment")
public class PrivilegeFragmentTODO extends BaseFragment<PrivilagePresenter, PrivilegeModel> {
    @BindView(R.id.my_recycler_view)
    RecyclerView recycler;


    private PrivilegeRecyclerAdapter adapter;
    private int spanCount = 0;
    /**
     * spanCount goes into the arguments Bundle, which the framework keeps when it recreates the
     * fragment, unlike values held in fields.
     */
    public static PrivilegeFragmentTODO newInstance(int spanCount){

        Bundle bundle = new Bundle();
        bundle.putInt("spanCount", spanCount);

        PrivilegeFragmentTODO fragment = new PrivilegeFragmentTODO();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.module_privilege_fragment, null);
    }

    @Override
    protected void initView(View view) {

        // The fragment must be created through newInstance. With the no-argument constructor
        // getArguments returns null, and the next line would throw.
        Bundle args = getArguments();
        spanCount = args.getInt("spanCount");

        initRecyclerView(spanCount);
    }







    private void initRecyclerView(int spanCount) {
        GridLayoutManager manager = new GridLayoutManager(activity, spanCount);
        recycler.setLayoutManager(manager);
        recycler.setHasFixedSize(true);
        recycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new PrivilegeRecyclerAdapter(activity);
        recycler.setAdapter(adapter);
        // The handler receives the tapped position and its text, but only the position chooses the
        // target.
        adapter.setOnItemClickListener(new PrivilegeRecyclerAdapter._OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String text) {
                switch (position)
                {
                    case 0:
                        //智能服务
                        {
                            // Opens with no login check. The boolean is passed straight through to
                            // the landscape web view.
                            WebviewActivityLandscape.onStartWebView(activity, "https://portal.example/dist/index.html",true);
                        }


                        break;

                    case 1:
                        //趣味生活
                        if (UserCheck.isLogin(activity))
                        {
                            // Runs only when the login check above returns true; otherwise this
                            // method does nothing further for the tap.
                            WebviewActivityPortrait.onStartWebView(activity, "https://game.example/dist/game/index.html");
                        }
                        break;
                    case 2:
                        //积分兑换
                        if (UserCheck.isLogin(activity))
                        {
                            // Uses a plain explicit intent with no extras.
                            startActivity(new Intent(getContext(), IntegralMallActivity.class));
                        }
                        break;
                    case 3:
                        //会员专区
                        if (UserCheck.isLogin(activity))
                        {
                            startActivity(new Intent(getContext(), MemberAreaActivity.class));
                        }

                        break;


                        // Positions above 3 are ignored.
                        default:
                            break;
                }
            }
        });

        // The order here fixes the positions the switch relies on: 0 smart service, 1 fun life, 2
        // points exchange, 3 member area.
        List<MockModel> list = new ArrayList<>();
        list.add(new MockModel("智能服务", R.drawable.home_ico_service));
        list.add(new MockModel("趣味生活", R.drawable.home_ico_life));
        list.add(new MockModel("积分兑换", R.drawable.home_ico_score));
        list.add(new MockModel("会员专区", R.drawable.home_ico_vip));
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }



    /**
     * Row model holding the label text and a drawable resource id, both fixed at construction.
     * Because it is an inner class, each instance also holds a reference to the fragment.
     */
    public class MockModel {

        private int resId;
        private String txt;

        public int getResId() {
            return resId;
        }

        public String getTxt() {
            return txt;
        }

        public MockModel(String txt, int resId)
        {
            this.resId = resId;
            this.txt = txt;
        }
    }
}
