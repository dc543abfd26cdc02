/*
 * Shows one integral-mall item, fetched by the "goodsNo" intent extra, and lets the user redeem or
 * buy it. initView sets up the service-card web view and asks the presenter for the detail.
 * getIntegralDetail then fills the banner, picks the service-card or physical-goods section, and
 * sets the price text and the redeem button label. The button label is shared state: onViewClicked
 * reads it to choose between a direct exchange request and a confirmation dialog. The presenter's
 * exchange result arrives in resultData, which either shows a points dialog or opens the cashier
 * screen.
 */
package com.talnora.jiangbei.function.integral_mall.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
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
import com.talnora.jiangbei.function.integral_mall.contract.Contract;
import com.talnora.jiangbei.function.integral_mall.model.AddressDetail;
import com.talnora.jiangbei.function.integral_mall.model.ExchangeDetailModel;
import com.talnora.jiangbei.function.integral_mall.model.OrderDetailModel;
import com.talnora.jiangbei.function.integral_mall.model.ProductDetailBO;
import com.talnora.jiangbei.function.integral_mall.persernter.IntegralMallDetailPersernter;
import com.talnora.jiangbei.function.message.activity.MessageActivity;
import com.talnora.jiangbei.function.personal_center.view.activity.WXBindPhoneActivity;
import com.talnora.jiangbei.function.webview.view.WebviewActivityPortrait;
import com.talnora.jiangbei.utils.Permission;
import com.talnora.jiangbei.utils.StringUtils;
import com.talnora.jiangbei.utils.pop.IntegralDialogView;
import com.talnora.jiangbei.utils.pop.SignOutDialogView;
import com.bumptech.glide.Glide;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;

/**
 * Implements both dialog listener interfaces so the confirm and points dialogs call back into this
 * screen, and the detail view contract so the presenter can deliver its results here.
 */
