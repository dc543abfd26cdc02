/*
 * Shows one member area's details: a header image, name, sales and price, a carousel of its
 * sub-goods' images, and the HTML instructions for the selected sub-good. The area arrives as the
 * "subModel" extra, and its SpecialAreaNo is sent to the presenter. The presenter's reply comes to
 * onChangeList, which fills the text fields, the shared image list and subGoods, and then rebuilds
 * the carousel. Swiping the carousel switches the shown name, goodNo and instructions to the
 * sub-good on that page. The store view opens SerchActivity with goodNo, and the card view opens
 * PurchaseMemberActivity with the same subModel.
 */
package com.talnora.jiangbei.function.member_area.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.integral_mall.view.activity.SerchActivity;
import com.talnora.jiangbei.function.member_area.contract.Contract;
import com.talnora.jiangbei.function.member_area.model.MemberDetailsBO;
import com.talnora.jiangbei.function.member_area.model.MemberDetailsModel;
import com.talnora.jiangbei.function.member_area.model.MemberSubDetailModel;
import com.talnora.jiangbei.function.member_area.model.MemberSubModel;
import com.talnora.jiangbei.function.member_area.persenter.MemberDetailsPersenter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import rainbow.library.GalleryViewPager;

public class MemberDetailsActivity extends BaseActivity<MemberDetailsPersenter, MemberDetailsModel> implements Contract.DetailIView {

