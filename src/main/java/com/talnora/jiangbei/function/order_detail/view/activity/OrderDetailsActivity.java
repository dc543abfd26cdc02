/*
 * Activity that shows one order's details. initView takes the order number and tag from the
 * launching intent. Each onResume then asks the presenter for the details, and the presenter calls
 * back onRefrershOrderDetails. That callback fills the text views from the order and its first
 * detail line, then sets the status label and the buy-again button. For goods type "2" it also
 * embeds an ExpressSimpleFragment, seeded with the same ContentModel, in the order_group_info
 * container. The click handlers leave the screen, reopen the integral mall or open a
 * customer-service web page.
 */
package com.talnora.jiangbei.function.order_detail.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.integral_mall.view.activity.IntegralMallActivity;
import com.talnora.jiangbei.function.order_detail.contract.Contract;
import com.talnora.jiangbei.function.order_detail.model.OrderDetailModel;
import com.talnora.jiangbei.function.order_detail.model.response.ContentModel;
import com.talnora.jiangbei.function.order_detail.model.response.SubOrderModel;
import com.talnora.jiangbei.function.order_detail.presenter.OrderDetailsPresenter;
import com.talnora.jiangbei.function.order_detail.view.fragment.ExpressSimpleFragment;
import com.talnora.jiangbei.function.webview.view.WebviewActivityPortrait;
import com.talnora.jiangbei.utils.DateUtil;
import com.talnora.jiangbei.utils.Permission;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.joooonho.SelectableRoundedImageView;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/***
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter,OrderDetailModel> implements Contract.IView {

    @BindView(R.id.tv_product_name)
    TextView tvTitleName;
    @BindView(R.id.tv_product_number)
    TextView tv_product_number;
    @BindView(R.id.tv_order_details_paytxt)
    TextView paytxt;
    @BindView(R.id.tv_detail_points)
    TextView points;
    @BindView(R.id.tv_item_count_money)
    TextView tvCountMoney2;
    @BindView(R.id.order_detail_id)
    TextView tvDetailId;
    @BindView(R.id.order_detail_time)
    TextView tvDetailTime;
    @BindView(R.id.btn_buy)
    Button btn_buy;
    @BindView(R.id.tv_order_state)
    TextView tvState;
    @BindView(R.id.order_pay_style)
    TextView order_pay_style;
    @BindView(R.id.tv_detail_count_money)
    TextView tvCountMoney1;
    @BindView(R.id.tv_item_count_point)
    TextView tvCountPoints;
    @BindView(R.id.detail_image_icon)
    SelectableRoundedImageView detailImage;

    @BindView(R.id.lin_count_down_timer)
    RelativeLayout linCountDownTimer;

    @BindView(R.id.lin_goto_customer)
    LinearLayout linGotoCustomer;

    @BindView(R.id.tv_oeder_details_cashier_number)
    TextView cashierNumber;  //分销单号
    @BindView(R.id.ll_show_surplus_time)
    LinearLayout llSurplusTime;  //订单剩余时间区域

    @BindView(R.id.ll_order_detail)
    PercentRelativeLayout   lin;

    @BindView(R.id.order_group_info)
    FrameLayout order_group_info;
    @BindView(R.id.call_custom)
    ImageView call_custom;

    /**
     * Holds "0" until a render replaces it with the order's paymentAmount; mPoints follows the
     * same pattern with the integral amount.
     */
    private String mCountMoney="0"; //默认金额
    private String goodsNo =null; //商品Id

    /**
     * Creation time of the first detail line, as returned by the server, and formatted through
     * DateUtil for display.
     */
    private Long mDetailTime =null; //订单时间
    private String mPoints="0";
    /**
     * Raw status string from the server; OrderDetailStatus maps it to a label and the button's
     * visibility.
     */
    private String mState; //订单状态位

    private String  orderType;

    // 订单编号
    private String  orderNo ;

    // 订单业务标识
    private String  orderTag ;

    private String paymentMethod;
    private String goodsType;

    /**
     * Rebuilt on every refresh whose goods type is "2"; it stays null otherwise.
     */
    ExpressSimpleFragment  express =null;
    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }
    @Override
    public void immersionTitleBar() {

    }

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fg_order_layout,null);
    }

    @Override
    public void initView() {
        // Both extras must be present for either to be stored. With only "tag" set, orderNo stays
        // null and onResume sends no request.
        if(getIntent().getStringExtra("tag")!=null) {
            if(getIntent().getStringExtra("orderNo")!=null){
                orderTag = getIntent().getStringExtra("tag");
                orderNo = getIntent().getStringExtra("orderNo");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //改变状态栏文字颜色
        Permission.changeStatusBar(getResources().getColor(R.color.material_light_white),this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Without an order number no request is made, so the screen keeps its layout defaults.
        if(orderNo!=null){

            if(orderNo!=null){
                // Builds a one-key JSON body; for example, an orderNo of "A1" serializes to
                // {"orderNo":"A1"}.
                Map<String, Object> map = new HashMap<>();
                map.put("orderNo", orderNo);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
                // Issued on every resume, so returning from another screen reloads the details.
                mPresenter.onGetOrderDetails(requestBody);
            }
        }
    }

    @OnClick(R.id.iv_order_details_Back)
    void canceOnClick(){
        mFragmentSwitch.popupTopFragmentController(this);
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity directly instead of relying on the default back handling.
        finish();
    }

    @Override
    public void onRefrershOrderDetails(BaseResponse<ContentModel> contentModelBaseResponse) {
        // Both steps read getOrderDetails().get(0), so an empty detail list throws
        // IndexOutOfBoundsException before anything is shown.
        orderDetailsRender(contentModelBaseResponse);
        addExpressIntoDetails(contentModelBaseResponse);
    }

    private void addExpressIntoDetails(BaseResponse<ContentModel> contentModelBaseResponse) {
        // Only the first detail line's goods type decides. "1" hides the container, "2" shows it
        // and adds the fragment, and any other value leaves the visibility as it was. A null type
        // makes the switch throw NullPointerException.
        goodsType = contentModelBaseResponse.getContent().getOrderDetails().get(0).getGoodsType();
        switch (goodsType){
            case "1": //虚拟
                order_group_info.setVisibility(View.GONE);
                break;
            case "2":
                order_group_info.setVisibility(View.VISIBLE);

                Bundle bundle = new Bundle();
                // The whole ContentModel is handed over as a Serializable under "order_detail",
                // which the fragment reads back from its arguments.
                bundle.putSerializable("order_detail",contentModelBaseResponse.getContent());
                express = new ExpressSimpleFragment();
                express.setArguments(bundle);

                // A new fragment instance is pushed into the order_group_info container each time
                // the details are refreshed.
                mFragmentSwitch.pushContentFragment(express, R.id.order_group_info);

                break;

        }
    }

    /***
     * 创建UI界面
     *
     * @param body
     */
    private void orderDetailsRender(BaseResponse<ContentModel> body) {
        mState =body.getContent().getStatus();
        mDetailTime =body.getContent().getOrderDetails().get(0).getCreateTime();
        String detailTime = DateUtil.getTimestampToString(mDetailTime);
        // This local shadows the field, so the displayed number is the one the server returned
        // rather than the intent extra.
        String  orderNo =body.getContent().getOrderNo();
        mCountMoney = body.getContent().getPaymentAmount();
        mPoints = body.getContent().getPaymentIntegralAmount();
        paymentMethod = body.getContent().getPaymentMethod();

        goodsNo = body.getContent().getOrderDetails().get(0).getGoodsNo();
        String goodsImgUrl = body.getContent().getOrderDetails().get(0).getGoodsImgUrl();
        String goodsName = body.getContent().getOrderDetails().get(0).getGoodsName();
        String goodsQuantity =body.getContent().getOrderDetails().get(0).getGoodsQuantity();


        tvTitleName.setText(goodsName);
        // The quantity gets a leading "X"; for example, a quantity of "2" displays as "X2".
        tv_product_number.setText("X"+goodsQuantity);
        // The same amount fills two views, and the points value is likewise shown twice below.
        tvCountMoney1.setText(mCountMoney);
        tvCountMoney2.setText(mCountMoney);
        tvDetailId.setText(orderNo);
        tvDetailTime.setText(detailTime);
        points.setText(mPoints);
        tvCountPoints.setText(mPoints);

        // Only codes "1" and "2" have a payment label; any other code leaves the view's existing
        // text. A null method throws NullPointerException.
        switch (paymentMethod) {
            case "1":
                order_pay_style.setText("支付宝支付");
                break;
            case "2":
                order_pay_style.setText("微信支付");
                break;
        }


        // Both listener callbacks return false, so Glide keeps its default handling and puts the
        // loaded bitmap, or the failure state, into the image view.
        Glide.with(this).load(goodsImgUrl).asBitmap().listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String s, Target<Bitmap> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {

                return false;
            }
        }).into( detailImage);
        //设置圆角
        detailImage.setCornerRadiiDP(10,10,10,10);

        // Status is applied last, after all the fields it does not touch have been filled.
        OrderDetailStatus(mState,body);
    }

    //*订单状态显示*

    private void OrderDetailStatus(String state,BaseResponse<ContentModel> body) {
        // The buy-again button is visible only for "2" (paid) and "5" (completed). A code missing
        // from the list, such as "6", leaves both the label and the button as they were.
        switch (state){
            case "0": tvState.setText("新订单");btn_buy.setVisibility(View.GONE);break;
            case "1": tvState.setText("待支付");btn_buy.setVisibility(View.GONE);break;
            case "2": tvState.setText("支付成功");btn_buy.setVisibility(View.VISIBLE);break;
            case "3": tvState.setText("支付失败");btn_buy.setVisibility(View.GONE);break;
            case "4": tvState.setText("处理失败");btn_buy.setVisibility(View.GONE);break;
            case "5": tvState.setText("已完成");btn_buy.setVisibility(View.VISIBLE);break;
            case "7": tvState.setText("待收货");btn_buy.setVisibility(View.GONE);break;
            case "8":tvState.setText("已发货");btn_buy.setVisibility(View.GONE);break;
            case "9": tvState.setText("订单关闭");btn_buy.setVisibility(View.GONE);break;
        }
    }

    @OnClick(R.id.btn_buy)
    void onBtnDetailBuyAgain(){
        // Opens the integral mall and finishes this screen, so pressing back from the mall does
        // not return here.
        Intent intent= new Intent(this, IntegralMallActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * 返回到上一个页面
     */
    @OnClick(R.id.iv_order_details_Back)
    void onBack(){
        finish();
    }

    @OnClick(R.id.call_custom)
    void onCallCustom(){
        String url = "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID";
        // Opens the customer-service chat URL in the portrait web view; the 1 and true arguments
        // are passed through unchanged.
        WebviewActivityPortrait.onStartWebView(OrderDetailsActivity.this, url, 1, true);
    }

    @OnClick(R.id.lin_goto_customer)
    void onGotoCustomer(){ }


    @SuppressLint("LongLogTag")
    @Override
    public void setOrderDetailTime(String response) {

    }
}
