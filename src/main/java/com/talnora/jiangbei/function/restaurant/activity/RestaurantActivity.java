/*
 * Shows one restaurant's detail page: it reads a food ID from the launching intent, posts it as a
 * JSON body to the presenter, and fills the screen when the detail response arrives. initView must
 * run first, because it creates the adapter over the shared data list and sets up the title, web
 * view and waiting state before the request goes out. A successful response refreshes the food
 * list, the image banner, and the name and address. It also wires the map and phone rows and three
 * tab rows, and the tabs swap the HTML shown in one WebView. Any other response code only shows
 * its description as a toast.
 */
package com.talnora.jiangbei.function.restaurant.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.hotel.activity.HotelAddressActivity;
import com.talnora.jiangbei.function.main.waitview.WaitViewController;
import com.talnora.jiangbei.function.restaurant.adapter.RestaurantAdapter;
import com.talnora.jiangbei.function.restaurant.entity.RestaurantBean;
import com.talnora.jiangbei.function.restaurant.model.RestaurantModel;
import com.talnora.jiangbei.function.restaurant.presenter.RestaurantPresenter;
import com.talnora.jiangbei.utils.Permission;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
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

public class RestaurantActivity extends BaseActivity<RestaurantPresenter, RestaurantModel>{

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rcvRes)
    RecyclerView rcvRes;
    @BindView(R.id.bannerRestaurant)
    Banner bannerRestaurant;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llMap)
    LinearLayout llMap;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.rlDetail)
    RelativeLayout rlDetail;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvDetailLine)
    TextView tvDetailLine;
    @BindView(R.id.rlBuyKnow)
    RelativeLayout rlBuyKnow;
    @BindView(R.id.tvBuyKnow)
    TextView tvBuyKnow;
    @BindView(R.id.tvBuyKnowLine)
    TextView tvBuyKnowLine;
    @BindView(R.id.rlPicture)
    RelativeLayout rlPicture;
    @BindView(R.id.tvPicture)
    TextView tvPicture;
    @BindView(R.id.tvPictureLine)
    TextView tvPictureLine;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    /**
     * Food ID from the launching intent. It is -1 when the extra is absent, and that value is
     * still sent in the request.
     */
    private int foodID;
    /**
     * Adapter bound to data. It is created in initView and notified after each successful
     * response.
     */
    private RestaurantAdapter adapter;
    @Override
    public View getLayoutId(LayoutInflater inflater) {
        // Inflated with no parent view, so the root is returned unattached.
        return inflater.inflate(R.layout.activity_restaurant,null);
    }

    @Override
    public void initView() {
        foodID = getIntent().getIntExtra("foodID",-1);
        rcvRes.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps a reference to data, which is filled later in
        // onEarnRestaurantInfoBack. The data field is declared further down, but its initializer
        // has already run by the time initView is called.
        adapter = new RestaurantAdapter(activity,data,foodID);
        rcvRes.setAdapter(adapter);
        initTitle();
        // renderChilds is applied to the scroll view before loading and is undone by removeChilds
        // only after a successful response. A failed response does not call removeChilds.
        WaitViewController.from(scroll).renderChilds();
        initWebView();
        // The request is sent last, after the adapter, title and web view exist, because its
        // response writes to all of them.
        initSeverice();
    }

    /**
     * webView
     */
    private void initWebView() {
        // These settings are applied before any page is loaded. LOAD_NO_CACHE makes resources
        // referenced by the HTML load from the network rather than from the cache.
        WebSettings webSettings = wb.getSettings();
        //设置webview属性，可以使webview支持javascript脚本
        webSettings.setJavaScriptEnabled(true);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        //设置是否从网络上加载图片
        webSettings.setBlockNetworkImage(false);
        //设置应用程序的缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存

    }

    /**
     * 初始化Title
     */
    private void initTitle() {
        titleBar.setLeftImageResource(R.drawable.common_last);
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.WHITE);
        // The back arrow only finishes the activity. The left text is empty, so only the icon
        // shows.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvTitle = new TextView(activity);
        tvTitle.setText("餐厅详情");
        tvTitle.setTextSize(16);
        tvTitle.setTextColor(Color.parseColor("#ffffff"));
        tvTitle.getPaint().setFakeBoldText(true); // 加粗
        tvTitle.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(tvTitle);
        // The divider colour has zero alpha, so the title bar's divider does not show.
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(true);
    }

    /**
     * httpServer
     */
    private void initSeverice() {
        // The body is a JSON object with a single foodID key, for example {"foodID":12} for an
        // intent extra of 12.
        Map<String ,Object> map = new HashMap<>();
        map.put("foodID",foodID);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(map));
        mPresenter.onEarnRestaurantInfo(requestBody);
        
    }


    private List<RestaurantBean.FoodListBean> data = new ArrayList<>();
    /**
     * Only a code of "000" counts as success. The food list is cleared before it is refilled, so a
     * repeated response replaces the list rather than appending to it. The banner and the text
     * fields are then built from the same response.
     */
    public void onEarnRestaurantInfoBack(BaseResponse<RestaurantBean> response) {
        if(response.getCode().equals("000")){
            WaitViewController.from(scroll).removeChilds();
            data.clear();
            data.addAll(response.getContent().getFoodList());
            adapter.notifyDataSetChanged();
            initBanner(response);
            initUi(response);
        }else{
            ToastUtil.showToast(activity,response.getDesc());
        }
    }

    /**
     * 设置数据
     * @param response
     */
    private void initUi(final BaseResponse<RestaurantBean> response) {
        tvName.setText(response.getContent().getFoodName());
        tvAddress.setText(response.getContent().getFoodAddress());
        // Every load prefixes a head with a style rule that caps images at 100% width, so wide
        // pictures fit the view. The first load shows the item description, which is the same
        // content the detail tab shows.
        wb.loadDataWithBaseURL(null, "<head><style>img{max-width:100% !important;}</style></head>"+response.getContent().getItemDescribe(),"text/html", "UTF-8", null);
        // Each listener captures the final response, so a tap uses the data from the response that
        // set it. A newer successful response replaces these listeners.
        llMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, HotelAddressActivity.class);
                intent.putExtra("latitude",response.getContent().getLatitude());
                intent.putExtra("longitude",response.getContent().getLongitude());
                // The name extra comes from getProductName, not from the food name shown in
                // tvName.
                intent.putExtra("name",response.getContent().getProductName());
                startActivity(intent);
            }
        });
        llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Permission.callPhone(activity,response.getContent().getContact());
            }
        });

        // All three tab handlers follow one pattern. The tapped tab's label turns #202020 and the
        // other two turn #8F8F8F, only its underline stays visible, and the WebView reloads with
        // that tab's HTML.
        rlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvDetail.setTextColor(Color.parseColor("#202020"));
                tvBuyKnow.setTextColor(Color.parseColor("#8F8F8F"));
                tvPicture.setTextColor(Color.parseColor("#8F8F8F"));
                tvDetailLine.setVisibility(View.VISIBLE);
                tvBuyKnowLine.setVisibility(View.GONE);
                tvPictureLine.setVisibility(View.GONE);
                wb.loadDataWithBaseURL(null, "<head><style>img{max-width:100% !important;}</style></head>"+response.getContent().getItemDescribe(), "text/html", "UTF-8", null);
            }
        });

        rlBuyKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvBuyKnow.setTextColor(Color.parseColor("#202020"));
                tvDetail.setTextColor(Color.parseColor("#8F8F8F"));
                tvPicture.setTextColor(Color.parseColor("#8F8F8F"));
                tvBuyKnowLine.setVisibility(View.VISIBLE);
                tvDetailLine.setVisibility(View.GONE);
                tvPictureLine.setVisibility(View.GONE);
                // This tab shows the reminder content with the same image-width style.
                wb.loadDataWithBaseURL(null, "<head><style>img{max-width:100% !important;}</style></head>"+response.getContent().getReminder(), "text/html", "UTF-8", null);
            }
        });

        rlPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPicture.setTextColor(Color.parseColor("#202020"));
                tvDetail.setTextColor(Color.parseColor("#8F8F8F"));
                tvBuyKnow.setTextColor(Color.parseColor("#8F8F8F"));
                tvPictureLine.setVisibility(View.VISIBLE);
                tvDetailLine.setVisibility(View.GONE);
                tvBuyKnowLine.setVisibility(View.GONE);
                // This tab shows the getExquisiteGallery HTML with the same image-width style.
                wb.loadDataWithBaseURL(null, "<head><style>img{max-width:100% !important;}</style></head>"+response.getContent().getExquisiteGallery(), "text/html", "UTF-8", null);
            }
        });
    }

    /**
     * banner
     * @param response
     */
    private void initBanner(BaseResponse<RestaurantBean> response) {
        List<String> url = new ArrayList<>();
        // Each image URL gets a resize query appended that asks the image host for a 750 wide by
        // 498 high fill. For example, .../a.jpg becomes
        // .../a.jpg?x-oss-process=image/resize,m_fill,h_498,w_750. An empty image list gives the
        // banner no images.
        for (int i = 0; i <response.getContent().getFoodImages().size();i++){
            url.add(response.getContent().getFoodImages().get(i).getImage()+"?x-oss-process=image/resize,m_fill,h_498,w_750");
        }
        //自定义banner
        bannerRestaurant.setBannerStyle(BannerConfig.NOT_INDICATOR);
        bannerRestaurant.setImageLoader(new MyLoader());
        bannerRestaurant.setImages(url);
        bannerRestaurant.setBannerAnimation(Transformer.Default);
        // With autoplay on, the banner advances every 5000 ms.
        bannerRestaurant.setDelayTime(5000);
        bannerRestaurant.isAutoPlay(true);
        // start is called after every setting has been made, so the banner runs with them.
        bannerRestaurant.setIndicatorGravity(BannerConfig.CENTER).start();

    }

    /**
     * Loads each banner URL with Glide. The cast to String holds because initBanner only supplies
     * Strings. FIT_XY stretches the image to the banner's bounds, and the same drawable is shown
     * while loading and on error.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context)
                    .load((String) path) // image url
                    .placeholder(R.drawable.icon_place_chang)
                    .error(R.drawable.icon_place_chang)
                    .into(imageView);
        }
    }
}
