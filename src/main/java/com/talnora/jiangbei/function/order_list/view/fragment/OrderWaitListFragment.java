/*
 * Shows a paged list of the member's orders with status "1", and offers cancel, pay and detail
 * actions on each row. initView creates the list and the adapter, reads the member number and
 * loads page 1. Replies from the presenter reach onRefreshOrderListview, which appends them to
 * order_list_wait and keeps at most one placeholder in content. Refresh, load-more and a confirmed
 * cancel all feed the same list through the same presenter call. Only the page number differs
 * between them.
 */
package com.talnora.jiangbei.function.order_list.view.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.cashier.activity.CashierNewActivity;
import com.talnora.jiangbei.function.order_detail.view.activity.OrderDetailsActivity;
import com.talnora.jiangbei.function.order_list.contract.Contract;
import com.talnora.jiangbei.function.order_list.model.response.OrderListResponse;
import com.talnora.jiangbei.function.order_list.model.response.OrderModel;
import com.talnora.jiangbei.function.order_list.model.response.SubOrderModel;
import com.talnora.jiangbei.function.order_list.presenter.OrderWaitListPresenter;
import com.talnora.jiangbei.function.order_list.view.adapter.OrderListAdapter;
import com.talnora.jiangbei.utils.ToastUtil;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//用于填充待付款界面
@SuppressLint("ValidFragment")
public class OrderWaitListFragment extends BaseFragment<OrderWaitListPresenter, OrderListResponse> implements Contract.IView, OnRefreshListener, OnLoadMoreListener {

    /**
     * These three views are assigned from the inflated layout by OrderWaitListFragment_ViewBinding
     * and set back to null by its unbind.
     */
    @BindView(R.id.order_wait_list_recycleview)
    RecyclerView mRecycleView;
    @BindView(R.id.order_wait_list_refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.ll_content)
    LinearLayout content;


    /**
     * Null until initView creates it, so every method that touches it needs initView to have run.
     * It backs the adapter, and click positions index into it.
     */
    public List<OrderModel> order_list_wait;

    /**
     * Page values are doubles. mTotalPages comes from the last successful reply, mCurrentPage is
     * the last requested page counting from 1, and mPageSize is 10 per request.
     */
    double mTotalPages;
    double mPageSize = 10;
    double mCurrentPage;


    String status = null;
    String memberNo;

    boolean isShow = false;


    public void setShow(boolean show) {
        isShow = show;
    }

    private static volatile OrderWaitListFragment instance; // 保证 instance 在所有线程中同步
    private OrderListAdapter adapter;
    /**
     * Its tag is read only when a reply leaves the list empty. A tag of "1" allows the
     * placeholder.
     */
    private TextView tvWaitPay;
    /**
     * The placeholder currently in content, or null when none is shown.
     */
    private View noDataView;

    public void setTvWaitPay(TextView tvWaitPay) {
        this.tvWaitPay = tvWaitPay;
    }

