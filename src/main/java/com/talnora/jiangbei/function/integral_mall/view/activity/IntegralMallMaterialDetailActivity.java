/*
 * Shows one physical integral-mall item together with the user's default delivery address, and
 * turns a purchase into an order. initView loads the detail by the "goodsNo" extra, and onResume
 * reloads the default address each time the screen returns. getIntegralDetail sets the banner,
 * description, price and button label, while onUpDefaultData keeps the address in mDetail and
 * isMority. onViewClicked requires an address, then either commits an order directly or shows a
 * confirmation dialog. Payment continues on the cashier screen, opened from gotoPayment or
 * resultData.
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
import com.talnora.jiangbei.function.integral_mall.persernter.IntegralMallMaterialDetailPersernter;
import com.talnora.jiangbei.function.message.activity.MessageActivity;
import com.talnora.jiangbei.function.personal_center.view.activity.WXBindPhoneActivity;
import com.talnora.jiangbei.utils.Permission;
import com.talnora.jiangbei.utils.StringUtils;
import com.talnora.jiangbei.utils.ToastUtil;
import com.talnora.jiangbei.utils.pop.IntegralDialogView;
import com.talnora.jiangbei.utils.pop.SignOutDialogView;
import com.bumptech.glide.Glide;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;

public class IntegralMallMaterialDetailActivity extends BaseActivity<IntegralMallMaterialDetailPersernter,BaseModel>
        implements SignOutDialogView.SelectClickListener, Contract.DetailIView, IntegralDialogView.SelectClickListener {
    @BindView(R.id.tvRedeem)
    TextView tvRedeem;
    @BindView(R.id.iv_image)
    Banner banner;

    @BindView(R.id.tv_money)
    TextView tvMoney;//商品费用
    @BindView(R.id.pl_fcontent)
    LinearLayout plFcontent;//服务卡详细信息
    @BindView(R.id.rl_black)
    RelativeLayout rlBlack;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    private  ArrayList<String> titles ;
    private String goodsNo;
   @BindView(R.id.wb)
   WebView wb;
    @BindView(R.id.tv_product_icon)
    TextView productIcon;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * True only while an address from onUpDefaultData is shown; it gates the buy button and picks
     * the address screen in onClickStore.
     */
    private boolean isMority = false;
    /**
     * Last non-null default address; its addressNo and contact number go into orders and
     * exchanges.
     */
    private AddressDetail mDetail;
    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fg_integarl_material,null);
    }
    @Override
    public void initView() {
         /*get intent 获取选中商品的goodsNO*/
        goodsNo = getIntent().getStringExtra("goodsNo");
        Permission.changeStatusBar(getResources().getColor(R.color.material_light_white), this);
        integralDialog  = new IntegralDialogView(this,0.8,this);
        titles = new ArrayList<>();
        titles.add("af");
        titles.add("af");
        // wb is this layout's only description view, set up once before any load.
        WebSettings settings = wb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBlockNetworkImage(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mPresenter.requstDetailData(goodsNo);

    }


    /**
     * getDefaultData runs on every resume, so the address is fetched again after returning from
     * AddAddressActivity or ReceivingAddressActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getDefaultData();
    }

    @Override
    public void getIntegralDetail(ProductDetailBO bo) {
         updataImage(bo);
        // The dialog message carries the cost, for example 确认花200积分兑换该商品吗? for 200 points; until
        // this runs, the confirm path of onViewClicked does nothing.
        mDialog = new SignOutDialogView(this,0.4, this,"确认花"+bo.getIntegral()+"积分兑换该商品吗?");
        goodsNo = bo.getGoodsNo();
        showMaterialData(bo);
        // This check runs before the price branch, so a priced item shows 立即购买 even when the
        // cached points fall short, while a points-only item keeps 积分不足.
        if(StringUtils.isEmptyZero(CacheUtils.readFile("integralValue")) < StringUtils.isEmptyZero(bo.getIntegral())){
            tvRedeem.setText("积分不足");
        }

       // Integer.valueOf needs integral to be a decimal integer string. A cost of 0 points hides
       // the points icon and shows only the cash price, so price "30" gives ￥30. Otherwise the
       // icon shows, and the text is either the points alone (price empty or zero) or the points
       // plus a small +￥price, with the button relabelled 立即购买.
       if(Integer.valueOf(bo.getIntegral())==0){
           productIcon.setVisibility(View.GONE);
           tvMoney.setText("￥"+bo.getPrice());
       }else{
           productIcon.setVisibility(View.VISIBLE);
           if(StringUtils.isEmptyOrZero(bo.getPrice())){
               tvMoney.setText(bo.getIntegral());
           }else{
               tvRedeem.setText("立即购买");
               tvMoney.setText(Html.fromHtml(bo.getIntegral()+"  <font color='black' size='1'><small>+￥"+bo.getPrice()+"</small></font>"));
           }
       }


    }

    private void showMaterialData(ProductDetailBO bo) {
        wb.loadDataWithBaseURL(null, bo.getInstructions(), "text/html", "UTF-8", null);
    }
    @OnClick(R.id.rl_black)
     void onClickBlack(){
        finish();
    }

    /**
     * One banner page per goods image, in the order returned, auto-playing every 3000 ms with
     * centred circle indicators.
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


    /**
     * Each path is a String from setImages; Glide loads it into the page's ImageView.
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
     * Listener callback that opens the message screen.
     */
    @Override
    public void OnClick() {
        Intent intent = new Intent(this, MessageActivity.class);
        startActivity(intent);
    }

    /**
     * Status "5" or "2" shows the points dialog if it is not already showing; any other status
     * opens the cashier with the order number, amount, creation time and type "1".
     */
    @Override
    public void resultData(ExchangeDetailModel model) {
        if("5".equals(model.getStatus())||"2".equals(model.getStatus())){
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
     * A null detail leaves the previous mDetail in place, clears isMority and asks for an address
     * again. The address text puts contact and phone on the first line and province, city, county
     * and town on the second.
     */
    @Override
    public void onUpDefaultData(AddressDetail detail) {
        if(detail == null){
            isMority=false;
            tvAddress.setText("请添加收货地址");
            return;
        }
        mDetail = detail;
        isMority=true;
        tvAddress.setText(detail.getContacts()+" "+detail.getContactInformation()+"\n"+detail.getProvinceName()+" "+detail.getCityName()+" "+detail.getCountyName()+" "+detail.getTownName());
    }

    /**
     * Opens the cashier for the given order, with the same extras that resultData sends.
     */
    @Override
    public void gotoPayment(OrderDetailModel model) {
        Intent intent = new Intent(this, CashierNewActivity.class);
        intent.putExtra("orderNo",model.getOrderNo());
        intent.putExtra("CashierCount",model.getPaymentAmount());
        intent.putExtra("paymentOrderTime",model.getCreateTime());
        intent.putExtra("paymentOrderType","1");
        startActivity(intent);
    }

    private SignOutDialogView mDialog;
    @OnClick(R.id.tvRedeem)
    public void onViewClicked() {
        // Nothing proceeds without an address, so every later use of mDetail in this method
        // follows the isMority check.
        if(!isMority){
            ToastUtil.showToast(this,"请添加收货地址");
            return;
        }
        // For 立即购买 or 积分不足 the order is committed directly with the address contact number. An
        // address with no contact number sends the user to the bind-phone screen with request code
        // 1, and onActivityResult then commits with the cached phone.
        if("立即购买".equals(tvRedeem.getText().toString()) || "积分不足".equals((tvRedeem.getText().toString()))){
            if(mDetail.getContactInformation()==null|| "".equals(mDetail.getContactInformation())){
                Intent intent = new Intent(IntegralMallMaterialDetailActivity.this,WXBindPhoneActivity.class);
                startActivityForResult(intent,1);
                return;
            }
            mPresenter.commitOrder(mDetail.getAddressNo(),goodsNo,"1",mDetail.getContactInformation());
            return;
        }

        if(mDialog == null){
            return;
        }
        // Any other label shows the confirmation dialog, with its 取消 and 确认 labels applied on each
        // click.
        if(!mDialog.isShowing()){
            mDialog.show();
        }
        mDialog.setClean("取消");
        mDialog.setConfirm("确认");

    }

    /**
     * Points dialog built in initView and shown from resultData.
     */
    private IntegralDialogView integralDialog;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mDetail is non-null here, because the bind screen is reached only after the isMority
        // check. The cached phone stands in for the address contact number; with none bound, no
        // order is made.
        if(requestCode==1 && !TextUtils.isEmpty(CacheUtils.readFile("phone"))){
            mPresenter.commitOrder(mDetail.getAddressNo(),goodsNo,"1",CacheUtils.readFile("phone"));
        }
    }

    @Override
    public void selectClick() {

            // Sends an exchange with the address number, goodsNo, "1" and the address contact
            // number. mDetail is set here because the dialog opens only after the isMority check.
            mPresenter.requestExchange(mDetail.getAddressNo(),goodsNo,"1",mDetail.getContactInformation());


    }

   /**
    * With an address, this opens ReceivingAddressActivity; without one, AddAddressActivity. Either
    * way, onResume reloads the default address on return.
    */
   @OnClick(R.id.ll_store)
   void onClickStore(){
       if(isMority){
           Intent intent = new Intent(this, ReceivingAddressActivity.class);
           startActivity(intent);
       }else{
           Intent intent = new Intent(this, AddAddressActivity.class);
           startActivity(intent);
       }
   }



}
