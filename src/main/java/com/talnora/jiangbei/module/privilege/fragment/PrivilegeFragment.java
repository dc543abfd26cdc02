/*
 * Shows one product's benefits as a grid, with the product name in a header above it. A
 * constructor hands in the response. The base fragment then calls initView after inflation, and
 * initRecyclerView does all the work in one pass: it builds the grid with spanCount columns, maps
 * the response's interests into name, icon URL and number items, sets the header's visibility and
 * gives the list to the adapter. Only spanCount is kept in saved state. A fragment rebuilt through
 * the no-argument constructor therefore has a null response, so its grid is empty and its header
 * is hidden.
 */
package com.talnora.jiangbei.module.privilege.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card_optional.entity.OptionalResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalSubResponse;
import com.talnora.jiangbei.module.privilege.adapter.PrivilegeRecyclerAdapter2;
import com.talnora.jiangbei.module.privilege.model.PrivilegeModel;
import com.talnora.jiangbei.module.privilege.presenter.PrivilagePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 权益展示
 */
@SuppressLint("ValidFragment")
public class PrivilegeFragment extends BaseFragment<PrivilagePresenter, PrivilegeModel> {
    @BindView(R.id.my_recycler_view)
    RecyclerView recycler;
    @BindView(R.id.tv_privilege)
    TextView tv_privilege;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_privilege)
    LinearLayout ll_privilege;
    @BindView(R.id.rl_all_content)
    RelativeLayout rl_all_content;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.iv_icon_hint)
    ImageView iv_icon_hint;


    private PrivilegeRecyclerAdapter2 adapter;
    private static final String KEY_SPAN_COUNT = "spanCount";
    private int spanCount = 0;
    /**
     * Source data. When it is null, the grid gets an empty list and the header is hidden.
     */
    private OptionalResponse response = null;
    private onPrivilegeCallBack callBack;
    private String txtShowBtn;


    public PrivilegeFragment()
    {
        super();
    }

    /**
     * These arguments are kept only in fields, not in the arguments Bundle, so they are lost if
     * the system recreates the fragment.
     */
    @SuppressLint("ValidFragment")
    public PrivilegeFragment(int spanCount, OptionalResponse response, onPrivilegeCallBack callBack,String txtShowBtn)
    {
        super();

        this.spanCount = spanCount;
        this.response = response;
        this.callBack = callBack;
        this.txtShowBtn = txtShowBtn;
    }

    @SuppressLint("ValidFragment")
    public PrivilegeFragment(int spanCount,  onPrivilegeCallBack callBack)
    {
        super();

        this.spanCount = spanCount;
        this.callBack = callBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Falls back to the value already in the field when the key is absent.
            spanCount = savedInstanceState.getInt(KEY_SPAN_COUNT, spanCount);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_SPAN_COUNT, spanCount);
    }

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated with no parent, so the layout parameters of the root element in
        // the XML are not applied.
        return inflater.inflate(R.layout.module_privilege_fragment3, null);
    }

    @Override
    protected void initView(View view) {

        initRecyclerView();
    }






    private void initRecyclerView() {
        adapter = new PrivilegeRecyclerAdapter2(activity);
        recycler.setAdapter(adapter);
        // The column count comes from spanCount, so spanCount must be set before initView runs.
        GridLayoutManager manager = new GridLayoutManager(activity, spanCount);
        recycler.setLayoutManager(manager);
        recycler.setHasFixedSize(true);
        recycler.setItemAnimator(new DefaultItemAnimator());

        List<MockModel> list = new ArrayList<>();

        if(null != response){

            List<OptionalSubResponse> interestsInfos = response.getInterestsInfos();
            // A null interests list returns at once: the header visibility stays as the layout
            // defines it and the adapter never receives a list.
            if(null == interestsInfos ){
                return;
            }else if(interestsInfos.size() == 0){
                // An empty list hides the whole content block but still falls through, so the
                // header is still set and the adapter gets an empty list.
                rl_all_content.setVisibility(View.GONE);

            }else {
                for(int i = 0 ; i < interestsInfos.size() ; i++){
                    // This local variable shadows the response field inside the loop.
                    OptionalSubResponse response = interestsInfos.get(i);
                    // Entries are mapped in order, so two interests become items at grid positions
                    // 0 and 1. The constructor takes the name, the icon URL and then the number.
                    MockModel model = new MockModel(response.getInterestsName(),response.getInterestsIconUrl(),response.getInterestsNo());
                    list.add(model);
                }
            }

        }


        // The header is shown only for a non-null, non-empty product name, and the text and both
        // icons are toggled together.
        if(response != null && response.getProductName() != null && !"".equals(response.getProductName())) {
            tv_privilege.setText(response.getProductName());
            tv_privilege.setVisibility(View.VISIBLE);
            iv_icon.setVisibility(View.VISIBLE);
            iv_icon_hint.setVisibility(View.VISIBLE);
        }else {
            tv_privilege.setVisibility(View.GONE);
            iv_icon.setVisibility(View.GONE);
            iv_icon_hint.setVisibility(View.GONE);
        }


        adapter.setList(list);
        // Triggers a full refresh after the list is replaced, so every cell is rebound.
        adapter.notifyDataSetChanged();
    }



    /**
     * A single no-argument callback passed in through the constructors.
     */
    public interface onPrivilegeCallBack{
        void call();
    }

    /**
     * Row model for the adapter holding display text, icon URL and interest number, all fixed at
     * construction. Because it is an inner class, each instance also holds a reference to the
     * fragment.
     */
    public class MockModel {

        private String url;
        private String txt;

        public String getNo() {
            return no;
        }

        private String no;

        public String getUrl() {
            return url;
        }

        public String getTxt() {
            return txt;
        }

        public MockModel(String txt, String url,String no)
        {
            this.url = url;
            this.txt = txt;
            this.no = no;
        }
    }
}
