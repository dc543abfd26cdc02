/*
 * Shows the status of one payment order. initView reads paymentOrderNo from the Intent, sets up
 * the title and confirm button, and asks the presenter for the payment detail. onPayDetailBack
 * maps the returned payStatus to a status text and an image. The back key, the title's back arrow
 * and the confirm button all start V2OrderListActivity with backToMain 1 instead of just
 * finishing.
 */
package com.talnora.jiangbei.function.goods.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.goods.entity.PayResultBean;
import com.talnora.jiangbei.function.goods.model.PayResultModel;
import com.talnora.jiangbei.function.goods.presenter.PayResultPresenter;
import com.talnora.jiangbei.function.order_list_v2.activity.V2OrderListActivity;
import com.talnora.jiangbei.utils.TitleBar;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PayResultActivity extends BaseActivity<PayResultPresenter, PayResultModel> {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.ivBg)
    ImageView ivBg;

    /**
     * Holds the last payStatus received; it stays empty until a successful reply.
     */
    private String status = "";

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_pay_result, null);
    }

    @Override
    public void initView() {
        String paymentOrderNo = getIntent().getStringExtra("paymentOrderNo");
        initTitle();

        initListener();

        Map<String, Object> param = new HashMap<>();
        param.put("paymentOrderNo", paymentOrderNo);
        // The body is a JSON object holding only paymentOrderNo.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(param));
        mPresenter.onPayDetail(body);
    }

    /**
     * Only code "000" updates the screen. With any other code nothing changes, and no message is
     * shown.
     */
    public void onPayDetailBack(BaseResponse<PayResultBean> response) {
        if (response.getCode().equals("000")) {

            status = response.getContent().getPayStatus();

            // "1" and "8" use the success image; "0", "2", "3", "4", "5" and "9" use the other
            // drawable. A status outside these cases leaves both the text and the image as they
            // were.
            switch (status) {
                case "1":
                    tvStatus.setText("支付成功");
                    ivBg.setBackgroundResource(R.drawable.iv_discount_success);
                    break;

                case "2":
                    tvStatus.setText("支付失败");
                    ivBg.setBackgroundResource(R.drawable.icon_no_quan);
                    break;
                case "5":
                    tvStatus.setText("用户支付中");
                    ivBg.setBackgroundResource(R.drawable.icon_no_quan);
                    break;
                case "0":
                    tvStatus.setText("未支付");
                    ivBg.setBackgroundResource(R.drawable.icon_no_quan);
                    break;

                case "8":
                    tvStatus.setText("订单已回调 支付完成");
                    ivBg.setBackgroundResource(R.drawable.iv_discount_success);
                    break;

                case "9":
                    tvStatus.setText("已关闭");
                    ivBg.setBackgroundResource(R.drawable.icon_no_quan);
                    break;
                case "3":
                    tvStatus.setText("转入退款");
                    ivBg.setBackgroundResource(R.drawable.icon_no_quan);
                    break;

                case "4":
                    tvStatus.setText("已撤销");
                    ivBg.setBackgroundResource(R.drawable.icon_no_quan);
                    break;

            }

        }
    }

    /**
     * Back does not call super, so this screen stays open underneath, and the order list is
     * started on top of it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(activity, V2OrderListActivity.class);
        intent.putExtra("backToMain", 1);
        startActivity(intent);
    }
        /**
         * The confirm button opens the order list with the same extra as the back key.
         */
        private void initListener() {
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, V2OrderListActivity.class);
                    intent.putExtra("backToMain", 1);
                    startActivity(intent);
                }
            });
        }

        /**
         * Unlike the detail screen, the back arrow here does not finish; it opens the order list,
         * as onBackPressed does.
         */
        private void initTitle(){
            titleBar.setLeftImageResource(R.drawable.common_last);
            titleBar.setLeftText("");
            titleBar.setLeftTextColor(Color.WHITE);
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, V2OrderListActivity.class);
                    intent.putExtra("backToMain", 1);
                    startActivity(intent);
                }
            });

            TextView view = new TextView(activity);
            view.setText("支付结果");
            view.setTextSize(16);
            view.setTextColor(Color.parseColor("#ffffff"));
            view.getPaint().setFakeBoldText(true);
            view.setGravity(Gravity.CENTER);

            titleBar.setCustomTitle(view);

            titleBar.setDividerColor(Color.parseColor("#00000000"));

            titleBar.setImmersive(true);
        }
}
