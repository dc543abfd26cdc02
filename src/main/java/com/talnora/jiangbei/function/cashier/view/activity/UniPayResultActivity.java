/*
 * Payment result screen. On creation it sends the payment order number from the intent to the
 * presenter as a JSON body. Once the sync result comes back, it shows UniPayResultFragment2 for
 * that order in the content layout. The response itself is not read, since only its arrival
 * triggers the fragment; on a failed sync the presenter shows a toast and no fragment is pushed.
 */
package com.talnora.jiangbei.function.cashier.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.cashier.entity.syncPayResultResponse;
import com.talnora.jiangbei.function.cashier.model.WXPayEntryModel;
import com.talnora.jiangbei.function.cashier.presenter.UniPayResultPresenter;
import com.talnora.jiangbei.function.cashier.view.fragment.UniPayResultFragment2;
import com.talnora.jiangbei.utils.Permission;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UniPayResultActivity extends BaseActivity<UniPayResultPresenter, WXPayEntryModel> {

    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    UniPayResultFragment2 fg2;

    /**
     * Read from the intent in initView; used both for the sync request and for the result
     * fragment.
     */
    String paymentOrderNo;
    String strOrderType;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.pay_result_fragment_2, null);
    }

    @Override
    public void initView() {
        Permission.changeStatusBar(getResources().getColor(R.color.material_light_white), UniPayResultActivity.this);
        paymentOrderNo = getIntent().getStringExtra("paymentOrderNo");
        strOrderType = getIntent().getStringExtra("strOrderType");
    }

    @Override
    public void immersionTitleBar(){
        super.immersionTitleBar();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The body is a one-key JSON object; for example, order number ABC becomes
        // {"paymentOrderNo":"ABC"}.
        Map<String, Object> map = new HashMap<>();
        map.put("paymentOrderNo", paymentOrderNo);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        mPresenter.onUniPaymentRequest(requestBody);
    }

    /**
     * The presenter calls this only on success. Each call creates and pushes a new fragment, so a
     * second result pushes another instance.
     */
    public void onUniPaymentResult(BaseResponse<syncPayResultResponse> response) {
        fg2 = new UniPayResultFragment2(paymentOrderNo);
        mFragmentSwitch.pushContentFragment(fg2, R.id.ll_content);
    }

    /**
     * Left empty, so this screen shows no progress indicator of its own.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