    /**
     * Double-checked locking on the volatile field returns the same fragment on every call.
     */
    public static OrderWaitListFragment getInstance() {
        if (instance == null) {
            synchronized (OrderWaitListFragment.class) {
                if (instance == null) {
                    instance = new OrderWaitListFragment();
                }
            }
        }
        return instance;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void immersionTitleBar() {

    }

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_order_wait_list_layout, null);
    }

    /**
     * The adapter must exist before a reply calls setList, and the list must exist before
     * waitPayOnClick clears it.
     */
    @Override
    protected void initView(View view) {

        onInitmRecycleAndAdapter();
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);
        order_list_wait = new ArrayList<>();
        memberNo = CacheUtils.readFile("memberNo");
        waitPayOnClick();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the status filter to "1" and restarts at page 1. The list is cleared so the reply
     * replaces the rows.
     */
    public void waitPayOnClick() {
        order_list_wait.clear();
        mCurrentPage = 1;
        status = "1";
        mPresenter.onGetOrderList(mCurrentPage, mPageSize, status, memberNo);

    }

    /**
     * On code "000" the page is appended. Any other code shows the description as a toast and
     * changes nothing.
     */
    @Override
    public void onRefreshOrderListview(OrderListResponse response) {

        if ("000".equals(response.getCode())) {
            mTotalPages = response.getContent().getPages();
            order_list_wait.addAll(response.getContent().getList());
            // Example: an empty reply with tag "1" adds the placeholder, but only if none is
            // shown. A later reply with 3 rows, or an empty one with another tag, takes the else
            // branch and removes it.
            if (order_list_wait.size() == 0 && "1".equals(tvWaitPay.getTag())) {
                order_list_wait.clear();
                if (noDataView == null) {
                    withDefaultGraph(content);
                }
            } else if (noDataView != null) {
                content.removeView(noDataView);
                noDataView = null;
            }
            adapter.setList(order_list_wait);
            adapter.notifyDataSetChanged();
        } else {

            ToastUtil.showToast(getActivity(), response.getDesc());
        }
    }

    private void onOrderCancel(String order) {
        mPresenter.onCancelOrder(order);
    }


    private void onInitmRecycleAndAdapter() {

        adapter = new OrderListAdapter(getActivity());
        mRecycleView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClickListener(new OrderListAdapter._OnItemClickListener() {
            @Override
            public void onItemClick(View v, int p, String event) {
                if (p == RecyclerView.NO_POSITION) {
                    return;
                }
                String cashCount = String.valueOf(order_list_wait.get(p).getOrderTotalAmount());
                String orderNumber = order_list_wait.get(p).getOrderNo();
                List<SubOrderModel> gNo = order_list_wait.get(p).getOrderSubInfos();
                gNo.get(0).getGoodsNo();
                Long orderCreateTime = order_list_wait.get(p).getCreateTime();
                // "cancel" asks for confirmation first. "buy" opens the cashier and finishes the
                // host activity. "order_detail" passes the order number only as an extra, without
                // writing it to the cache.
                switch (event) {
                    case "cancel":  // 取消订单
                        onOrderCancelDialog(v, orderNumber);
                        break;

                    case "buy":   // 支付
                        Intent intent = new Intent(getActivity(), CashierNewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderNo", orderNumber);  // 需要传递订单号
                        bundle.putDouble("CashierCount", Double.parseDouble(cashCount));
                        //付款（1）
                        bundle.putString("paymentOrderType", "1");
                        //创建订单的时间
                        bundle.putLong("paymentOrderTime", orderCreateTime);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        activity.finish();
                        break;

                    case "order_detail":
                        startActivity(new Intent(activity, OrderDetailsActivity.class).putExtra("tag", event).putExtra("orderNo", orderNumber));
                        break;
                }
            }
        });
    }

    /**
     * The negative button has no listener and only closes the dialog. Confirming sends the cancel
     * request, then reloads page 1 with status "1".
     */
    private void onOrderCancelDialog(View v, final String orderNo) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle("取消订单");
        dialog.setMessage("您确定要取消订单吗？");
        dialog.setNegativeButton("我再想想", null);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onOrderCancel(orderNo);
                order_list_wait.clear();
                waitPayOnClick();
            }
        });
        dialog.show();
    }

    /**
     * Either stops paging or asks for the next page, which is appended when its reply arrives.
     * finishLoadMore(1000) ends the spinner after 1000 ms whatever happens.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

        // Example: pages = 2 and page 2 loaded turns load-more off. onRefresh re-enables it.
        if (mCurrentPage >= mTotalPages) {
            refreshlayout.setEnableLoadMore(false);
        } else {

            mCurrentPage++;
            mPresenter.onGetOrderList(mCurrentPage, mPageSize, status, memberNo);
            refreshlayout.finishLoadMore(1000);
        }

    }

    /**
     * Empties the screen at once, turns load-more back on after onLoadMore may have disabled it,
     * and reloads page 1 with the status in effect.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {

        order_list_wait.clear();
        adapter.notifyDataSetChanged();
        mCurrentPage = 1;
        refreshlayout.setEnableLoadMore(true);
        mPresenter.onGetOrderList(mCurrentPage, mPageSize, status, memberNo);
        refreshlayout.finishRefresh(1000);

    }

    /**
     * Holds the window's attributes, which withDefaultGraph also uses as the placeholder's layout
     * params.
     */
    android.view.WindowManager.LayoutParams params;

    /**
     * Centers the host window and sets its attributes to MATCH_PARENT. It then inserts the
     * placeholder at index 0 of parent and records it, so onRefreshOrderListview neither adds a
     * second one nor loses track of it.
     */
    public void withDefaultGraph(ViewGroup parent) {

        Window window = getActivity().getWindow();

        window.setGravity(Gravity.CENTER);
        //得到窗口的属性

        params = window.getAttributes();
        //设置宽度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置高度
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        View view = View.inflate(getActivity(), R.layout.no_data_layout, null);
        parent.addView(view, 0, params);
        noDataView = view;
    }


    /**
     * Forgets the placeholder along with the old view hierarchy. When the view is rebuilt, the
     * null check then lets a placeholder be added to the new content.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        noDataView = null;
    }
}
