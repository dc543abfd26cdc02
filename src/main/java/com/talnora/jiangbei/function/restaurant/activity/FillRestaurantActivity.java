/*
 * Drives a one-item restaurant order form: it takes a unit price, starting quantity, item name and
 * ids from the launching Intent, lets the user change the quantity, and keeps both price labels at
 * unit price × quantity. Tapping the order row checks the booker name and an 11-character phone,
 * then uses cached login, phone and member-level values to pick the next screen. That is the login
 * screen, the bind-phone dialog, the card-open screen, or a JSON submit through the presenter.
 * onSunbmitInfoBack closes the loading dialog and on code "000" opens the cashier with the
 * returned order number. num and realPrice are shared by the click handlers, the submit body and
 * the cashier hand-off.
 */
package com.talnora.jiangbei.function.restaurant.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card.activity.CardOpenActivity;
import com.talnora.jiangbei.function.cashier.activity.CashierNewActivity;
import com.talnora.jiangbei.function.hoteletc.view.LoadingDialog;
import com.talnora.jiangbei.function.login.activity.LoginActivity;
import com.talnora.jiangbei.function.personal_center.view.activity.WXBindPhoneActivity;
import com.talnora.jiangbei.function.restaurant.entity.FillRestaurantBean;
import com.talnora.jiangbei.function.restaurant.model.FillRestaurantModel;
import com.talnora.jiangbei.function.restaurant.presenter.FillRestaurantPresenter;
import com.talnora.jiangbei.utils.Permission;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;
import com.talnora.jiangbei.utils.pop.BindDialogView;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 功能：填写订单
 */
