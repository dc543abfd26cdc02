/*
 * Shows a membership purchase screen with two plans, year and month, and places an order for the
 * selected one. Tapping a plan restyles both panels, sets the shown price and stores the plan code
 * in label. Buy checks the cached phone. If the phone is empty, it opens a bind dialog, whose
 * selectClick starts the phone-bind screen with request code 1. onActivityResult then places the
 * same order once a phone is cached. onEarnCardLevelBack opens the cashier on success, or shows
 * the server message.
 */
package com.talnora.jiangbei.function.card.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card.entity.CardLevelBean;
import com.talnora.jiangbei.function.card.model.CardChoiceModel;
import com.talnora.jiangbei.function.card.presenter.CardChoicePresenter;
import com.talnora.jiangbei.function.cashier.activity.CashierNewActivity;
import com.talnora.jiangbei.function.personal_center.view.activity.WXBindPhoneActivity;
import com.talnora.jiangbei.function.webview.view.WebviewActivityPortrait;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;
import com.talnora.jiangbei.utils.pop.BindDialogView;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/*
*选择会员
* */
public class CardChoiceActivity extends BaseActivity<CardChoicePresenter, CardChoiceModel> implements BindDialogView.SelectClickListener{
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rlYear)
    RelativeLayout rlYear;
    @BindView(R.id.rlMonth)
    RelativeLayout rlMonth;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.llWeb)
    LinearLayout llWeb;
    @BindView(R.id.tv01)
    TextView tv01;
    @BindView(R.id.tv02)
    TextView tv02;
    @BindView(R.id.tv05)
    TextView tv05;
    @BindView(R.id.tv06)
    TextView tv06;
    @BindView(R.id.tvMoney)
    TextView tvMoney;

    /**
     * Holds the productSubNo sent with the order. It starts at the year code, and the year click
     * listener also sets it, so an order placed before any tap uses the year plan.
     */
    private String label = "MP002002";
    private BindDialogView mDialog ;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_card_choice, null);
    }

    @Override
    public void initView() {
        // The dialog is built once and reused. Passing this as the listener routes its confirm
        // action to selectClick.
        mDialog  = new BindDialogView(CardChoiceActivity.this, 0.4, this,"请先绑定手机号");

        initTitle();
        initListener();
    }

    private void initListener() {
        rlYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the year panel as selected and greys out the month panel. The price text
                // and label below must change together, or the shown price would not match the
                // ordered plan.
                rlYear.setBackground(getResources().getDrawable(R.drawable.shape_black_6px));
                tv01.setTextColor(Color.parseColor("#ffd5b68d"));
                tv02.setTextColor(Color.parseColor("#ffffff"));

                rlMonth.setBackground(getResources().getDrawable(R.drawable.shape_gray_d3));
                tv05.setTextColor(Color.parseColor("#ff545454"));
                tv06.setTextColor(Color.parseColor("#ff545454"));

                // The price here is display text only. The server gets only label, and the amount
                // to pay comes back in the order response.
                tvMoney.setText("\u00a5 199");
                label = "MP002002";
            }
        });

        rlMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the year handler for the month plan.
                rlMonth.setBackground(getResources().getDrawable(R.drawable.shape_black_6px));
                tv05.setTextColor(Color.parseColor("#ffd5b68d"));
                tv06.setTextColor(Color.parseColor("#ffffff"));

                rlYear.setBackground(getResources().getDrawable(R.drawable.shape_gray_d3));
                tv01.setTextColor(Color.parseColor("#ff545454"));
                tv02.setTextColor(Color.parseColor("#ff545454"));

                tvMoney.setText("¥ 39");
                label = "MP002001";
            }
        });

        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty cached phone means no bound number. The user must bind one before
                // ordering.
                if (CacheUtils.readFile("phone").equals("")){
                    mDialog.show();
                }else{
                    // The order body sends the member number from cache, the fixed product
                    // "MP002", the selected plan code and purchase method "1". The same map is
                    // rebuilt in onActivityResult, so the two must be kept in step.
                    Map<String, Object> params = new HashMap<>();
                    params.put("memberNo", CacheUtils.readFile("memberNo"));
                    params.put("productNo", "MP002");
                    params.put("productSubNo", label);
                    params.put("purchaseMethod", "1");
                    // The map is serialised with Gson and sent as an application/json request
                    // body.
                    final RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
                    mPresenter.onEarnCardLevel(body);
                }
            }
        });

        llWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebviewActivityPortrait.onStartWebView(activity,
                        "https://agree.cardservice.example/agreement/dist/superAgree3.html");
            }
        });
    }

    /**
     * Code "000" means the order succeeded. The returned order number and actual payment amount
     * are passed on to the cashier screen.
     */
    public void onEarnCardLevelBack(BaseResponse<CardLevelBean> response){
        if (response.getCode().equals("000")){
            Intent intent = new Intent(activity, CashierNewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("orderNo",response.getContent().getOrderNo());
            bundle.putDouble("CashierCount",response.getContent().getActualPaymentAmount());
            // Sends the fixed payment order type "2" to the cashier screen with this order.
            bundle.putString("paymentOrderType","2");
            intent.putExtras(bundle);
            startActivity(intent);
        }else{
            ToastUtil.showToast(activity,response.getDesc());
        }
    }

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

        TextView tv = new TextView(activity);
        tv.setText("会员支付");
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#ffffff"));
        TextPaint tp = tv.getPaint();
        tp.setFakeBoldText(true);
        tv.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(tv);
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        // Immersive mode lets the title bar extend under the status bar, matching the transparent
        // divider set above.
        titleBar.setImmersive(true);
    }

    @Override
    public void selectClick() {
        Intent intent = new Intent(getApplicationContext(), WXBindPhoneActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 places the order after returning from the bind screen. resultCode is not
        // checked; the request is sent only if a phone is now cached.
        switch (requestCode){
            case 1:
                if (CacheUtils.readFile("phone").equals("")) break;
                Map<String, Object> params = new HashMap<>();
                params.put("memberNo", CacheUtils.readFile("memberNo"));
                params.put("productNo", "MP002");
                params.put("productSubNo", label);
                params.put("purchaseMethod", "1");
                final RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
                mPresenter.onEarnCardLevel(body);
                break;
        }
    }
}
