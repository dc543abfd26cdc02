/*
 * Lists the member's orders one page at a time, with pull-to-refresh and load-more driven by a
 * SmartRefreshLayout. Each request posts the member number, page number and page size as JSON
 * through the presenter. onOrderListCallBack either replaces the shared data list (refresh) or
 * appends to it (load more), then notifies the adapter and toggles the empty view. A delete tap
 * from the adapter sends the order number and the row position. onDeleteOrderCallBack then removes
 * that row locally once the reply reports success.
 */
package com.talnora.jiangbei.function.order_list_v2.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.main.activity.MainActivity;
import com.talnora.jiangbei.function.order_list_v2.adapter.V2OrderListAdapter;
import com.talnora.jiangbei.function.order_list_v2.entity.V2OrderListBean;
import com.talnora.jiangbei.function.order_list_v2.model.V2OrderListModel;
import com.talnora.jiangbei.function.order_list_v2.presenter.V2OrderListPresenter;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class V2OrderListActivity extends BaseActivity<V2OrderListPresenter, V2OrderListModel> implements OnRefreshListener, OnLoadMoreListener, V2OrderListAdapter.OnItemDeleteListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rcvOrder)
    RecyclerView rcvOrder;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private V2OrderListAdapter adapter;
    /**
     * When 1, both the back key and the title-bar back button open MainActivity instead of
     * finishing this screen.
     */
    private int backToMain = 0;
    /**
     * One-based page index; raised before a load-more request and reset to 1 on refresh.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Passed to the adapter at construction and changed in place before each notify call.
     */
    private List<V2OrderListBean.ListBean> data = new ArrayList<>();
    @BindView(R.id.rlNone)
    RelativeLayout rlNone;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_v2_order_list, null);
    }

    @Override
    public void initView() {
        backToMain = getIntent().getIntExtra("backToMain", 0);

        initTitle();

        srl.setOnRefreshListener(this);
        srl.setOnLoadMoreListener(this);
        rcvOrder.setLayoutManager(new LinearLayoutManager(this));
        // The activity is also passed as the adapter's delete listener, so row delete taps arrive
        // in onDeleteClick.
        adapter = new V2OrderListAdapter(this, data, this);
        rcvOrder.setAdapter(adapter);

        page = 1;
        initService(false);
    }

    private void initService(boolean isLoadMore) {
        Map<String, Object> map = new HashMap<>();
        // The member number comes from the cache store, not from the intent.
        map.put("memberNo", CacheUtils.readFile("memberNo"));
        map.put("pageNum", page);
        map.put("pageSize", size);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        // The isLoadMore flag is handed back unchanged to onOrderListCallBack, which uses it to
        // choose between replacing and appending.
        mPresenter.onOrderList(requestBody, isLoadMore);
    }

    @Override
    public void onBackPressed() {
        if (backToMain == 1) {
            // Opens MainActivity without calling finish, so this screen stays on the back stack
            // below it.
            startActivity(new Intent(activity, MainActivity.class));
        } else {
            finish();
        }
    }

    private void initTitle() {
        titleBar.setLeftImageResource(R.drawable.common_last);
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backToMain == 1) {
                    startActivity(new Intent(activity, MainActivity.class));
                } else {
                    finish();
                }
            }
        });
        TextView tv = new TextView(activity);
        tv.setText("我的订单");
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.getPaint().setFakeBoldText(true);
        tv.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(tv);
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(true);
    }

    public void onOrderListCallBack(final BaseResponse<V2OrderListBean> response, final boolean isLoadMore) {
        if (response.getCode().equals("000")) {
            // Only the refresh path updates the empty view; an empty load-more page leaves it as
            // it was.
            if (!isLoadMore) {
                srl.finishRefresh();
                data.clear();
                data.addAll(response.getContent().getList());
                adapter.notifyDataSetChanged();
                if (data.size() == 0) {
                    rlNone.setVisibility(View.VISIBLE);
                } else {
                    rlNone.setVisibility(View.GONE);
                }
            } else {
                srl.finishLoadMore();
                data.addAll(response.getContent().getList());
                adapter.notifyDataSetChanged();
            }
        } else {
            if (!isLoadMore) {
                srl.finishRefresh();
            } else {
                srl.finishLoadMore();
                // A failed load-more steps the page back, so after a failed page 3 the next
                // load-more asks for page 3 again. A failed refresh keeps the old rows.
                page --;
            }
            ToastUtil.showToast(activity, response.getDesc());
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page advances before the request and is stepped back if the reply reports a failure.
        page ++;
        initService(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarting at page 1 means the callback clears the list before adding the fresh rows.
        page = 1;
        initService(false);
    }

    /**
     * The adapter position goes through the presenter and comes back in the callback, so the same
     * row index is removed on success.
     */
    @Override
    public void onDeleteClick(final int pos, String orderNo) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        mPresenter.onDeleteOrder(requestBody, pos);
    }

    public void onDeleteOrderCallBack(final BaseResponse<String> response, final int position) {
        if (response.getCode().equals("000")) {
            ToastUtil.showToast(activity, "删除成功");
            // remove(int) removes by index. The full notify after notifyItemRemoved rebinds the
            // later rows so their positions match the list again.
            data.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyDataSetChanged();
            // Deleting the last remaining row switches on the empty view.
            if (data.size() == 0) {
                rlNone.setVisibility(View.VISIBLE);
            } else {
                rlNone.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showToast(activity, response.getDesc());
        }
    }
}
