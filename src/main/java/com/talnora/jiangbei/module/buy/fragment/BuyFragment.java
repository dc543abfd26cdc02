/*
 * Shows the price, term and invoice type for a membership purchase and starts checkout. initView
 * loads order and product values from the file cache into fields, and onResume reads those fields
 * to either show the cached order or ask the presenter for upgrade options for the cached product
 * number. The presenter's answer arrives in onUpgradeResponseCallBack, which overwrites the term,
 * gift days and amount on screen and in actualPaymentAmount. The buy button then sends that amount
 * and the cached order number to the cashier, or sends the user to bind a phone first.
 */
package com.talnora.jiangbei.module.buy.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.cashier.activity.CashierNewActivity;
import com.talnora.jiangbei.function.etc_bill.view.activity.ElecInvoiceActivity;
import com.talnora.jiangbei.function.personal_center.view.activity.WXBindPhoneActivity;
import com.talnora.jiangbei.function.upgrade_level.entity.onUpgradeResponse;
import com.talnora.jiangbei.function.webview.view.WebviewActivityPortrait;
import com.talnora.jiangbei.module.buy.model.BuyModel;
import com.talnora.jiangbei.module.buy.presenter.BuyPresenter;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressLint("ValidFragment")
public class BuyFragment extends BaseFragment<BuyPresenter, BuyModel> {

    @BindView(R.id.btn_buy)
    Button mBuy;

    @BindView(R.id.tv_year)
    TextView tv_year;

    @BindView(R.id.tv_day)
    TextView tv_day;

    @BindView(R.id.tv_bill)
    TextView tv_bill;

    @BindView(R.id.tv_count_pay)
    TextView tv_count_pay;

    @BindView(R.id.ll_etc_bill)
    LinearLayout etcBill;

    @BindView(R.id.tv_discounts)
    TextView tv_discounts;

    /**
     * Cached strings filled in initView; actualPaymentAmount and productSubNo may later be
     * replaced by the upgrade callback.
     */
    String memberNo, productNo, purchaseMethod, level, actualPaymentAmount,
            timeUnit, purchaseQuantity, orderNo, productSubNo, giftDays;

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.buy_fragment, null);
    }

    @Override
    protected void initView(View view) {
        memberNo = CacheUtils.readFile("memberNo");
        productNo = CacheUtils.readFile("productNo");
        purchaseMethod = CacheUtils.readFile("purchaseMethod");
        level = CacheUtils.readFile("level");
        actualPaymentAmount = CacheUtils.readFile("actualPaymentAmount");
        timeUnit = CacheUtils.readFile("timeUnit");
        purchaseQuantity = CacheUtils.readFile("purchaseQuantity");
        orderNo = CacheUtils.readFile("orderNo");
        giftDays = CacheUtils.readFile("giftDays");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Level "1" and any level at or above the cached product level both fetch upgrade options;
        // only a level below it shows the cached order.
        String memberLevel = CacheUtils.readFile("memberLevel");
        if ("1".equals(memberLevel)) {
            tv_discounts.setVisibility(View.GONE);
            Map<String, String> params = new HashMap<>();
            params.put("productNo", productNo);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
            mPresenter.onUpgradeLevel(requestBody);
        } else if (Integer.valueOf(memberLevel) < Integer.valueOf(level)) {
            tv_day.setVisibility(View.GONE);
            tv_count_pay.setText("¥" + actualPaymentAmount);
            tv_bill.setText("普通电子发票");
            // The timeUnit code "1", "2" or "3" picks year, month or day as the unit; e.g.
            // quantity "1" with code "2" shows "1月". Any other code leaves tv_year unchanged.
            switch (timeUnit) {
                case "1":
                    tv_year.setText(purchaseQuantity + "年");
                    break;
                case "2":
                    tv_year.setText(purchaseQuantity + "月");
                    break;
                case "3":
                    tv_year.setText(purchaseQuantity + "日");
                    break;
            }
            tv_discounts.setVisibility(View.VISIBLE);
        } else {
            tv_discounts.setVisibility(View.GONE);
            Map<String, String> params = new HashMap<>();
            params.put("productNo", productNo);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
            mPresenter.onUpgradeLevel(requestBody);
        }

    }

    /**
     * Reads only the entry at index 3 of the returned list, so the list must hold at least four
     * entries. The chosen sub-product number is also written to the cache under productSubNo, and
     * its sell price becomes the amount that buy() later charges.
     */
    public void onUpgradeResponseCallBack(BaseResponse<List<onUpgradeResponse>> content) {
        productSubNo = content.getContent().get(3).getProductSubNo();
        CacheUtils.writeFile("productSubNo", productSubNo);
        tv_year.setText(content.getContent().get(3).getQuantity() + "年");
        tv_day.setText("赠送" + content.getContent().get(3).getGiftDays() + "天会员日");
        tv_bill.setText("普通电子发票");
        actualPaymentAmount = content.getContent().get(3).getSellPrice();
        tv_count_pay.setText("¥" + actualPaymentAmount);
    }

    @OnClick(R.id.btn_buy)
    void buy() {
        // A null phone fails the first test ("".equals(null) is false) and is caught by the
        // second, so both missing and empty phones lead to phone binding.
        if ("".equals(CacheUtils.readFile("phone")) || CacheUtils.readFile("phone") == null) {
            Intent intent = new Intent(activity, WXBindPhoneActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(activity, CashierNewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderNo);
            // The amount string is parsed to a double here, so it must hold a plain number;
            // paymentOrderType is sent as the fixed string "2".
            bundle.putDouble("CashierCount", Double.parseDouble(actualPaymentAmount));
            bundle.putString("paymentOrderType", "2");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @OnClick(R.id.txt_agree)
    void txt_agree(){
        WebviewActivityPortrait.onStartWebView(activity,
                "https://agreement.example/dist/superAgree3.html");
    }

    @OnClick(R.id.ll_etc_bill)
    void etcBill() {
        Intent intent = new Intent(activity, ElecInvoiceActivity.class);
        startActivity(intent);
    }

}
