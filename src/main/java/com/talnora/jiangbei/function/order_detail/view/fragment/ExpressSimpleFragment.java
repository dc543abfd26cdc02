/*
 * Shows a delivery summary for one order and fetches its latest tracking entry. initView reads the
 * order from the fragment arguments under "order_detail". Each onResume fills in the creation
 * time, recipient and address, and sends a JSON request built from the order number to the
 * presenter. onExpressInfoCallBack writes the first tracking entry into tv_express_address.
 * Tapping prl2 opens ExpressActivity with the same order number. expressInfo and
 * intoExpressActivity both dereference orderDetail, so they rely on initView having run first.
 */
package com.talnora.jiangbei.function.order_detail.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.express_info.view.activity.ExpressActivity;
import com.talnora.jiangbei.function.order_detail.model.ExpressSimpleModel;
import com.talnora.jiangbei.function.order_detail.model.response.ContentModel;
import com.talnora.jiangbei.function.order_detail.model.response.ExpressResponse;
import com.talnora.jiangbei.function.order_detail.presenter.ExpressSimplePresenter;
import com.talnora.jiangbei.utils.DateUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExpressSimpleFragment extends BaseFragment<ExpressSimplePresenter, ExpressSimpleModel> {
    /**
     * Stays null until initView reads the arguments.
     */
    ContentModel orderDetail = null;
    @BindView(R.id.tv_express_address)
    TextView tv_express_address;
    @BindView(R.id.tv_express_address2)
    TextView tv_express_address2;
    @BindView(R.id.tv_express_man)
    TextView tv_express_man;
    @BindView(R.id.tv_express_time)
    TextView tv_express_time;
    /**
     * The creation time of the first order line; it is set and read only inside expressInfo.
     */
    Long time = null;

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        // With a null parent, the root view's layout_ attributes are not applied from container.
        return inflater.inflate(R.layout.express_simple_layout, null);
    }

    @Override
    protected void initView(View view) {
        // The arguments must be non-null and hold a ContentModel under "order_detail", otherwise
        // the call or the cast throws.
        orderDetail = (ContentModel) getArguments().getSerializable("order_detail");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the tracking request is sent again each time the fragment comes
        // back to the front.
        expressInfo(orderDetail);
    }

    @OnClick(R.id.prl2)
    void intoExpressActivity() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // ExpressActivity gets the order number under the key "orderNo".
        bundle.putString("orderNo", orderDetail.getOrderNo());
        intent.putExtras(bundle);
        intent.setClass(activity, ExpressActivity.class);
        startActivity(intent);
    }

    //物流
    private void expressInfo(ContentModel orderDetail) {
        // The order needs at least one detail line, because get(0) throws on an empty list.
        time = orderDetail.getOrderDetails().get(0).getCreateTime();
        String data = DateUtil.getTimestampToString(time);
        tv_express_time.setText(data);
        // For order number A1 the body becomes {"orderNo":"A1"}, sent with the application/json
        // media type.
        Map map = new HashMap();
        String orderNo = orderDetail.getOrderNo();
        map.put("orderNo", orderNo);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        mPresenter.onExpressInfo(requestBody);
        // The recipient and the phone are separated by four spaces.
        tv_express_man.setText(orderDetail.getConsignee() + "    " + orderDetail.getPhone());
        // Example: province P, city null, county C, town T and street R give "P  C T R", with two
        // spaces where the city would be.
        String provinceName = orderDetail.getProvinceName() == null ? "" : orderDetail.getProvinceName();
        String cityName = orderDetail.getCityName() == null ? "" : orderDetail.getCityName();
        String countyName = orderDetail.getCountyName() == null ? "" : orderDetail.getCountyName();
        String townName = orderDetail.getTownName() == null ? "" : orderDetail.getTownName();
        String receivingAddress = orderDetail.getReceivingAddress() == null ? "" : orderDetail.getReceivingAddress();
        // The parts are joined with single spaces. An unset part is written as an empty
        // string.
        String address = provinceName + " " + cityName + " " + countyName + " " + townName + " " + receivingAddress;
        tv_express_address2.setText(address);
    }

    @Override
    public void immersionTitleBar() {

    }

    //物流信息返回
    public void onExpressInfoCallBack(BaseResponse<ExpressResponse> response) {
        // Only code "000" counts as success; any other code, or a missing or empty data list,
        // leaves the label's text unchanged.
        if (("000").equals(response.getCode())) {
            if (response.getContent() != null && response.getContent().getData() != null
                    && !response.getContent().getData().isEmpty()) {
                // Only the first tracking entry in the data list is shown.
                String context = response.getContent().getData().get(0).getContext();
                tv_express_address.setText(context);
            }
        }
    }

}
