/*
 * Shows the member's orders as a paged list with pull-to-refresh and load-more. Each request posts
 * memberNo from CacheUtils, the current page and the page size through the presenter, together
 * with a flag that marks a load-more. onOrderListCallBack uses that flag to either replace or
 * append to data and to end the matching SmartRefreshLayout animation. page is the shared cursor:
 * it is reset to 1 on resume and on refresh, advanced before a load-more, and stepped back when a
 * load-more fails.
 */
package com.talnora.jiangbei.function.order_new.activity;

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
import com.talnora.jiangbei.function.order_new.adapter.OrderListAdapter;
import com.talnora.jiangbei.function.order_new.entity.OrderListBean;
import com.talnora.jiangbei.function.order_new.model.OrderListNewModel;
import com.talnora.jiangbei.function.order_new.presenter.OrderListNewPresenter;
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

/**
 * 新的订单列表
 */
public class OrderListNewActivity extends BaseActivity<OrderListNewPresenter, OrderListNewModel> implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rcvOrder)
    RecyclerView rcvOrder;
    @BindView(R.id.rlNone)
    RelativeLayout rlNone;

    /**
     * Handed to the adapter once in initView and afterwards only changed in place, each change
     * followed by notifyDataSetChanged.
     */
    private List<OrderListBean.ListBean> data = new ArrayList<>();
    private OrderListAdapter adapter;
    /**
     * The page number starts at 1; each request asks for size items, which is 10.
     */
    private int page = 1;
    private int size = 10;

    @Override
    public void initView() {
        initTitle();
        srl.setOnRefreshListener(this);
        srl.setOnLoadMoreListener(this);
        rcvOrder.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderListAdapter(this, data);
        rcvOrder.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        initService(false);
    }

    private void initService(boolean isLoadMore) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberNo", CacheUtils.readFile("memberNo"));
        map.put("pageNum", page);
        map.put("pageSize", size);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        mPresenter.onOrderList(body, isLoadMore);
    }

    public void onOrderListCallBack(BaseResponse<OrderListBean> orderListBeanBaseResponse, boolean isLoadMore) {
        if (orderListBeanBaseResponse.getCode().equals("000")) {
            // Refresh replaces the whole list and is the only place the empty view is toggled, so
            // a load-more that returns nothing keeps the current list and empty-state view.
            if (!isLoadMore){
                srl.finishRefresh();
                data.clear();
                data.addAll(orderListBeanBaseResponse.getContent().getList());
                adapter.notifyDataSetChanged();
                if(data.size() == 0){
                    rlNone.setVisibility(View.VISIBLE);
                }else {
                    rlNone.setVisibility(View.GONE);
                }
            }else {
                srl.finishLoadMore();
                data.addAll(orderListBeanBaseResponse.getContent().getList());
                adapter.notifyDataSetChanged();
            }
        } else {
            if (!isLoadMore){
                srl.finishRefresh();
            }else {
                srl.finishLoadMore();
                // Undoes the increment made in onLoadMore so the next load-more asks for the same
                // page again; for example, with page 2 shown, load-more sets 3 and a failure
                // returns it to 2. A failed refresh keeps the existing data.
                page--;
            }
            ToastUtil.showToast(activity, orderListBeanBaseResponse.getDesc());
        }
    }

    /**
     * Uses the same title bar setup as the detail screen, with the title "我的订单" (my orders).
     */
    private void initTitle() {
        titleBar.setLeftImageResource(R.drawable.common_last);
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView textView = new TextView(activity);
        textView.setText("我的订单");
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.getPaint().setFakeBoldText(true);
        textView.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(textView);
        // 分割线颜色
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(true);
    }

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_order_new, null);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is incremented before the call because initService reads page when it builds
        // the body.
        page++;
        initService(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        initService(false);
    }
}
