/*
 * Shows a member-area card for purchase and starts payment for it. initView fills the name, price,
 * card image and a row of logo images from the "subModel" extra sent by MemberDetailsActivity.
 * Tapping pay asks the presenter for an exchange order for that area's number, using the phone
 * read from the cache. The presenter answers through resultData, which opens CashierNewActivity
 * only when the status is "1".
 */
package com.talnora.jiangbei.function.member_area.view.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.cashier.activity.CashierNewActivity;
import com.talnora.jiangbei.function.integral_mall.model.ExchangeDetailModel;
import com.talnora.jiangbei.function.member_area.contract.Contract;
import com.talnora.jiangbei.function.member_area.model.MemberSubModel;
import com.talnora.jiangbei.function.member_area.persenter.PurchaseMemberActivityPersenter;
import com.talnora.jiangbei.utils.weight.GlideCircleTransform;
import com.talnora.jiangbei.utils.weight.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

public class PurchaseMemberActivity extends BaseActivity<PurchaseMemberActivityPersenter, BaseModel> implements Contract.PurchaseIView {

    @BindView(R.id.rl_black)
    RelativeLayout rlBack;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_name_card)
    TextView tvNameCard;
    @BindView(R.id.iv_log)
    ImageView iv_log;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Set in initView, and onClickPay reads its area number from it.
     */
    private MemberSubModel subModel;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ac_purchase_member, null);
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            subModel = (MemberSubModel) getIntent().getSerializableExtra("subModel");
            tvProductName.setText(subModel.getSpecialAreaName());
            tvMoney.setText("￥ " + subModel.getPrice());
            tvNameCard.setText(subModel.getSpecialAreaName());
            Glide.with(this).load(subModel.getImg()).transform(new GlideRoundTransform(this)).into(iv_log);
            // Adds one ImageView per logo to ll_add, in list order. For example, three logos add
            // three views.
            for (int i = 0; i < subModel.getLogos().size(); i++) {
                ImageView imageView = new ImageView(this);
                Glide.with(this).load(subModel.getLogos().get(i)).transform(new GlideCircleTransform(this)).into(imageView);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // These sizes are raw pixels, not dp, so the logos' physical size changes with
                // screen density.
                params.width = 120;
                params.height = 120;
                imageView.setLayoutParams(params);
                ll_add.addView(imageView);
            }
        }
    }

    @OnClick(R.id.rl_black)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.tv_pay)
    void onClickPay() {
        // The first and third arguments are fixed values. The phone number is read from the file
        // cache under the key "phone".
        mPresenter.requestExchange("", subModel.getSpecialAreaNo(), "2", CacheUtils.readFile("phone"));
    }

    @Override
    public void resultData(ExchangeDetailModel model) {
        // "1".equals also handles a null status without throwing. Any other status leaves the
        // screen unchanged.
        if ("1".equals(model.getStatus())) {
            Intent intent = new Intent(this, CashierNewActivity.class);
            intent.putExtra("orderNo", model.getOrderNo());
            intent.putExtra("CashierCount", model.getPaymentAmount());
            intent.putExtra("paymentOrderTime", model.getCreateTime());
            // The cashier receives the order number, the amount, the creation time and a fixed
            // payment type of "1".
            intent.putExtra("paymentOrderType", "1");
            startActivity(intent);
        }
    }
}
