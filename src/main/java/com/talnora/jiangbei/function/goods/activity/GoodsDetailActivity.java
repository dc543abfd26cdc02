/*
 * Shows one product's detail page and starts a one-unit order for it. initView reads the title and
 * goods number from the launching Intent, builds the title bar and WebView, then asks the
 * presenter for the detail. onGoodsDetailBack fills the banner, name, prices, HTML description and
 * store row from that reply. Tapping buy goes to login, to a phone-binding dialog, or straight to
 * toSubmitOrder, and onOrderSubmitBack opens the cashier with the order figures. The cached
 * memberLevel value decides both whether the hint row is visible and which prices are shown.
 */
package com.talnora.jiangbei.function.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card.activity.CardOpenActivity;
import com.talnora.jiangbei.function.cashier.activity.CashierNewActivity;
import com.talnora.jiangbei.function.goods.entity.GoodsDetail;
import com.talnora.jiangbei.function.goods.entity.SubmitOrder;
import com.talnora.jiangbei.function.goods.model.GoodsDetailModel;
import com.talnora.jiangbei.function.goods.presenter.GoodsDetailPresenter;
import com.talnora.jiangbei.function.hoteletc.view.LoadingDialog;
import com.talnora.jiangbei.function.integral_mall.view.activity.SerchActivity;
import com.talnora.jiangbei.function.login.activity.LoginActivity;
import com.talnora.jiangbei.function.main.waitview.WaitViewController;
import com.talnora.jiangbei.function.personal_center.view.activity.WXBindPhoneActivity;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;
import com.talnora.jiangbei.utils.pop.BindDialogView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements the dialog's select callback so the phone-binding dialog created in initView can hand
 * control back to selectClick.
 */
