/*
 * Shows the outcome of one payment. When its view is set up, initView reads the payment order
 * number from the arguments and sends it through the presenter as a JSON body. onUniPaymentResult
 * takes the response and fills in the order number, both amounts, the payment-method icon and
 * label, and a status text. The order number from that response is kept in a field so that the
 * details button can open the order page for it. The back, homepage and details buttons each
 * finish the host activity, and the last two first start another activity.
 */
package com.talnora.jiangbei.function.cashier.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.cashier.contract.Contract;
import com.talnora.jiangbei.function.cashier.entity.syncPayResultResponse;
import com.talnora.jiangbei.function.cashier.model.WXPayEntryModel;
import com.talnora.jiangbei.function.cashier.presenter.UniPayResultFragmentPresenter2;
import com.talnora.jiangbei.function.main.activity.MainActivity;
import com.talnora.jiangbei.function.order_detail.view.activity.OrderDetailsActivity;
import com.talnora.jiangbei.utils.PAY_STATUS;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The payment order number arrives through the constructor, which also keeps it in the arguments,
 * so the fragment can be rebuilt through the no-argument constructor after a restore.
 */
@SuppressLint("ValidFragment")
public class UniPayResultFragment2 extends BaseFragment<UniPayResultFragmentPresenter2, WXPayEntryModel> implements View.OnClickListener, Contract.IView {

    private static final String TAG = "com.talnora.jiangbei.wxapi.WXPayEntryActivity";

    /**
     * Set in initView by findViewById; the binding class never touches this field, nor
     * payResultHome or payResultDetails.
     */
    ImageView payResultBack;

    @BindView(R.id.tv_pay_result_show)
    TextView payResultShow;

    @BindView(R.id.pay_result_order_no)
    TextView payResultOrderNo;

    @BindView(R.id.pay_result_count)
    TextView payResultCount;

    @BindView(R.id.pay_result_actual_count)
    TextView payResultActualCount;

    /**
     * Overwritten in initView from the arguments, so the request uses the arguments bundle, not
     * the value stored here by the constructor.
     */
    String paymentOrderNo;

    /**
     * Bound to the same id as payResultHome, so both fields point at the one homepage button.
     */
    @BindView(R.id.btn_pay_result_homepage)
    Button payResultOrigin;

    @BindView(R.id.btn_pay_result_details)
    Button payResultBuy;

    Button payResultHome;

    Button payResultDetails;

    /**
     * Filled only by onUniPaymentResult; until a response arrives it is null, and the details
     * button then passes null as the order number.
     */
    String orderNo;

    @BindView(R.id.iv_icon_pay_style)
    ImageView iconPayStyle;

    @BindView(R.id.tv_name_pay_style)
    TextView namePayStyle;

    public UniPayResultFragment2() {
    }

    @SuppressLint("ValidFragment")
    public UniPayResultFragment2(String paymentOrderNo) {
        this.paymentOrderNo = paymentOrderNo;
        Bundle args = new Bundle();
        args.putString("paymentOrderNo", paymentOrderNo);
        setArguments(args);
    }


    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so the root element's layout params are not resolved
        // against the container.
        return inflater.inflate(R.layout.pay_result, null);
    }

    @Override
    public void immersionTitleBar() {
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected void initView(View mView) {

        payResultBack = (ImageView) mView.findViewById(R.id.btn_pay_result_back);
        payResultBack.setOnClickListener(this);
        payResultHome = (Button) mView.findViewById(R.id.btn_pay_result_homepage);
        payResultHome.setOnClickListener(this);
        payResultDetails = (Button) mView.findViewById(R.id.btn_pay_result_details);
        payResultDetails.setOnClickListener(this);
        // Requires arguments to have been set; a fragment built with the no-argument constructor
        // and no arguments gets null from getArguments() here.
        paymentOrderNo = getArguments().getString("paymentOrderNo");

        // Builds a one-key JSON body, e.g. number P123 becomes {"paymentOrderNo":"P123"}, sent
        // with the application/json media type.
        Map<String, Object> payResultRequestMap = new HashMap<>();
        payResultRequestMap.put("paymentOrderNo", paymentOrderNo);
        RequestBody payResultRequestBody = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(payResultRequestMap));

        mPresenter.onUniPaymentResult(payResultRequestBody);
    }


    @Override
    public void onClick(View v) {
        // Every branch that leaves the screen finishes the host activity, so this result screen is
        // not left behind the next one.
        switch (v.getId()) {
            case R.id.btn_pay_result_back:
                activity.finish();
                break;

            case R.id.btn_pay_result_details:
                // Passes an empty tag together with the order number saved from the last response.
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("tag", "");
                bundle.putString("orderNo", orderNo);
                intent.putExtras(bundle);
                startActivity(intent);
                activity.finish();
                break;
            case R.id.btn_pay_result_homepage:
                startActivity(new Intent(getActivity(), MainActivity.class));
                activity.finish();
                break;

            default:
                break;
        }

    }

    /**
     * Expects a non-null content; a missing one throws here. The count field shows the total
     * amount, the actual-count field the actual amount.
     */
    @Override
    public void onUniPaymentResult(BaseResponse<syncPayResultResponse> response) {
        orderNo = response.getContent().getOrderNo();

        // The method is turned into a string so it can be matched against "1" and "2"; e.g. a
        // value of 2 becomes "2" and selects the second icon.
        String paymentMethod = String.valueOf(response.getContent().getPaymentMethod());
        payResultOrderNo.setText(orderNo);
        payResultActualCount.setText(String.valueOf(response.getContent().getActualAmount()));
        payResultCount.setText(String.valueOf(response.getContent().getTotalAmount()));

        Drawable drawable = null;
        getResources();
        // Only codes 1 and 2 set an icon; any other code leaves the image's background as the
        // layout set it.
        switch (paymentMethod) {


            case "1":
                drawable = activity.getResources().getDrawable(R.drawable.icon_alipay);
                iconPayStyle.setBackground(drawable);
                break;
            case "2":
                drawable = activity.getResources().getDrawable(R.drawable.icon_wxpay);
                iconPayStyle.setBackground(drawable);
                break;
            default:
                break;
        }
        // Code "1" picks the first label, and every other code picks the second, including codes
        // that set no icon.
        namePayStyle.setText("1".equals(paymentMethod) ? "支付宝" : "微信");
        // The raw status is mapped to a PAY_STATUS constant and each case sets the headline.
        // NOTPAY and USERPAYING share one text, and so do SUCCESS and CALLBACK. With no default
        // branch, a constant without a case leaves the text unchanged.
        PAY_STATUS paystate = PAY_STATUS.stateof(response.getContent().getPayStatus());
        switch (paystate) {
            case NOTPAY:
                payResultShow.setText("支付中");
                break;
            case SUCCESS:
                payResultShow.setText("支付成功");
                break;
            case PAYERROR:
                payResultShow.setText("支付失败");
                break;
            case REFUND:
                payResultShow.setText("退款中");
                break;
            case REVOKED:
                payResultShow.setText("已撤销");
                break;
            case USERPAYING:
                payResultShow.setText("支付中");
                break;
            case CALLBACK:
                payResultShow.setText("支付成功");
                break;
            case CLOSED:
                payResultShow.setText("订单已关闭");
                break;


        }
    }


}
