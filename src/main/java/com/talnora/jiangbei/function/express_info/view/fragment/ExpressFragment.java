/*
 * Shows a shipment's carrier, tracking number and tracking events for one order. initView reads
 * the order number from the arguments and sets up the list adapter. Each onResume posts the order
 * number as JSON through ExpressPresenter, and the response comes back to onExpressInfoCallBack to
 * fill the views. The copy view puts the displayed tracking number on the clipboard.
 */
package com.talnora.jiangbei.function.express_info.view.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.express_info.model.ExpressModel;
import com.talnora.jiangbei.function.express_info.presenter.ExpressPresenter;
import com.talnora.jiangbei.function.express_info.view.adapter.ExpressAdapter;
import com.talnora.jiangbei.function.order_detail.model.response.ExpressResponse;
import com.talnora.jiangbei.function.order_detail.model.response.OrderDetailResponse;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExpressFragment extends BaseFragment<ExpressPresenter, ExpressModel> {

    @BindView(R.id.list)
    RecyclerView recycler;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.no2)
    TextView trackingNo;
    @BindView(R.id.copy)
    TextView copy;

    ExpressAdapter adapter;

    OrderDetailResponse list = null;
    String orderNo = null;// 订单号

    @Override
    protected View getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.express_layout, null);
    }

    @Override
    protected void initView(View view) {
        // Requires an "orderNo" argument with a non-null value, because toString on a null value
        // throws NullPointerException.
        orderNo = getArguments().get("orderNo").toString();
        initAdapter();
    }

    private void initAdapter() {
        // A single span in the vertical direction makes this a plain one-column list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());// 设置Item增加、移除动画
        adapter = new ExpressAdapter(getActivity());
        recycler.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is sent again on every resume, so returning to this fragment refreshes the
        // tracking data. For example, orderNo "A1" becomes the body {"orderNo":"A1"}.
        Map<String, Object> data = new HashMap<>();
        data.put("orderNo", orderNo);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(data));
        mPresenter.onExpressInfo(requestBody);
    }

    @Override
    public void immersionTitleBar() {
    }

    @OnClick(R.id.copy)
    void copy() {
        // The branches split at HONEYCOMB. Newer SDKs use android.content.ClipboardManager and
        // older ones use android.text.ClipboardManager. Both copy the same text and show the same
        // toast.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk > Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(trackingNo.getText().toString());
            Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
        } else if (sdk <= Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard =
                    (android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(trackingNo.getText().toString());
            Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 展示物流信息的回调
     */
    public void onExpressInfoCallBack(BaseResponse<ExpressResponse> response) {
        // Views change only when the code is "000" and content is present. Any other code, for
        // example "001", leaves the carrier, number and list as they were.
        if ("000".equals(response.getCode()) && response.getContent() != null) {
            company.setText(response.getContent().getLogisticsCompany());
            trackingNo.setText(response.getContent().getTrackingNo());
            // When data is null, the carrier and tracking number are still updated, but the list
            // keeps whatever rows it already had.
            if (response.getContent() != null && response.getContent().getData() != null) {
                adapter.setList(response.getContent().getData());
                // setList does not notify observers, so this call is what makes the RecyclerView
                // redraw with the new entries.
                adapter.notifyDataSetChanged();
            }

        }
    }

}