public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter, GoodsDetailModel> implements BindDialogView.SelectClickListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.bannerGoods)
    Banner bannerGoods;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvBeforeMoney)
    TextView tvBeforeMoney;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.tvRealMoney)
    TextView tvRealMoney;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.ll_store)
    LinearLayout ll_store;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.llHint)
    LinearLayout llHint;
    @BindView(R.id.tvOpen)
    TextView tvOpen;


    /**
     * Both are set once in initView from the Intent extras "title" and "goodsNo". goodsNo is
     * reused by the detail request, the store search and the order body.
     */
    private String goodsTitle, goodsNo;
    /**
     * Sent as addressNo in every order body; nothing in this class changes it from 0.
     */
    private int addressNo = 0;
    /**
     * mDialog is the phone-binding prompt; dialog is the loading indicator that toSubmitOrder
     * shows and onOrderSubmitBack dismisses.
     */
    private BindDialogView mDialog;
    private LoadingDialog dialog;
    @BindView(R.id.scroll)
    NestedScrollView scroll;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_goods_detail, null);
    }

    @Override
    public void initView() {
        // The dialog receives this activity as its listener, so selectClick runs when its action
        // is chosen.
        mDialog = new BindDialogView(GoodsDetailActivity.this, 0.4, this, "请先绑定手机号");
        dialog = new LoadingDialog(activity);
        goodsTitle = getIntent().getStringExtra("title");
        goodsNo = getIntent().getStringExtra("goodsNo");
        // Member level "1" shows the hint row here and later switches onGoodsDetailBack to showing
        // the market price.
        if (CacheUtils.readFile("memberLevel").equals("1")) {
            llHint.setVisibility(View.VISIBLE);
        } else {
            llHint.setVisibility(View.GONE);
        }
        // initTitle must run after goodsTitle is read, because it copies that title into the
        // custom title view.
        initTitle();
        // Placeholder children cover the scroll view until onGoodsDetailBack removes them on a
        // successful reply; after a failed reply they stay.
        WaitViewController.from(scroll).renderChilds();

        // The WebView is configured before initService, so its settings are in place by the time
        // the description HTML arrives.
        initWebView();

        initService();

        initListener();
    }

    private void initListener() {
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is judged only by the cached string "true". Any other value sends the user
                // to LoginActivity without ordering.
                if (!"true".equals(CacheUtils.readFile("isLogin"))) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    String phone = CacheUtils.readFile("phone");

                    // An empty cached phone opens the binding prompt. The order then resumes from
                    // onActivityResult once a phone is cached.
                    if (phone.equals("")) {
                        mDialog.show();
                    } else {
                        toSubmitOrder(phone);
                    }
                }
            }
        });

        ll_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SerchActivity.class);
                // Passes the same goods number so the search screen works on this item.
                intent.putExtra("goodsNo",goodsNo);
                startActivity(intent);
            }
        });

        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the same login gate as the buy button, but a logged-in user goes to the
                // card-opening screen instead of ordering.
                if (!"true".equals(CacheUtils.readFile("isLogin"))) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, CardOpenActivity.class);
                    startActivity(intent);
                }
        }});
    }

    private void initWebView() {
        WebSettings webSettings = wb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBlockNetworkImage(false);
        // LOAD_NO_CACHE makes the description load its resources fresh each time instead of from
        // the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    private void initService() {
        Map<String, Object> param = new HashMap<>();
        param.put("goodsNo", goodsNo);
        // The body is a JSON object holding only goodsNo; for example goodsNo "G100" gives
        // {"goodsNo":"G100"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(param));


        mPresenter.onGoodsDetail(body);
    }


    /**
     * Receives the order-submit reply. The loading dialog is dismissed before the code check, so
     * it closes on both success and failure.
     */
    public void onOrderSubmitBack(BaseResponse<SubmitOrder> response) {
        dialog.dismiss();
        if (response.getCode().equals("000")) {
            Intent intent = new Intent(this, CashierNewActivity.class);
            intent.putExtra("orderNo", response.getContent().getOrderNo());
            intent.putExtra("CashierCount", response.getContent().getPaymentAmount());
            intent.putExtra("paymentOrderTime", response.getContent().getCreateTime());
            // paymentOrderType is always "1" for orders started from this screen.
            intent.putExtra("paymentOrderType", "1");
            startActivity(intent);
        } else {
            ToastUtil.showToast(activity, response.getDesc());
        }
    }

    /**
     * Receives the detail reply. Only code "000" fills the page; any other code just toasts the
     * reply's desc.
     */
    public void onGoodsDetailBack(BaseResponse<GoodsDetail> response) {
        if (response.getCode().equals("000")) {

            WaitViewController.from(scroll).removeChilds();

            initBanner(response);

            tvName.setText(response.getContent().getGoodsName());
            // For level "1" the divider is hidden and both price fields show the market price.
            // Otherwise tvBeforeMoney shows the market price and the other two show the price. For
            // example, market 99 and price 79 give "￥99", "￥79" and "￥79元".
            if (CacheUtils.readFile("memberLevel").equals("1")) {
                viewLine.setVisibility(View.GONE);
                tvMoney.setText("￥" + response.getContent().getMarketPrice());
                tvRealMoney.setText("￥" + response.getContent().getMarketPrice() + "元");
            } else {
                tvBeforeMoney.setText("￥" + response.getContent().getMarketPrice());
                tvMoney.setText("￥" + response.getContent().getPrice());
                tvRealMoney.setText("￥" + response.getContent().getPrice() + "元");
            }
            // A style header capping img width at 100% is prepended, so images in the instructions
            // HTML shrink to fit the WebView width.
            wb.loadDataWithBaseURL(null, "<head><style>img{max-width:100% !important;}</style></head>" + response.getContent().getInstructions(), "text/html", "UTF-8", null);

            // Only storeSwitch "1" shows the store row; any other value hides it.
            if (response.getContent().getStoreSwitch().equals("1")){
                ll_store.setVisibility(View.VISIBLE);
            }else {
                ll_store.setVisibility(View.GONE);
            }


        } else {
            ToastUtil.showToast(activity, response.getDesc());
        }
    }

    /**
     * Collects the goodsImg URL of each entry in goodsImgs, in order, and starts an auto-playing
     * banner that changes image every 5000 ms.
     */
    private void initBanner(BaseResponse<GoodsDetail> response) {
        List<String> listone = new ArrayList<>();
        for (int i = 0; i < response.getContent().getGoodsImgs().size(); i++) {
            listone.add(response.getContent().getGoodsImgs().get(i).getGoodsImg());
        }
        //设置样式
        bannerGoods.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        bannerGoods.setImageLoader(new GoodsDetailActivity.MyLoader());
        //设置图片网址或地址的集合
        bannerGoods.setImages(listone);
        //设置轮播的动画效果
        bannerGoods.setBannerAnimation(Transformer.Default);
        //设置轮播间隔时间
        bannerGoods.setDelayTime(5000);
        //设置是否为自动轮播
        bannerGoods.isAutoPlay(true);
        //设置指示器的位置
        bannerGoods.setIndicatorGravity(BannerConfig.CENTER)
                //必须最后调用的方法，启动轮播图。
                .start();
    }

    //图片轮播自定义的图片加载器
    private class MyLoader extends ImageLoader {
        /**
         * Casts each banner path to String and loads it with Glide. The same placeholder drawable
         * is shown while loading and on error.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).placeholder(R.drawable.icon_palce_picture).error(R.drawable.icon_palce_picture).into(imageView);
        }
    }


    /**
     * Runs when the binding dialog's action is taken. Request code 1 is the value onActivityResult
     * checks to resume the order.
     */
    @Override
    public void selectClick() {
        Intent intent = new Intent(getApplicationContext(), WXBindPhoneActivity.class);
        startActivityForResult(intent, 1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked; a return from the bind screen submits only when a phone
        // is cached at that moment.
        if (requestCode == 1) {
            String phone = CacheUtils.readFile("phone");
            if (!"".equals(phone)) {
                toSubmitOrder(phone);
            }
        }
    }

    /**
     * Shows the loading dialog and sends an order body through the presenter; the reply arrives in
     * onOrderSubmitBack. The body holds quantity 1, addressNo, goodsNo, the cached memberNo and
     * the given phone.
     */
    private void toSubmitOrder(String phome) {
        dialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("addressNo", addressNo);
        param.put("goodsNo", goodsNo);
        param.put("goodsQuantity", 1);
        param.put("memberNo", CacheUtils.readFile("memberNo"));
        param.put("phone", phome);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(param));
        mPresenter.orderSubmit(body);
    }

    /**
     * Sets a back arrow that finishes the activity, a centred white bold title showing goodsTitle,
     * and a fully transparent divider.
     */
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

        TextView view = new TextView(activity);
        view.setText(goodsTitle);
        view.setTextSize(16);
        view.setTextColor(Color.parseColor("#ffffff"));
        view.getPaint().setFakeBoldText(true);
        view.setGravity(Gravity.CENTER);

        titleBar.setCustomTitle(view);

        titleBar.setDividerColor(Color.parseColor("#00000000"));

        titleBar.setImmersive(true);
    }
}
