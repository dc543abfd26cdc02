/*
 * Shows one points-mall product and lets the user redeem it. initView sets up the wb WebView and
 * asks the presenter for the detail of goodsNo. The reply arrives in getIntegralDetail, which
 * fills the image banner, picks one of two content blocks by goods type, builds the confirm dialog
 * and relabels the redeem button when the cached points balance is below the price. A redeem tap
 * shows that dialog, and its confirm callback selectClick sends the exchange request. resultData
 * shows a result dialog, and a store tap opens SerchActivity with the goods number taken from the
 * reply.
 */
package com.talnora.jiangbei.function.integral_mall.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.integral_mall.contract.Contract;
import com.talnora.jiangbei.function.integral_mall.model.AddressDetail;
import com.talnora.jiangbei.function.integral_mall.model.ExchangeDetailModel;
import com.talnora.jiangbei.function.integral_mall.model.OrderDetailModel;
import com.talnora.jiangbei.function.integral_mall.model.ProductDetailBO;
import com.talnora.jiangbei.function.integral_mall.persernter.IntegralMallDetailPersernter;
import com.talnora.jiangbei.function.integral_mall.view.activity.IntegralMallActivity;
import com.talnora.jiangbei.function.integral_mall.view.activity.SerchActivity;
import com.talnora.jiangbei.utils.StringUtils;
import com.talnora.jiangbei.utils.pop.IntegralDialogView;
import com.talnora.jiangbei.utils.pop.SignOutDialogView;
import com.bumptech.glide.Glide;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class IntegralMallDetailFragment extends BaseFragment<IntegralMallDetailPersernter, BaseModel> implements SignOutDialogView.SelectClickListener, Contract.DetailIView {
    /**
     * Two fixed entries handed to the banner as titles; they only matter for a banner style that
     * draws titles.
     */
    private ArrayList<String> titles;
    /**
     * Set once by the constructor and used for both the detail request in initView and the
     * exchange request in selectClick.
     */
    private String goodsNo;
    @BindView(R.id.tvRedeem)
    TextView tvRedeem;
    /**
     * Stays null until the first detail reply, so onViewClicked does nothing before data has
     * loaded.
     */
    private SignOutDialogView mDialog;
    @BindView(R.id.iv_image)
    Banner banner;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_fyx)
    TextView tvFyx;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.pl_fcontent)
    LinearLayout plFcontent;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.tv_yx)
    TextView tvYx;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.wba)
    WebView wba;
    @BindView(R.id.rl_content)
    LinearLayout rlContent;
    private IntegralDialogView integralDialog;
    /**
     * Taken from the detail reply, not the constructor, so it is null until getIntegralDetail has
     * run.
     */
    private String goodNo;

    @SuppressLint("ValidFragment")
    public IntegralMallDetailFragment(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fg_integarl, null);
    }

    @Override
    protected void initView(View view) {
        // Two entries are added here to fill the banner's title set.
        titles = new ArrayList<>();
        titles.add("af");
        titles.add("af");

        // wb carries the instructions HTML for goods type "1". It runs JavaScript, blocks file
        // access, allows network images and skips the cache, so every load fetches the content
        // again.
        WebSettings settings = wb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setBlockNetworkImage(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        ((IntegralMallActivity) getActivity()).setTitleName("商品详情");
        // Must come after the views are bound, because the reply writes straight into them.
        mPresenter.requstDetailData(goodsNo);
    }

    @OnClick(R.id.tvRedeem)
    public void onViewClicked() {
        // The check stops a second tap from calling show on a dialog that is already visible; the
        // button labels are set again on every tap once the detail reply has built the dialog.
        if (mDialog == null) {
            return;
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        mDialog.setClean("取消");
        mDialog.setConfirm("确认");
    }

    /**
     * SignOutDialogView calls this on confirm, since this fragment is passed as its listener when
     * the dialog is built. It sends goodsNo with two empty strings and "1".
     */
    @Override
    public void selectClick() {
        mPresenter.requestExchange(goodsNo, "", "", "1");
    }

    @OnClick(R.id.ll_store)
    void onClickStore() {
        // Opens SerchActivity with goodNo from the last detail reply; a tap before any reply sends
        // null.
        Intent intent = new Intent(getContext(), SerchActivity.class);
        intent.putExtra("goodsNo", goodNo);
        startActivity(intent);
    }

    @Override
    public void getIntegralDetail(ProductDetailBO bo) {
        // The dialog text embeds the price as given; for an integral of "500" it reads
        // 确认花500积分兑换该商品吗? ("Confirm spending 500 points on this product?"). Every reply builds a
        // new dialog that replaces the previous one.
        updataImage(bo);
        String coint = "确认花" + bo.getIntegral() + "积分兑换该商品吗?";
        mDialog = new SignOutDialogView(getActivity(), 0.4, this, coint);
        goodNo = bo.getGoodsNo();
        // A goods type of exactly "1" shows plFcontent filled through wb, and any other value
        // shows rlContent filled through wba. A null goods type throws NullPointerException.
        if (bo.getGoodsType().equals("1")) {
            rlContent.setVisibility(View.GONE);
            plFcontent.setVisibility(View.VISIBLE);
            showFictitiousDataView(bo);
        } else {
            rlContent.setVisibility(View.VISIBLE);
            plFcontent.setVisibility(View.GONE);
            showMaterialData(bo);
        }

        // The cached balance and the price both go through StringUtils.isEmptyZero and are
        // compared with <. Only a strictly lower balance sets the text 积分不足 ("not enough points"),
        // and nothing here sets the text back.
        String value = CacheUtils.readFile("integralValue");
        if (StringUtils.isEmptyZero(value) < StringUtils.isEmptyZero(bo.getIntegral())) {
            tvRedeem.setText("积分不足");
        }
    }

    @Override
    public void resultData(ExchangeDetailModel model) {
        // Each call builds and shows a new IntegralDialogView with a null listener; the exchange
        // model itself is not read.
        integralDialog = new IntegralDialogView(getActivity(), 0.6, null);
        integralDialog.show();
    }

    /**
     * This view does nothing with the payment and default-address callbacks of the contract.
     */
    @Override
    public void gotoPayment(OrderDetailModel model) {

    }

    @Override
    public void onUpDefaultData(AddressDetail model) {

    }

    /**
     * Fills the type-"1" block: name, 月销量 ("monthly sales") followed by sales, the instructions
     * HTML loaded into wb with a null base URL, and the integral price.
     */
    private void showFictitiousDataView(ProductDetailBO bo) {
        tvProductName.setText(bo.getGoodsName());
        tvFyx.setText("月销量" + bo.getSales());
        wb.loadDataWithBaseURL(null, bo.getInstructions(), "text/html", "UTF-8", null);
        tvMoney.setText(bo.getIntegral());
    }

    /**
     * wba gets the same settings as wb in initView, applied on every call before its HTML is
     * loaded.
     */
    private void showMaterialData(ProductDetailBO bo) {
        WebSettings settings = wba.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setBlockNetworkImage(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wba.loadDataWithBaseURL(null, bo.getInstructions(), "text/html", "UTF-8", null);
        tvProduct.setText(bo.getGoodsName());
        tvYx.setText("月销量" + bo.getSales());
    }

    /**
     * Image URLs keep the order of goodsImgs; an empty list gives the banner no images.
     */
    private void updataImage(ProductDetailBO bo) {
        List<String> images = new ArrayList<>();
        // URLs keep the order of goodsImgs, so the banner shows them in that sequence.
        for (int i = 0; i < bo.getGoodsImgs().size(); i++) {
            images.add(bo.getGoodsImgs().get(i).getGoodsImg());
        }

        banner.setBannerStyle(1);
        banner.setImageLoader(new MyLoader());
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(titles);
        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //设置是否自动轮播（不设置则没有轮播）
        banner.isAutoPlay(true);
        //设置指示器的位置，小点点，左中右。
        banner.setIndicatorGravity(6)
                .start();
    }

    //自定义的图片加载器
    private class MyLoader extends ImageLoader {
        /**
         * Casts each banner item to String, so every entry passed to setImages must be a URL
         * string; Glide then loads it into the banner's ImageView.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
          }

    }
}
