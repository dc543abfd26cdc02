/*
 * Shows one membership card's benefits and lets the member pick benefits and order the card.
 * initView reads the level, image address and product name from the launching Intent, and every
 * onResume requests the benefit data for that level. onOptionalInterestCallBack then stores the
 * response, fills a PrivilegeOptionalFragment with the benefits already held, and draws the
 * product header. The order button acts only after that callback has stored the response and
 * fragment. onBuyCallback then either opens UpgradeLevelActivity or asks for phone binding.
 */
package com.talnora.jiangbei.function.card_optional.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalInterestsResponse;
import com.talnora.jiangbei.function.card_optional.model.CardOptionalModel;
import com.talnora.jiangbei.function.card_optional.presenter.CardOptionalPresenter;
import com.talnora.jiangbei.function.card_optional.view.adapter.CardOptionalAdapter;
import com.talnora.jiangbei.function.personal_center.view.activity.WXBindPhoneActivity;
import com.talnora.jiangbei.function.upgrade_level.view.activity.UpgradeLevelActivity;
import com.talnora.jiangbei.function.webview.view.WebviewActivityPortrait;
import com.talnora.jiangbei.module.buy.entity.BuyResponse;
import com.talnora.jiangbei.module.privilege.fragment.PrivilegeOptionalFragment;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CardOptionalActivity extends BaseActivity<CardOptionalPresenter, CardOptionalModel> {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private int position = 0;//点击第几个跳转过来的type
    private String cardLevel = "";//点击第几个跳转过来对应的级别
    private String allQuantity;//拥有的总数
    private String url = "";//图片地址
    private String productName = "";//商品名称
    private String actionName = ""; //购买行为升级还是开通

    @BindView(R.id.order_image)
    ImageView image;

    @BindView(R.id.tv_product_name)
    TextView tv_product_name;

    @BindView(R.id.tv_product_show)
    TextView tv_product_show;

    private CardOptionalAdapter adapter;
    /**
     * Last successful benefit response. It stays null until onOptionalInterestCallBack sees code
     * "000", and onUpgrade checks this before reading it.
     */
    private BaseResponse<OptionalInterestsResponse> response;


    @BindView(R.id.btn_upgrade)
    TextView btn_upgrade;

    @BindView(R.id.tv_discounts) //标识优惠用
    TextView tv_discounts;
    private PrivilegeOptionalFragment privilegeOptionalFragment;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.card_detail_activity, null);
    }

    @Override
    public void initView() {
        // The "position" extra must be a decimal string: Integer.valueOf throws on null or
        // non-numeric text before the remaining extras are read.
        position =Integer.valueOf(getIntent().getStringExtra("position"));
        cardLevel = getIntent().getStringExtra("level");
        url = getIntent().getStringExtra("url");
        productName = getIntent().getStringExtra("productName");
        initTitleBar();
    }

    /**
     * Loads the product image into the header and fills in the name and benefit text. It reads the
     * stored response, so it may only run after onOptionalInterestCallBack has set it.
     */
    private void initBroad(String url) {
        Glide.with(this)
                .load(url)
                .asBitmap()
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                }).into(image);

        tv_product_name.setText(productName);
        // Appending "" turns the benefit value into text, and gives "null" if the value is absent.
        tv_product_show.setText(response.getContent().getProductInterests()+"");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume, so returning from phone binding or another screen reloads the
        // benefits. The JSON carries the cached memberNo and the card level from the Intent.
        Map<String, Object> maps = new HashMap<>();
        maps.put("memberNo", CacheUtils.readFile("memberNo"));
        maps.put("level", cardLevel);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(maps));
        mPresenter.onOptionalInterests(body);
    }

    public void onOptionalInterestCallBack(BaseResponse<OptionalInterestsResponse> response){
       // Only code "000" counts as success; any other code shows the server's desc text and leaves
       // the earlier state untouched.
       if ("000".equals(response.getCode())){
            this.response = response;
            allQuantity = response.getContent().getInterestsQuantity();

           //memberLevel 当前会员的级别
           if ("1".equals(response.getContent().getMemberLevel())){ //登陆
               actionName = "开通";
               tv_discounts.setVisibility(View.GONE);
           }else if (Integer.valueOf(response.getContent().getMemberLevel()) < Integer.valueOf(cardLevel)){
               actionName = "升级";
               tv_discounts.setVisibility(View.VISIBLE);
               tv_discounts.setText("升级优惠10%");
           }

           btn_upgrade.setText(actionName + productName);

           CacheUtils.writeFile("cardLevel", cardLevel);

            // Each successful response creates a new fragment and pushes it into fg_content0; the
            // field now points to this fragment, whose selection list onUpgrade reads.
            privilegeOptionalFragment = new PrivilegeOptionalFragment(3, response, new PrivilegeOptionalFragment.onPrivilegeCallBack() {
                @Override
                public void call() {

                }
            });
            mFragmentSwitch.pushContentFragment(privilegeOptionalFragment, R.id.fg_content0);
           // Pre-selects the benefits the member already has: every entry whose checked flag is
           // "1" adds its interestsNo to the fragment's selection list. Example: two types with
           // one checked entry each add two ids.
           for (int i = 0; i< response.getContent().getInterestsTypeInfos().size(); i++){
               for (int j = 0; j< response.getContent().getInterestsTypeInfos().get(i).getInterestsInfos().size(); j++){
                   if ("1".equals(response.getContent().getInterestsTypeInfos().get(i).getInterestsInfos().get(j).getChecked())){ //为1 我拥有的权益
                       String ids= response.getContent().getInterestsTypeInfos().get(i).getInterestsInfos().get(j).getInterestsNo();
                       privilegeOptionalFragment.getInterestsNo().add(ids);
                   }
               }
           }

           initBroad(url);
        }else {
            ToastUtil.showToast(this, response.getDesc());
        }
    }

    //点击事件
    @OnClick(R.id.btn_upgrade)
    void onUpgrade(){
         // Ignores clicks until a successful benefit response has arrived and the fragment exists.
         if (response == null || privilegeOptionalFragment == null) {
             return;
         }
         int mytQuantity = Integer.valueOf(response.getContent().getInterestsQuantity());

        // The order is sent only when the selected count equals the allowed quantity exactly. With
        // a quantity of 3 and 2 picks, the toast says only 3 benefits can be chosen and nothing is
        // sent.
        if (privilegeOptionalFragment.getInterestsNo().size() == mytQuantity){
            // The JSON body carries the selected ids as a list, the cached memberNo, the product
            // number from the benefit response, and purchaseMethod "1".
            Map<String, Object> maps = new HashMap<>();
            maps.put("interestsNos", privilegeOptionalFragment.getInterestsNo());
            maps.put("memberNo", CacheUtils.readFile("memberNo"));
            maps.put("productNo", response.getContent().getProductNo());
            maps.put("purchaseMethod", "1");
            final RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(maps));
            mPresenter.onBuy(body);
        }else {
            ToastUtil.showToast(activity, "您只能选择" + mytQuantity + "项权益");
        }
    }

    /**
     * 下单返回
     * @param response
     */
    public void onBuyCallback(BaseResponse<BuyResponse> response){
        // The parameter shadows the field: response here is the order result, while this.response
        // is the benefit data that supplies the name, product number and member level. Codes other
        // than "000" and "102" do nothing.
        switch (response.getCode()) {
            case "000":
                CacheUtils.writeFile("orderNo", response.getContent().getOrderNo());

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("name",this.response.getContent().getProductName());   //名字
                bundle.putString("productNo",this.response.getContent().getProductNo()); // 产品id
                bundle.putString("memberLevel",this.response.getContent().getMemberLevel()); //当前会员级别
                bundle.putString("level",cardLevel); //升级跳转会员级别
                bundle.putString("paypurpose",actionName);   //  购买动作 开通 或升级
                bundle.putString("actualPaymentAmount",response.getContent().getActualPaymentAmount()); // 金额
                bundle.putLong("timeUnit",response.getContent().getTimeUnit()); // 选中的时间单位
                bundle.putString("purchaseQuantity",response.getContent().getPurchaseQuantity()); // 时间或个数
                bundle.putString("orderNo",response.getContent().getOrderNo()); //订单号
                bundle.putString("giftDays",response.getContent().getGiftDays()); // 赠送天数
                intent.putExtras(bundle);
                intent.setClass(activity, UpgradeLevelActivity.class);
                activity.startActivity(intent);
                break;

            case "102": //绑定手机
                Intent intent_pay = new Intent(CardOptionalActivity.this, WXBindPhoneActivity.class);
                // Uses request code 1. onActivityResult below only delegates to super, and the
                // next onResume reloads the benefits.
                startActivityForResult(intent_pay, 1);
                break;
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The back arrow finishes the activity and the service action opens a portrait web view. The
     * fully transparent divider and immersive mode let the bar blend with the header.
     */
    private void initTitleBar() {
        titleBar.setLeftImageResource(R.drawable.common_last);
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView titleTv = new TextView(activity);
        titleTv.setText("奖呗会员服务卡中心");
        titleTv.setTextSize(16f);
        titleTv.setTextColor(Color.parseColor("#E5D0AB"));
        titleTv.getPaint().setFakeBoldText(true);
        titleTv.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(titleTv);

        titleBar.addAction(new TitleBar.ImageAction(R.drawable.bar_service) {
            @Override
            public void performAction(View view) {
                WebviewActivityPortrait.onStartWebView(activity, "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID", 1, true);
            }
        });
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(true);
    }
}