public class IntegralMallDetailActivity extends BaseActivity<IntegralMallDetailPersernter,BaseModel>
        implements SignOutDialogView.SelectClickListener, Contract.DetailIView, IntegralDialogView.SelectClickListener {
    @BindView(R.id.tvRedeem)
    TextView tvRedeem;
    @BindView(R.id.iv_image)
    Banner banner;
    @BindView(R.id.rl_content)
    LinearLayout rlContent;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;//服务卡商品名字
    @BindView(R.id.tv_fyx)
    TextView tvFyx;//商品月销量
    @BindView(R.id.tv_money)
    TextView tvMoney;//商品费用
    @BindView(R.id.pl_fcontent)
    LinearLayout plFcontent;//服务卡详细信息
    @BindView(R.id.tv_product)
    TextView tvProduct;//实物商品名字
    @BindView(R.id.tv_yx)
    TextView tvYx;//实物商品月销量
    @BindView(R.id.rl_black)
    RelativeLayout rlBlack;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    private  ArrayList<String> titles ;
    /**
     * Starts as the intent extra and is replaced by the detail's own goodsNo once it loads; every
     * exchange request and the store screen use the current value.
     */
    private String goodsNo;
    @BindView(R.id.wb)
    WebView wb;

    @BindView(R.id.wba)
    WebView wba;


    @BindView(R.id.vi_erji)
    ImageView viErji;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fg_integarl,null);
    }

    @Override
    public void initView() {
        /*get intent 获取选中商品的goodsNO*/
        Permission.changeStatusBar(getResources().getColor(R.color.material_light_white), this);
        goodsNo = getIntent().getStringExtra("goodsNo");
        integralDialog  = new IntegralDialogView(this,0.8,this);
        titles = new ArrayList<>();
        titles.add("af");
        titles.add("af");
        // Only wb, the service-card view, is set up here; wba gets the same settings in
        // showMaterialData, just before its first load.
        WebSettings settings = wb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBlockNetworkImage(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The reply arrives later through getIntegralDetail; until then mDialog is null and the
        // button keeps its initial text.
        mPresenter.requstDetailData(goodsNo);

    }
    @Override
    public void getIntegralDetail(ProductDetailBO bo) {
         updataImage(bo);
        // The dialog is rebuilt for each detail so its message carries the cost. For example,
        // integral "200" gives "确认花200积分兑换该商品吗?". onViewClicked ignores the confirm path until
        // this has run.
        mDialog = new SignOutDialogView(this,0.4, this,"确认花"+bo.getIntegral()+"积分兑换该商品吗?");

        goodsNo = bo.getGoodsNo();
        // Goods type "1" shows the service-card section (plFcontent with wb); any other value
        // shows the physical-goods section (rlContent with wba). getGoodsType must be non-null for
        // equals to be called.
        if(bo.getGoodsType().equals("1")){
            rlContent.setVisibility(View.GONE);
            plFcontent.setVisibility(View.VISIBLE);
            showFictitiousDataView(bo);
        }else{
            rlContent.setVisibility(View.VISIBLE);
            plFcontent.setVisibility(View.GONE);
            showMaterialData(bo);
        }
        // Compares the points cached under "integralValue" with the item's cost, both read through
        // StringUtils.isEmptyZero.
        if(StringUtils.isEmptyZero(CacheUtils.readFile("integralValue")) < StringUtils.isEmptyZero(bo.getIntegral())){
            tvRedeem.setText("积分不足");
        }

        // With no price (empty or zero per isEmptyOrZero) the cost is points only, for example
        // "200". Otherwise the label becomes 立即购买 (buy now) and the money text is the points plus
        // a small black price, so integral "200" and price "15" render as 200 followed by +￥15.
        if(StringUtils.isEmptyOrZero(bo.getPrice())){
            tvMoney.setText(bo.getIntegral());
        }else{
            tvRedeem.setText("立即购买");
            tvMoney.setText(Html.fromHtml(bo.getIntegral()+"  <font color='black' size='1'><small>+￥"+bo.getPrice()+"</small></font>"));
        }
        // The check runs again after the price branch so that 积分不足 (not enough points) overrides
        // 立即购买; with 100 points cached and a cost of 200, a priced item still ends up labelled
        // 积分不足.
        if(StringUtils.isEmptyZero(CacheUtils.readFile("integralValue")) < StringUtils.isEmptyZero(bo.getIntegral())){
            tvRedeem.setText("积分不足");
        }
    }

    /**
     * Fills the physical-goods section: description HTML into wba, and the name and monthly sales
     * into their text views.
     */
    private void showMaterialData(ProductDetailBO bo) {
        WebSettings settings = wba.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBlockNetworkImage(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The instructions are an inline HTML string, not a URL. The MIME type and charset are
        // passed apart, so the data is read as text.
        wba.loadDataWithBaseURL(null, bo.getInstructions(), "text/html", "UTF-8", null);
        tvProduct.setText(bo.getGoodsName());
        tvYx.setText("月销量"+bo.getSales());
    }

    /**
     * Fills the service-card section; wb was configured in initView. It sets tvMoney to the points
     * alone, which getIntegralDetail may overwrite right after with the priced form.
     */
    private void showFictitiousDataView(ProductDetailBO bo) {
        tvProductName.setText(bo.getGoodsName());
        tvFyx.setText("月销量"+bo.getSales());
        wb.loadDataWithBaseURL(null, bo.getInstructions(), "text/html", "UTF-8", null);
        tvMoney.setText(bo.getIntegral());
    }

    /**
     * The banner gets one page per goods image, in the order returned.
     */
    private void updataImage(ProductDetailBO bo) {
        ArrayList<String> list = new ArrayList<>();
        for(int i=0;i<bo.getGoodsImgs().size();i++){
            list.add(bo.getGoodsImgs().get(i).getGoodsImg());
        }
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置图片集合
        banner.setImages(list);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(titles);
        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //设置是否自动轮播
        banner.isAutoPlay(true);
        //设置指示器的位置，小点点，左中右。
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }
    @OnClick(R.id.rl_black)
    void balckOnClick(){
        finish();
    }
    /**
     * Opens a fixed URL in WebviewActivityPortrait; what the 1 and true arguments do is decided by
     * that class.
     */
    @OnClick(R.id.vi_erji)
    void callPhoneOnClick(){
        String url = "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID";
        WebviewActivityPortrait.onStartWebView(activity, url, 1, true);

    }



    /**
     * Banner image loader: each path is one of the strings passed to setImages, so the cast to
     * String holds, and Glide loads it into the page's ImageView.
     */
    private   class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context)
                    .load((String) path)
                    .into(imageView);
        }
    }

    /**
     * Dialog listener callback that opens the message screen.
     */
    @Override
    public void OnClick() {
        Intent intent = new Intent(this, MessageActivity.class);
        startActivity(intent);
    }

    /**
     * Handles the presenter's exchange result. Status "5" shows the points dialog, unless it is
     * already showing; any other status opens the cashier with the order number, payment amount,
     * creation time and payment order type "1".
     */
    @Override
    public void resultData(ExchangeDetailModel model) {
        if("5".equals(model.getStatus())){
            if(!integralDialog.isShowing()){
                integralDialog.show();
            }
        }else{
            Intent intent = new Intent(this, CashierNewActivity.class);
            intent.putExtra("orderNo",model.getOrderNo());
            intent.putExtra("CashierCount",model.getPaymentAmount());
            intent.putExtra("paymentOrderTime",model.getCreateTime());
            intent.putExtra("paymentOrderType","1");
            startActivity(intent);
        }
    }

    /**
     * The address and payment callbacks of the shared contract have no work to do on this screen.
     */
    @Override
    public void onUpDefaultData(AddressDetail detail) {

    }

    @Override
    public void gotoPayment(OrderDetailModel model) {

    }

    private SignOutDialogView mDialog;
    @OnClick(R.id.tvRedeem)
    public void onViewClicked() {
        // The button label picks the path. After 立即购买 or 积分不足 the exchange is sent at once,
        // without confirmation, but only when a phone is cached; with no phone the bind-phone
        // screen opens with request code 1, and onActivityResult retries. Any other label goes
        // through the confirmation dialog mDialog.
        if("立即购买".equals(tvRedeem.getText().toString()) || "积分不足".equals((tvRedeem.getText().toString()))){
            String phone = CacheUtils.readFile("phone");
            if(phone==null|| "".equals(phone)){
                Intent intent = new Intent(IntegralMallDetailActivity.this,WXBindPhoneActivity.class);
                startActivityForResult(intent,1);
                return;
            }
            mPresenter.requestExchange(goodsNo,"","","1");
            return;
        }

        if(mDialog == null){
            return;
        }
        if(!mDialog.isShowing()){
            mDialog.show();
        }
        // The 取消 and 确认 (cancel and confirm) labels are applied on every click, after show.
        mDialog.setClean("取消");
        mDialog.setConfirm("确认");

    }

    /**
     * Points dialog built once in initView and shown from resultData.
     */
    private IntegralDialogView integralDialog;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The exchange is retried when the bind screen returns with a phone cached.
        if(requestCode==1 && !TextUtils.isEmpty(CacheUtils.readFile("phone"))){
            mPresenter.requestExchange(goodsNo,"","","1");
        }
    }

    /**
     * Listener callback; sends the same exchange request as the direct path: goodsNo, two empty
     * strings and "1".
     */
    @Override
    public void selectClick() {

            mPresenter.requestExchange(goodsNo,"","","1");


    }
    /**
     * Opens SerchActivity for the current goodsNo.
     */
    @OnClick(R.id.ll_store)
    void onClickStore(){
        Intent intent = new Intent(this, SerchActivity.class);
        intent.putExtra("goodsNo",goodsNo);
        startActivity(intent);
    }

}
