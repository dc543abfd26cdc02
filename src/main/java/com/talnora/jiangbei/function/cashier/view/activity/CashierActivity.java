/*
 * Cashier screen that hosts the payment fragment. On resume it builds that fragment once from the
 * order details in the launching intent and pushes it into the content container. Both the system
 * back key and the title bar's back arrow open a quit dialog, and only the dialog's "down" result
 * finishes the activity. The title bar also shows a centred title and a customer service action
 * that opens a chat page in a portrait web view.
 */
package com.talnora.jiangbei.function.cashier.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.cashier.view.dialog.PaymentQuitDialog;
import com.talnora.jiangbei.function.cashier.view.fragment.PaymentFragment;
import com.talnora.jiangbei.function.webview.view.WebviewActivityPortrait;
import com.talnora.jiangbei.utils.Permission;
import com.talnora.jiangbei.utils.TitleBar;

public class CashierActivity extends BaseActivity {

    /**
     * Created on the first onResume and reused afterwards, so the intent extras are read only
     * once.
     */
    private PaymentFragment mCenterFg;

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.cashier_activity, null);
    }

    @Override
    public void initView() {
        initTitleBar();
        Permission.changeStatusBar(getResources().getColor(R.color.material_black_800), CashierActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The null check keeps one fragment instance across resumes; a later change to the intent
        // is not picked up.
        if (mCenterFg == null) {
            String orderId = getIntent().getStringExtra("orderNo");
            // A missing amount reads as 0.
            double orderamount = getIntent().getDoubleExtra("CashierCount", 0);
            String paymenttye = getIntent().getStringExtra("paymentOrderType");
            // The paymentOrderTime extra is stored in the fragment's arguments under
            // longOrderTime, so the fragment must read it by that key.
            String longOrderTime = getIntent().getStringExtra("paymentOrderTime");
            Bundle mBundle = new Bundle();
            mBundle.putString("orderNo", orderId);
            mBundle.putDouble("CashierCount", orderamount);
            mBundle.putString("paymentOrderType", paymenttye);
            mBundle.putString("longOrderTime", longOrderTime);
            mCenterFg = new PaymentFragment();
            mCenterFg.setArguments(mBundle);
        }
        // Runs on every resume, not only the first, and always with the same fragment instance.
        mFragmentSwitch.pushContentFragment(mCenterFg, R.id.rv_content);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the back key never closes the screen directly; the quit dialog's
        // result decides.
        PaymentQuitDialog dialog = new PaymentQuitDialog(activity, new PaymentQuitDialog.OnCallCustomerListener() {
            @Override
            public void onCallCustomer(String result) {
                switch (result) {
                    case "up":
                        break;
                    // Only "down" closes the cashier; "up" and any other result leave it open.
                    case "down":
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show();
    }

    @Override
    public void immersionTitleBar(){

    }

    private void initTitleBar() {
        titleBar.setLeftImageResource(R.drawable.common_last);
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.WHITE);
        // The back arrow repeats the quit-dialog logic of onBackPressed, so a change to the exit
        // rule must be made in both places.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentQuitDialog dialog = new PaymentQuitDialog(activity, new PaymentQuitDialog.OnCallCustomerListener() {
                    @Override
                    public void onCallCustomer(String result) {
                        switch (result) {
                            case "up":
                                break;
                            case "down":
                                finish();
                                break;
                            default:
                                break;
                        }
                    }
                });
                dialog.show();
            }
        });
        TextView tv = new TextView(activity);
        tv.setText("支付");
        tv.setTextSize(16f);
        tv.setTextColor(getResources().getColor(R.color.white));
        tv.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(tv);

        // Opens the customer service chat page in a portrait web view.
        titleBar.addAction(new TitleBar.ImageAction(R.drawable.bar_service) {
            @Override
            public void performAction(View view) {
                String url = "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID";
                WebviewActivityPortrait.onStartWebView(activity, url, 1, true);
            }
        });
        // The alpha is 00, so the divider is fully transparent and no line shows under the title
        // bar.
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(false);
    }
}