public class FillRestaurantActivity extends BaseActivity<FillRestaurantPresenter, FillRestaurantModel> implements BindDialogView.SelectClickListener {
    @BindView(R.id.title_bar)
    TitleBar titleBar;//标题栏
    @BindView(R.id.tvName)
    TextView tvName;//套餐名
    @BindView(R.id.tvPrice)
    TextView tvPrice;//总价格
    @BindView(R.id.tvMoney)
    TextView tvMoney;//实付
    @BindView(R.id.ivJian)
    ImageView ivJian;//减号
    @BindView(R.id.tvNum)
    TextView tvNum;//数量
    @BindView(R.id.ivJia)
    ImageView ivJia;//加号
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.rlOrder)
    RelativeLayout rlOrder;

    /**
     * price is the unit price from the Intent; realPrice is always recomputed as price × num
     * through BigDecimal, so 0.1 × 3 gives 0.3 rather than the raw double product
     * 0.30000000000000004.
     */
    private double price, realPrice;
    /**
     * num defaults to 1, skuID and foodID to -1 when the extras are absent; these values go into
     * the submit body unchanged.
     */
    private int num, skuID,foodID;
    private String name;
    /**
     * mDialog receives this activity as its SelectClickListener, which leads to selectClick;
     * dialog is shown in toSubmitRestaurant and dismissed in onSunbmitInfoBack.
     */
    private BindDialogView mDialog;
    private LoadingDialog dialog;
    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_fill_restaurant, null);
    }

    @Override
    public void initView() {
        mDialog=new BindDialogView(this,0.4,this,"请先绑定手机号");
        dialog = new LoadingDialog(activity);
        price = getIntent().getDoubleExtra("skuPrice", 0);
        num = getIntent().getIntExtra("num", 1);
        skuID = getIntent().getIntExtra("skuID", -1);
        name = getIntent().getStringExtra("name");
        foodID=getIntent().getIntExtra("foodID",-1);
        // Example: skuPrice 12.5 and num 2 give realPrice 25.0, which initUi then writes into both
        // tvPrice and tvMoney.
        realPrice = BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(num)).doubleValue();
        initTitle();
        Permission.changeStatusBar(getResources().getColor(R.color.material_black_800), this);
        initUi();
        tvNum.setText(String.valueOf(num));
        // The minus icon has two states: icon_jian_one when num is 1 and icon_jian_more above
        // that.
        if (num > 1) {
            ivJian.setBackgroundResource(R.drawable.icon_jian_more);
        } else {
            ivJian.setBackgroundResource(R.drawable.icon_jian_one);
        }
        initListener();
    }

    private void initListener() {
        ivJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // num never drops below 1; at 1 the tap changes nothing but rewriting tvNum.
                if (num > 1) {
                    num--;
                    if (num == 1) {
                        ivJian.setBackgroundResource(R.drawable.icon_jian_one);
                    } else {
                        ivJian.setBackgroundResource(R.drawable.icon_jian_more);
                    }
                    // Recomputing from the unit price on every tap, instead of adding or
                    // subtracting price, keeps the total exact after many taps.
                    realPrice = BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(num)).doubleValue();
                    tvMoney.setText("￥ " + realPrice);
                    tvPrice.setText("￥ " + realPrice);
                }
                tvNum.setText(String.valueOf(num));
            }
        });
        ivJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no upper limit on the quantity; each tap adds one and refreshes the
                // total, the labels and the count.
                num += 1;
                if (num > 1) {
                    ivJian.setBackgroundResource(R.drawable.icon_jian_more);
                }
                realPrice = BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(num)).doubleValue();
                tvMoney.setText("￥" + realPrice);
                tvPrice.setText("￥ " + realPrice);
                tvNum.setText(String.valueOf(num));
            }
        });
        rlOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order and each failure shows its own toast: name not empty,
                // phone not empty, phone exactly 11 characters.
                if (!etName.getText().toString().equals("")) {
                    if (!etPhone.getText().toString().equals("")) {
                        if (etPhone.getText().toString().length() == 11) {
                            // A user who is not logged in is sent to LoginActivity and nothing is
                            // submitted; the order row must be tapped again afterwards.
                            if (!"true".equals(CacheUtils.readFile("isLogin"))) {
                                Intent intent = new Intent(activity, LoginActivity.class);
                                startActivity(intent);
                            } else {
                                // An empty cached phone opens the bind dialog first; memberLevel
                                // "1" goes to CardOpenActivity; only the remaining case submits.
                                if (CacheUtils.readFile("phone").equals("")){
                                    mDialog.show();
                                }else if (CacheUtils.readFile("memberLevel").equals("1")){
                                    Intent intent = new Intent(activity, CardOpenActivity.class);
                                    startActivity(intent);
                                }else {
                                    toSubmitRestaurant();
                                }
                            }
                        } else {
                            ToastUtil.showToast(FillRestaurantActivity.this.activity, "请输入正确的手机号码");
                        }
                    } else {
                        ToastUtil.showToast(FillRestaurantActivity.this.activity, "请填写联系电话");
                    }
                } else {
                    ToastUtil.showToast(FillRestaurantActivity.this.activity, "请填写预定人");
                }
            }
        });
    }

    /**
     * Shows the loading dialog, then builds the request from the current num and form text; the
     * name is trimmed and the phone is sent as typed.
     */
    private void toSubmitRestaurant() {
        dialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("foodID", foodID);
        map.put("memberNo", CacheUtils.readFile("memberNo"));
        map.put("customerName", etName.getText().toString().trim());
        map.put("mobile", etPhone.getText().toString());
        map.put("skuID", skuID);
        map.put("skusNumber", num);
        // Gson turns the map into a JSON object whose keys are the map keys, sent with media type
        // application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        mPresenter.onSunbmitInfo(body);
    }

    private void initUi() {
        tvName.setText(name);
        tvPrice.setText("￥" + realPrice);
        tvMoney.setText("￥" + realPrice);
    }

    /**
     * The back arrow finishes the activity; the centred white bold title replaces the default one,
     * and the divider is made fully transparent.
     */
    private void initTitle() {
        titleBar.setLeftImageResource(R.drawable.common_last);
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView centerText = new TextView(activity);
        centerText.setText("填写订单");
        centerText.setTextSize(16);
        centerText.setTextColor(Color.parseColor("#ffffff"));
        centerText.getPaint().setFakeBoldText(true);
        centerText.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(centerText);
        titleBar.setDividerColor(Color.parseColor("#00000000"));
    }

    /**
     * The loading dialog is closed on both outcomes. CashierCount is the local realPrice at the
     * time of the response, not a server amount, and paymentOrderType is fixed at "4". Any code
     * other than "000" shows the response's desc as a toast.
     */
    public void onSunbmitInfoBack(BaseResponse<FillRestaurantBean> response) {
        dialog.dismiss();
        if (response.getCode().equals("000")) {
            Intent in=new Intent(activity, CashierNewActivity.class);
            Bundle bundle=new Bundle();
            bundle.putString("orderNo",response.getContent().getOrderNo());
            bundle.putDouble("CashierCount",realPrice);
            bundle.putString("paymentOrderType","4");
            in.putExtras(bundle);
            startActivity(in);
        } else {
            ToastUtil.showToast(activity, response.getDesc());
        }
    }

    /**
     * Runs from the bind-phone dialog: memberLevel "1" opens CardOpenActivity; otherwise
     * WXBindPhoneActivity starts with request code 11, which onActivityResult waits for.
     */
    @Override
    public void selectClick() {
        if (CacheUtils.readFile("memberLevel").equals("1")){
            Intent intent = new Intent(activity, CardOpenActivity.class);
            startActivity(intent);
        }else{
            Intent intent=new Intent(getApplicationContext(),WXBindPhoneActivity.class);
            startActivityForResult(intent,11);
        }
    }
    /**
     * The 11 here must match the request code used in selectClick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from request 11 submits the order only if a phone is now cached; resultCode
        // and data are not checked.
        if (requestCode==11 && !CacheUtils.readFile("phone").equals("")) toSubmitRestaurant();
    }
}
