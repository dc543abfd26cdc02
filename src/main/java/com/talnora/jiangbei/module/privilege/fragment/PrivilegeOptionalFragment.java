/*
 * Shows benefit groups as a grid in which each group header spans a row and tapping an item
 * toggles its selection. initView first builds the grid and hands the whole response to the
 * adapter, then registers the click handler, which needs that adapter to exist. Selection state
 * lives in two places that the handler keeps in step: the checked flag on each sub-item inside
 * response, and interestsNo, the list of selected interest numbers that other code reads through
 * getInterestsNo. Each toggle changes the shared response objects and then refreshes the whole
 * grid.
 */
package com.talnora.jiangbei.module.privilege.fragment;

import android.annotation.SuppressLint;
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
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card_optional.entity.GroupItemResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalInterestsResponse;
import com.talnora.jiangbei.function.card_optional.entity.SubItemResponse;
import com.talnora.jiangbei.module.privilege.adapter.PrivilegeOptionalAdapter;
import com.talnora.jiangbei.module.privilege.model.PrivilegeModel;
import com.talnora.jiangbei.module.privilege.presenter.PrivilagePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 权益展示
 */
@SuppressLint("ValidFragment")
public class PrivilegeOptionalFragment extends BaseFragment<PrivilagePresenter, PrivilegeModel> {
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


    private PrivilegeOptionalAdapter adapter;
    /**
     * Defaults to 3, which matches the three spans given to group headers; the constructors
     * replace it.
     */
    private int spanCount = 3;
    private BaseResponse<OptionalInterestsResponse> response = null;
    /**
     * Selected interest numbers in tap order. The list starts empty even if items in response are
     * already flagged as checked.
     */
    private List<String> interestsNo = new ArrayList<>();



    private onPrivilegeCallBack callBack;
    private String cardLevel;


    public PrivilegeOptionalFragment()
    {
        super();
    }

    /**
     * The response and callback are kept only in fields, not saved, so they are lost if the system
     * recreates the fragment.
     */
    public PrivilegeOptionalFragment(int spanCount, BaseResponse<OptionalInterestsResponse> response, onPrivilegeCallBack callBack)
    {
        super();

        this.spanCount = spanCount;
        this.response = response;
        this.callBack = callBack;
    }

    public PrivilegeOptionalFragment(int spanCount, onPrivilegeCallBack callBack)
    {
        super();

        this.spanCount = spanCount;
        this.callBack = callBack;
    }

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.module_privilege_fragment2, null);
    }

    @Override
    protected void initView(View view) {

        // The order matters: initClickListener calls into adapter, which only exists once
        // initRecyclerView has created it.
        initRecyclerView();
        initClickListener();
    }







    private void initRecyclerView() {
        adapter = new PrivilegeOptionalAdapter(activity);
        recycler.setAdapter(adapter);
        final GridLayoutManager manager = new GridLayoutManager(activity, spanCount);
        recycler.setLayoutManager(manager);
        recycler.setHasFixedSize(true);

        // Header rows (view type 0) take 3 spans and items (view type 1) take 1. With spanCount 3,
        // a group of four items fills one header row, one full row of three and one row holding a
        // single item.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)) {
                    case 0:
                        //组头label，占3列
                        return 3;
                    case 1:
                        //普通item，设置普通宽度
                        return 1;
                }
                // Any other view type falls back to a single span.
                return 1;
            }
        });
        recycler.setItemAnimator(new DefaultItemAnimator());

        // The adapter receives the whole wrapped response and reads the groups from it itself.
        adapter.setList(response);

        adapter.notifyDataSetChanged();

    }

    private void initClickListener(){
        adapter.setOnItemClickListener(new PrivilegeOptionalAdapter._OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Only taps on ll_optional whose tag is a Map are handled; any other view id or
                // tag is ignored.
                Object obj = view.getTag();

                int viewId = view.getId();


                if (viewId == R.id.ll_optional){
                    if(null != obj && obj instanceof Map){
                        Map map = (Map) obj;
                        // The two index values are unboxed from the map, so both keys must be
                        // present.
                        int groupItemIndex = (int) map.get("groupItemIndex");
                        int subItemIndex = (int) map.get("subItemIndex");


                        // The item is looked up in the same response object the adapter displays,
                        // so changing it here changes what is drawn.
                        List<GroupItemResponse> interestsTypeInfos = response.getContent().getInterestsTypeInfos();
                        String checked = interestsTypeInfos.get(groupItemIndex).getInterestsInfos().get(subItemIndex).getChecked();

                        // Only the exact string "1" counts as checked; "0", null or any other
                        // value counts as unchecked and becomes "1". For example, an item flagged
                        // "1" with number N has the first N removed from interestsNo and is set to
                        // "0"; a second tap adds N back and sets it to "1".
                        if("1".equals(checked)){
                            interestsNo.remove(interestsTypeInfos.get(groupItemIndex).getInterestsInfos().get(subItemIndex).getInterestsNo());
                            interestsTypeInfos.get(groupItemIndex).getInterestsInfos().get(subItemIndex).setChecked("0");
                        }else {
                            interestsNo.add(interestsTypeInfos.get(groupItemIndex).getInterestsInfos().get(subItemIndex).getInterestsNo());
                            interestsTypeInfos.get(groupItemIndex).getInterestsInfos().get(subItemIndex).setChecked("1");
                        }

                        // Redraws every cell so the new checked flag is shown.
                        adapter.notifyDataSetChanged();
                    }
                }
            }




        });
    }


    /**
     * Returns the live list rather than a copy, so callers see later toggles, and any change they
     * make affects this fragment.
     */
    public List<String> getInterestsNo() {
        return interestsNo;
    }

    /**
     * Replaces the list the click handler updates; later toggles add to and remove from the list
     * passed in.
     */
    public void setInterestsNo(List<String> interestsNo) {
        this.interestsNo = interestsNo;
    }

    /**
     * A one-method callback passed in through the constructors.
     */
    public interface onPrivilegeCallBack{
        void call();
    }

}