    /**
     * Local images used by the first carousel adapter, one page each, until onChangeList replaces
     * that adapter.
     */
    private static final int[] PIC_RES = {
            R.drawable.cat, R.drawable.cat, R.drawable.cat
    };
    @BindView(R.id.rl_black)
    RelativeLayout rlBlack;
    @BindView(R.id.mViewpagerCard)
    GalleryViewPager viewPager;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tvProductName)
    TextView tvProductName;
    @BindView(R.id.tv_money_xl)
    TextView tvMoneyXl;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.tv_smart_card)
    TextView tvSmartCard;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    /**
     * Read from the intent and passed on unchanged to PurchaseMemberActivity.
     */
    private MemberSubModel subModel;
    /**
     * Goods number of the sub-good currently shown. It starts as the first sub-good of a reply,
     * follows carousel selection, and is null until a reply with sub-goods arrives.
     */
    private String goodNo;
    /**
     * Image URLs of the sub-goods, in the same order as subGoods, so carousel page i matches subGoods.get(i).
     */
    List<String> list = new ArrayList<>();
    /**
     * Sub-goods from the last reply that had any, indexed by carousel position.
     */
    private ArrayList<MemberSubDetailModel> subGoods;
    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ac_member_detail, null);
    }


    @Override
    public void initView() {
        if (getIntent() != null) {
            subModel = (MemberSubModel) getIntent().getSerializableExtra("subModel");
            // onResume sends the same request again, so each return to this screen fetches the
            // details anew.
            mPresenter.onRequstDetail(subModel.getSpecialAreaNo());
        }
        // Gives the pager an adapter of local images before the reply arrives.
        onAllianceCardInit();
        WebSettings webSettings = wb.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true); // 设置允许访问文件数据
        webSettings.setBlockNetworkImage(false);
        // Resources referenced by the loaded instruction HTML are fetched without using the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getIntent() != null) {
            subModel = (MemberSubModel) getIntent().getSerializableExtra("subModel");
            mPresenter.onRequstDetail(subModel.getSpecialAreaNo());
        }
    }

    /**
     * Multiplies by the screen density. For example, 10 dp at density 2.0 gives 20.0 px.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().density);
    }


    /**
     * One handler serves all three views and picks the branch by the clicked view's id.
     */
    @OnClick({R.id.rl_black, R.id.ll_store, R.id.tv_smart_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_black:
                finish();
                break;
            case R.id.ll_store:
                Intent intent = new Intent(this,SerchActivity.class);
                // goodNo is sent as it is, so it is null when no reply with sub-goods has arrived
                // yet.
                intent.putExtra("goodsNo",goodNo);
                startActivity(intent);
                break;
            case R.id.tv_smart_card:
                Intent intent1 = new Intent(this, PurchaseMemberActivity.class);
                intent1.putExtra("subModel", subModel);
                startActivity(intent1);
                break;
        }
    }

    void onAllianceCardInit() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count is fixed at the array length, which is 3.
                return PIC_RES.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = LayoutInflater.from(MemberDetailsActivity.this).inflate(R.layout.item_alliance_card, container, false);

                ImageView imageView = (ImageView) view.findViewById(R.id.iv_alliance_card);
                imageView.setImageResource(PIC_RES[position]);

                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            /**如果想让左右两边的page 留一些空间露出来 就像viewpager+gallery 一样  就需要这个方法 */
            @Override
            public float getPageWidth(int position) {
                // Each page takes 65% of the pager width. On a 1000 px pager, each page is 650 px
                // wide.
                return 0.65f;
            }

        });
        viewPager.setNarrowFactor(0.7f);
    }

    @Override
    public void onChangeList(MemberDetailsBO data) {
        // Cleared first so the carousel holds only this reply's images. Otherwise repeated
        // replies, such as those triggered by onResume, would append images that no longer line up
        // with subGoods.
        list.clear();
        Glide.with(this).load(data.getDetailImg()).into(ivBg);
        tvProductName.setText(data.getSpecialAreaName());
        tvMoneyXl.setText(data.getSales());
             tv_money.setText("￥  " + data.getPrice());
             // With no sub-goods, goodNo, subGoods and the web view keep their earlier values, and the
             // carousel is rebuilt with zero pages.
             if (data.getSubGoodsList() != null && data.getSubGoodsList().size() > 0){
            // The first sub-good is the initial selection, which matches carousel page 0.
            goodNo = data.getSubGoodsList().get(0).getGoodsNo();
            tv_product_name.setText(data.getSubGoodsList().get(0).getGoodsName());
            // tv_number shows the same sales figure as tvMoneyXl.
            tv_number.setText(data.getSales());
            for (int i = 0; i < data.getSubGoodsList().size(); i++) {
                list.add(data.getSubGoodsList().get(i).getDetailImg());
            }
            // Kept as the reply's own list, so its order matches the image list built just above.
            subGoods = data.getSubGoodsList();
            wb.loadDataWithBaseURL(null, data.getSubGoodsList().get(0).getInstructions(), "text/html", "UTF-8", null);
        }
        // Replaces the local-image adapter in every case. With no sub-goods, the carousel gets
        // zero pages.
        onAllianceCardInit1();
    }

    void onAllianceCardInit1() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Reads list on each call, so the count follows the list's current size.
                return list.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = LayoutInflater.from(MemberDetailsActivity.this).inflate(R.layout.item_alliance_card, container, false);

                ImageView imageView = (ImageView) view.findViewById(R.id.iv_alliance_card);
                // Glide loads the URL asynchronously into the page's image view.
                Glide.with(MemberDetailsActivity.this).load(list.get(position)).into(imageView);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            /**如果想让左右两边的page 留一些空间露出来 就像viewpager+gallery 一样  就需要这个方法 */
            @Override
            public float getPageWidth(int position) {
                return 0.65f;
            }

        });
        // Selecting a page switches the name, goodNo and instructions to that sub-good. This
        // relies on subGoods and list having the same order and size.
        viewPager.setOnPageChangeListener(new GalleryViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position indexes subGoods directly. Selecting page 2, for example, shows the
                // third sub-good's name and instructions.
                tv_product_name.setText(subGoods.get(position).getGoodsName());
                goodNo = subGoods.get(position).getGoodsNo();
                wb.loadDataWithBaseURL(null, subGoods.get(position).getInstructions(), "text/html", "UTF-8", null);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        viewPager.setNarrowFactor(0.7f);
    }

    /**
     * A message with what equal to 1 loads the string form of msg.obj as HTML into the web view.
     * Any other value is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    wb.loadDataWithBaseURL(null, msg.obj.toString(), "text/html", "UTF-8", null);
                    break;
            }
        }
    };


}
