/*
 * Shows a paged list of all of the cached member's orders, with pull-to-refresh and load-more.
 * initView sets up the list and the refresh layout and reads the member number. orderAllOnClick
 * then asks the presenter for page 1 with an empty status. The reply arrives in
 * onRefreshOrderListview, which appends the page to order_list_all, puts a no-data placeholder
 * into content or takes it out, and hands the list to the adapter. Refresh and load-more resend
 * the same status and member number and change only the page counter, so every page lands in the
 * one shared list that item clicks also index into.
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
import com.talnora.jiangbei.function.order_list.presenter.OrderAllListPresenter;
import com.talnora.jiangbei.function.order_list.view.adapter.OrderListAdapter;
import com.talnora.jiangbei.utils.ToastUtil;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//用于填充全部订单界面
@SuppressLint("ValidFragment")
public class OrderAllListFragment extends BaseFragment<OrderAllListPresenter, OrderListResponse> implements Contract.IView, OnRefreshListener, OnLoadMoreListener {


    /**
     * These three views are assigned from the inflated layout by OrderAllListFragment_ViewBinding
     * and set back to null by its unbind.
     */
    @BindView(R.id.order_all_list_recycleview)
    RecyclerView mRecycleView;
    @BindView(R.id.order_all_list_refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.ll_content)
    LinearLayout content;


    /**
     * Holds the one fragment that getInstance hands out. Being volatile, other threads see it
     * fully built once it is non-null.
     */
    private static volatile OrderAllListFragment instance; // 保证 instance 在所有线程中同步
    private OrderListAdapter adapter;

    /**
     * Backs the adapter. It is cleared on the first load and on refresh, and each successful reply
     * appends to it. Click positions index into it, so it must match the rows the adapter shows.
     */
    public List<OrderModel> order_list_all = new ArrayList<>();
    /**
     * Page values are doubles. mTotalPages is the page count from the last successful reply,
     * mCurrentPage is the last requested page counting from 1, and mPageSize is the fixed 10 sent
     * with every request.
     */
    double mTotalPages;
    double mPageSize = 10;
    double mCurrentPage;

    /**
     * Status filter sent with each request. orderAllOnClick sets it to the empty string, and
     * refresh and load-more resend whatever it holds.
     */
    String status = null;
    String memberNo;

    /**
     * Its tag is read only when a successful reply leaves the list empty. Only a tag equal to the
     * string "1" brings up the placeholder.
     */
    private TextView tvCommoAll;

    public void setTvCommoAll(TextView tvCommoAll) {
        this.tvCommoAll = tvCommoAll;
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check inside it stops two threads from each creating one.
     */
    public static OrderAllListFragment getInstance() {
        if (instance == null) {
            synchronized (OrderAllListFragment.class) {
                if (instance == null) {
                    instance = new OrderAllListFragment();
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
        return inflater.inflate(R.layout.fragment_order_all_list_layout, null);
    }

    /**
     * The order matters. The adapter must exist before a reply calls setList, and memberNo must be
     * read before orderAllOnClick sends it.
     */
    @Override
    protected void initView(View view) {

        onInitmRecycleAndAdapter();
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);

        memberNo = CacheUtils.readFile("memberNo");

        orderAllOnClick();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Restarts from page 1. Clearing first makes the reply replace the shown rows instead of
     * adding to them.
     */
    public void orderAllOnClick() {
        order_list_all.clear();
        mCurrentPage = 1;
        status = "";
        mPresenter.onGetOrderList(mCurrentPage, mPageSize, status, memberNo);
    }

    /**
     * Code "000" counts as success. Any other code shows the reply's description as a toast and
     * leaves the list and page count unchanged.
     */
    @Override
    public void onRefreshOrderListview(OrderListResponse response) {

        if ("000".equals(response.getCode())) {
            // onLoadMore compares the current page with this value to decide whether to stop.
            mTotalPages = response.getContent().getPages();
            order_list_all.addAll(response.getContent().getList());

            if (noDataView != null) {
                content.removeView(noDataView);
                noDataView = null;
            }

            // Example: page 1 comes back with no rows and the tag is "1", so size is 0 and the
            // placeholder goes in at index 0 of content. With any other tag the empty list is
            // shown with no placeholder.
            if (order_list_all.size() == 0 && "1".equals(tvCommoAll.getTag())) {
                order_list_all.clear();
                // Any earlier placeholder was removed above, so at most one is shown.
                withDefaultGraph(content);
            }

            // The whole list is handed over again and every row is redrawn, not just the appended
            // ones.
            adapter.setList(order_list_all);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast(getActivity(), response.getDesc());
        }
    }


    private void onOrderCancel(String order) {
        mPresenter.onCancelOrder(order);
    }


    /**
     * Builds the adapter and a vertical list, and handles row events by the event string. Only
     * "buy" and "order_detail" act here, and a row with no adapter position is ignored.
     */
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
                // The total is turned into text here and parsed back with Double.parseDouble
                // below, so its text form must read as a number.
                String cashCount = String.valueOf(order_list_all.get(p).getOrderTotalAmount());
                String orderNumber = order_list_all.get(p).getOrderNo();
                Long orderCreateTime = order_list_all.get(p).getCreateTime();
                switch (event) {
                    case "buy": // 支付
                        // Opens the cashier with the order number, the amount, payment type "1"
                        // and the creation time, then finishes the host activity.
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
                        // The order number is written to the cache under "orderNo" and also passed
                        // as an extra, together with the event as "tag".
                        CacheUtils.writeFile("orderNo", orderNumber);
                        Intent orderDetails = new Intent(activity, OrderDetailsActivity.class);
                        Bundle mbundle = new Bundle();
                        mbundle.putString("tag", event);
                        mbundle.putString("orderNo", orderNumber);
                        orderDetails.putExtras(mbundle);
                        startActivity(orderDetails);


                        break;
                }
            }
        });
    }

    /**
     * The negative button has no listener, so it only closes the dialog. Confirming sends the
     * cancel request, then reloads page 1 with the empty status.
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
                order_list_all.clear();
                orderAllOnClick();
            }
        });
        dialog.show();
    }


    /**
     * Each call either stops paging or asks for the next page. That page is appended when its
     * reply arrives.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

        // Example: pages = 3 and page 3 loaded turns load-more off. onRefresh turns it
        // back on.
        if (mCurrentPage >= mTotalPages) {
            refreshlayout.setEnableLoadMore(false);
        } else {
            mCurrentPage++;
            mPresenter.onGetOrderList(mCurrentPage, mPageSize, status, memberNo);
            // Ends the loading spinner after a 1000 ms delay, whether or not the reply has
            // arrived.
            refreshlayout.finishLoadMore(1000);
        }
    }

    /**
     * Clearing and notifying at once empties the screen before the reply comes. Load-more is
     * turned back on because onLoadMore may have disabled it. The status in effect is kept.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {

        order_list_all.clear();
        adapter.notifyDataSetChanged();
        refreshlayout.setEnableLoadMore(true);
        mCurrentPage = 1;
        mPresenter.onGetOrderList(mCurrentPage, mPageSize, status, memberNo);
        refreshlayout.finishRefresh(1000);

    }

    /**
     * Holds the window's attributes, which withDefaultGraph also uses as the placeholder's layout
     * params.
     */
    android.view.WindowManager.LayoutParams params;

    private View noDataView;

    /**
     * Centers the host window and sets width and height to MATCH_PARENT on its attributes. It then
     * inflates the placeholder into index 0 of parent with those params and keeps it in
     * noDataView, so the next successful reply can remove it.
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
        noDataView = view;
        parent.addView(view, 0, params);
    }
}
