/*
 * Shows an exclusive card order and lets the user swipe between its coupons. initView reads the
 * ExclusiveList passed as "detail", asks the presenter for that order's detail, and fills the
 * gallery with the PIC_RES drawables. updataDetailMember then fills the screen from coupon 0,
 * gathers every coupon image into list, and swaps in an adapter over list. Each swipe shows the
 * selected coupon, and the store and copy buttons act on the fields it sets.
 */
package com.talnora.jiangbei.function.smart_card.view.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.talnora.jiangbei.function.integral_mall.view.activity.SerchActivity;
import com.talnora.jiangbei.function.member_area.model.ExclusiveList;
import com.talnora.jiangbei.function.smart_card.contract.Contract;
import com.talnora.jiangbei.function.smart_card.model.ExclusiveDetail;
import com.talnora.jiangbei.function.smart_card.model.ExclusiveDetailModel;
import com.talnora.jiangbei.function.smart_card.persenter.ExclusiveExclusiveDetailActivityPersenter;
import com.talnora.jiangbei.utils.DateUtil;
import com.talnora.jiangbei.utils.Permission;
import com.talnora.jiangbei.utils.ToastUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import rainbow.library.GalleryViewPager;

/**
 * 专享卡详情
 */
public class ExclusiveExclusiveDetailActivity extends BaseActivity<ExclusiveExclusiveDetailActivityPersenter, BaseModel> implements
        Contract.ExclusiveIView {
    /**
     * Order summary from the "detail" extra; only its order number is read, to request the full
     * detail.
     */
    private ExclusiveList exBean;
    @BindView(R.id.tvProductName)
    TextView tvProductName;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.mViewpagerCard)
    GalleryViewPager viewPager;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.tv_fz)
    TextView tvFz;
    @BindView(R.id.rl_black)
    RelativeLayout rlBlack;

    /**
     * Images for the first gallery adapter, shown before any coupon images are known; its length
     * of 3 is that adapter's page count.
     */
    private static final int[] PIC_RES = {R.drawable.cat, R.drawable.cat, R.drawable.cat};

    /**
     * Goods number that the store button sends to SerchActivity; it stays empty until a detail
     * with at least one coupon arrives.
     */
    private String goodNo = "";
    /**
     * Coupon image URLs in the same order as model, so gallery page i shows coupon i's image;
     * entries are only ever appended.
     */
    List<String> list = new ArrayList<>();
    /**
     * A single Message obtained when the activity is built. updataDetailMember fills it in before
     * posting it to mHandler.
     */
    Message message = Message.obtain();  //消息传递
    private ArrayList<ExclusiveDetail> model;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ac_excluseive, null);
    }

    @Override
    public void initView() {
        Permission.changeStatusBar(getResources().getColor(R.color.material_light_white), this);
        exBean = (ExclusiveList) getIntent().getSerializableExtra("detail");
        // Starts the detail request for this order; updataDetailMember, the
        // Contract.ExclusiveIView callback, is what renders a detail.
        mPresenter.getMemberDetailData(exBean.getOrderNo());
        onAllianceCardInit();
        WebSettings settings = wb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBlockNetworkImage(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * Always shows the card image and group goods name. The coupon fields, goodNo, list and model
     * change only when getCouponInfos is non-empty, and then come from coupon 0, which matches the
     * gallery's first page. The instructions HTML is posted to mHandler with a 200 ms delay, and
     * the gallery adapter is then replaced.
     */
    @Override
    public void updataDetailMember(ExclusiveDetailModel model) {
        Glide.with(this).load(model.getCardDetailImg()).into(ivBg);
        tvProductName.setText(model.getGroupGoodsName());
        message.what = 1;
        // With a null or empty coupon list, message.obj stays null, so mHandler loads nothing and
        // the new adapter starts with no pages.
        if (model.getCouponInfos() != null && model.getCouponInfos().size() > 0) {
            goodNo = model.getCouponInfos().get(0).getGoodsNo();
            tv_product_name.setText(model.getCouponInfos().get(0).getGoodsName());
            message.obj = model.getCouponInfos().get(0).getGoodsInstructions();
            tvCode.setText(model.getCouponInfos().get(0).getCoupon());
            ExclusiveDetail couponInfosBean = model.getCouponInfos().get(0);
            // Both dates must be present to format the range; otherwise only the label is shown.
            if (couponInfosBean.getEffectiveDate() != null && couponInfosBean.getExpirationDate() != null) {
                tvTime.setText("有效期" + DateUtil.getStrTime(couponInfosBean.getEffectiveDate()) + " 至 " + DateUtil.getStrTime(couponInfosBean.getExpirationDate()));
            } else {
                tvTime.setText("有效期");
            }

            for (int i = 0; i < model.getCouponInfos().size(); i++) {
                list.add(model.getCouponInfos().get(i).getGoodsImgUrl());
            }
            this.model = model.getCouponInfos();
        }
        mHandler.sendMessageDelayed(message, 200);
        onAllianceCardInit1();

    }

    /*
     * 动态图片
     *
     * viewpage显示数据
     * 页面适配器
     * instantiateItem() viewpage实例化指定位置的页面,并将其添加到container中
     * destroyItem() 使指定位置的页面,从container中移除
     */
    void onAllianceCardInit() {
        // Each page is an item_alliance_card view showing PIC_RES[position]. isViewFromObject
        // works because instantiateItem returns the page view itself as the key.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PIC_RES.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = LayoutInflater.from(ExclusiveExclusiveDetailActivity.this).inflate(R.layout.item_alliance_card, container, false);
                ImageView iv = (ImageView) view.findViewById(R.id.iv_alliance_card);
                iv.setImageResource(PIC_RES[position]);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public float getPageWidth(int position) {
                // Each page takes 65% of the pager width, so the neighbouring pages stay partly
                // visible.
                return 0.65f;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        viewPager.setOnPageChangeListener(new GalleryViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setNarrowFactor(0.7f);
    }

    /*
     * 动态图片
     *
     * viewpage显示数据
     * 页面适配器
     * instantiateItem() viewpage实例化指定位置的页面,并将其添加到container中
     * destroyItem() 使指定位置的页面,从container中移除
     */
    void onAllianceCardInit1() {
        // Same page layout as onAllianceCardInit, but the page count is list.size(), and Glide
        // loads each image from the URL at that position.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = LayoutInflater.from(ExclusiveExclusiveDetailActivity.this).inflate(R.layout.item_alliance_card, container, false);
                ImageView iv = (ImageView) view.findViewById(R.id.iv_alliance_card);
                Glide.with(ExclusiveExclusiveDetailActivity.this).load(list.get(position)).into(iv);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public float getPageWidth(int position) {
                return 0.65f;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        viewPager.setOnPageChangeListener(new GalleryViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position indexes model, which lines up with list because both follow the
                // getCouponInfos order. For example, selecting page 2 shows the third coupon's
                // goods number, name, instructions, dates and code.
                goodNo = model.get(position).getGoodsNo();
                tv_product_name.setText(model.get(position).getGoodsName());
                wb.loadDataWithBaseURL(null, model.get(position).getGoodsInstructions(), "text/html", "UTF-8", null);
                tvTime.setText("有效期" + DateUtil.getStrTime((model.get(position).getEffectiveDate())) + "至" + DateUtil.getStrTime((model.get(position).getExpirationDate())));
                tvCode.setText(model.get(position).getCoupon());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setNarrowFactor(0.7f);
    }

    @OnClick(R.id.ll_store)
    void storeOnClick() {
        // Opens SerchActivity with the current coupon's goods number as "goodsNo"; this is an
        // empty string if no coupon has been shown yet.
        Intent intent = new Intent(this, SerchActivity.class);
        intent.putExtra("goodsNo", goodNo);
        startActivity(intent);
    }

    @OnClick(R.id.tv_fz)
    void fzOnClick() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(getApplicationContext().CLIPBOARD_SERVICE);
        // Copies whatever tvCode currently shows, which is the code of the coupon last filled in,
        // then confirms with a toast.
        clipboardManager.setText(tvCode.getText().toString());
        ToastUtil.showToast(this, "复制成功");
    }

    @OnClick(R.id.rl_black)
    void blackOnClick() {
        finish();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so the WebView is loaded on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages with what 1 and a non-null obj are handled; obj is the goods
            // instructions string of coupon 0.
            if (msg.what == 1 && msg.obj != null) {
                wb.loadDataWithBaseURL(null, msg.obj.toString(), "text/html", "UTF-8", null);
            }
        }
    };

}
