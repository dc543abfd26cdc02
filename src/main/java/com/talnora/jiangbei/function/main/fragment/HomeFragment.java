/*
 * Home screen fragment that fills a member panel, three recommendation lists and an auto-advancing
 * banner from presenter results. initView binds each RecyclerView to an adapter over a field list,
 * then sends the banner and recommendation requests. onResume asks for member info each time the
 * fragment returns to the foreground. The public callbacks refill the lists in place and show or
 * hide each section. The banner path starts a Handler loop that moves the pager one page every
 * five seconds until a drag pauses it or onDestroy removes it. Login state and member data are
 * shared through CacheUtils string keys.
 */
package com.talnora.jiangbei.function.main.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.banner.adapter.BannerHomeAdapter;
import com.talnora.jiangbei.function.card.activity.CardOpenActivity;
import com.talnora.jiangbei.function.login.activity.LoginActivity;
import com.talnora.jiangbei.function.main.adapter.HomeFabAdapter;
import com.talnora.jiangbei.function.main.adapter.HomeHotelAdapter;
import com.talnora.jiangbei.function.main.adapter.HomeRestaurantAdapter;
import com.talnora.jiangbei.function.main.entity.EarnCard;
import com.talnora.jiangbei.function.main.entity.FindUserInfoResponse;
import com.talnora.jiangbei.function.main.entity.HomeBean;
import com.talnora.jiangbei.function.main.model.HomeModel;
import com.talnora.jiangbei.function.main.presenter.HomePresenter;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/********************
 * 类用途：首页
 ********************/

public class HomeFragment extends BaseFragment<HomePresenter, HomeModel> {
    @BindView(R.id.tvRenewal)
    TextView tvRenewal;//续费
    @BindView(R.id.rlAlreadyVip)
    RelativeLayout rlAlreadyVip;//已购买
    @BindView(R.id.rlNotVip)
    RelativeLayout rlNotVip;//未购买
    @BindView(R.id.tvMemberLevelName)
    TextView tvMemberLevelName;//会员等级
    @BindView(R.id.tvOpen)
    TextView tvOpen;//开通
    @BindView(R.id.rcvHotel)
    RecyclerView rcvHotel;//酒店推荐
    @BindView(R.id.rcvRestaurant)
    RecyclerView rcvRestaurant;//美食推荐
    @BindView(R.id.rcvFab)
    RecyclerView rcvFab;//推荐好货
    @BindView(R.id.tvPowerHotel)
    TextView tvPowerHotel;
    @BindView(R.id.tvPowerFood)
    TextView tvPowerFood;
    @BindView(R.id.tvPowerGoods)
    TextView tvPowerGoods;
    @BindView(R.id.viewHotel)
    View viewHotel;
    @BindView(R.id.viewFood)
    View viewFood;
    @BindView(R.id.viewFab)
    View viewFab;
    @BindView(R.id.tvData)
    TextView tvData;//会员到期日期
    @BindView(R.id.ivPlace)
    ImageView ivPlace;//无数据
    @BindView(R.id.progress)
    ProgressBar progress;//轮播进度
    @BindView(R.id.pager)
    ViewPager pager;//轮播图

    private HomeHotelAdapter adapterHotel;
    private List<EarnCard.ListBean> dataBanner = new ArrayList<>();//轮播图
    /**
     * Each list below is handed to its adapter in initView and afterwards only cleared and
     * refilled, never replaced, so the adapter keeps seeing the same instance.
     */
    private List<HomeBean.HotelListBean> dataHotel = new ArrayList<>();
    private HomeRestaurantAdapter adapterRestaurant;
    private List<HomeBean.FoodListBean> dataRestaurant = new ArrayList<>();
    private HomeFabAdapter adapterFab;
    private List<HomeBean.GoodsListBean> dataFab = new ArrayList<>();
    private int relPos = 0;

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated with a null parent, so the container argument goes unused and the
        // view comes back unattached.
        return inflater.inflate(R.layout.fragment_home, null);
    }

    @Override
    protected void initView(View rootView) {
        // Each list gets a vertical LinearLayoutManager and an adapter over its field list, all
        // before any request is sent, so the adapters exist before any result arrives.
        rcvHotel.setLayoutManager(new LinearLayoutManager(activity));
        adapterHotel = new HomeHotelAdapter(activity, dataHotel);
        rcvHotel.setAdapter(adapterHotel);

        rcvRestaurant.setLayoutManager(new LinearLayoutManager(activity));
        adapterRestaurant = new HomeRestaurantAdapter(activity, dataRestaurant);
        rcvRestaurant.setAdapter(adapterRestaurant);

        rcvFab.setLayoutManager(new LinearLayoutManager(activity));
        adapterFab = new HomeFabAdapter(activity, dataFab);
        rcvFab.setAdapter(adapterFab);

        initListener();
        initBannerService();
        initHomeService();//首页推荐信息
    }

    /**
     * 推荐信息
     */
    private void initHomeService() {
        // The recommendation request sends an empty JSON object, {}, as its body.
        Map<String, Object> map = new HashMap<>();
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json"), new Gson().toJson(map));
        mPresenter.onEarnHomeInfo(body);
    }

    private void initBannerService() {
        Map<String, Object> map = new HashMap<>();
        // The banner request body is {"position":1}.
        map.put("position", 1);
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json"), new Gson().toJson(map));
        mPresenter.onBannerInfo(body);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the member panel follows login changes made on other screens.
        // Comparing from the literal means any value other than the string true, including null,
        // counts as logged out.
        if ("true".equals(CacheUtils.readFile("isLogin"))) {//已经登录
            Map<String, Object> map = new HashMap<>();
            map.put("memberNo", CacheUtils.readFile("memberNo"));
            RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json"), new Gson().toJson(map));
            mPresenter.onFindInfo(body);
        } else {
            // When logged out, the not-VIP panel is shown and the member panel hidden.
            rlNotVip.setVisibility(View.VISIBLE);
            rlAlreadyVip.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        // Renewal opens the card screen with no login check, while the open button below checks
        // isLogin first and sends logged-out users to the login screen.
        tvRenewal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CardOpenActivity.class);
                startActivity(intent);
            }
        });
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {
                    if (!"true".equals(CacheUtils.readFile("isLogin"))) {//未登录
                        //跳转登录页
                        startActivity(new Intent(activity, LoginActivity.class));
                    } else {//已登录
                        //跳转开通会员页
                        startActivity(new Intent(activity, CardOpenActivity.class));
                    }
                }
        });
    }

    /**
     * 用户信息
     */

    public void setMemberNoShowCallback(BaseResponse<FindUserInfoResponse> result) {
        // 000 is the success code. Any other code shows the response's desc text as a toast and
        // leaves both panels as they were.
        if (result.getCode().equals("000")) {
            CacheUtils.writeFile("memberNo", result.getContent().getMemberNo());
            CacheUtils.writeFile("memberLevelName", result.getContent().getMemberLevelName());
            CacheUtils.writeFile("memberLevel", result.getContent().getMemberLevel());
            // The level is read back from the cache just written. Level 1 shows the not-VIP panel,
            // and any other value shows the member panel.
            if (CacheUtils.readFile("memberLevel").equals("1")) {//普通用户
                rlNotVip.setVisibility(View.VISIBLE);
                rlAlreadyVip.setVisibility(View.GONE);
            } else {
                rlAlreadyVip.setVisibility(View.VISIBLE);
                rlNotVip.setVisibility(View.GONE);
                tvMemberLevelName.setText(result.getContent().getMemberLevelName());
                // Only the text before the first space of the expiry value is shown, so a date
                // followed by a time of day keeps just the date; a value with no space is shown
                // whole.
                String[] time = result.getContent().getMembershipExpireDate().split(" ");
                tvData.setText(time[0] + " 到期");
            }
        } else {
            ToastUtil.showToast(activity, result.getDesc());
        }
    }

    /**
     * 首页推荐信息
     */

    public void onEarnHomeInfoCallback(BaseResponse<HomeBean> result) {
        if (result.getCode().equals("000")) {
            // Each list the adapters hold is cleared first, then refilled with addAll.
            dataHotel.clear();
            dataHotel.addAll(result.getContent().getHotelList());
            adapterHotel.notifyDataSetChanged();
            dataRestaurant.clear();
            dataRestaurant.addAll(result.getContent().getFoodList());
            adapterRestaurant.notifyDataSetChanged();
            dataFab.clear();
            dataFab.addAll(result.getContent().getGoodsList());
            adapterFab.notifyDataSetChanged();

            // Each section's title text and divider view appear only when its list came back
            // non-empty, with the title taken from the same response; an empty list hides both, so
            // no bare heading remains.
            if (dataHotel.size() != 0) {
                viewHotel.setVisibility(View.VISIBLE);
                tvPowerHotel.setVisibility(View.VISIBLE);
                tvPowerHotel.setText(result.getContent().getHotelTitle());
            } else {
                viewHotel.setVisibility(View.GONE);
                tvPowerHotel.setVisibility(View.GONE);
            }

            if (dataRestaurant.size() != 0) {
                viewFood.setVisibility(View.VISIBLE);
                tvPowerFood.setVisibility(View.VISIBLE);
                tvPowerFood.setText(result.getContent().getFoodTitle());
            } else {
                viewFood.setVisibility(View.GONE);
                tvPowerFood.setVisibility(View.GONE);
            }

            if (dataFab.size() != 0) {
                viewFab.setVisibility(View.VISIBLE);
                tvPowerGoods.setVisibility(View.VISIBLE);
                tvPowerGoods.setText(result.getContent().getGoodsTitle());
            } else {
                viewFab.setVisibility(View.GONE);
                tvPowerGoods.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showToast(activity, result.getDesc());
        }
    }

    /**
     * 轮播图
     */

    public void onBannerInfoBack(BaseResponse<EarnCard> result) {
        if (result.getCode().equals("000")) {
            dataBanner.clear();
            dataBanner.addAll(result.getContent().getList());
            // The pager is built only after dataBanner holds the new items, because
            // onSubscriptBanner sizes the progress steps from it.
            onSubscriptBanner();
        } else {
            ToastUtil.showToast(activity, result.getDesc());
        }
    }

    private void onSubscriptBanner() {
        // size is final so the page listener below can capture it. With zero banners nothing in
        // this method runs, and the placeholder image keeps its current visibility.
        final int size = dataBanner.size();
        if (size != 0) {
            ivPlace.setVisibility(View.GONE);
            // Progress steps use integer division: with 3 banners each step is 100 / 3 = 33, so
            // the bar starts at 33.
            progress.setProgress(100 / size);
            pager.setAdapter(new BannerHomeAdapter(getContext(), dataBanner));
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // position % size maps any pager position to a banner index. The last index
                    // sets 100 directly because 3 × 33 would stop at 99. With 3 banners, indexes
                    // 0, 1 and 2 give 33, 66 and 100.
                    if (size == position % size + 1) {
                        progress.setProgress(100);
                    } else {
                        progress.setProgress((position % size + 1) * (100 / size));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    switch (state) {
                        // A drag cancels the pending auto-advance. Reaching idle removes any
                        // pending post before adding a new one, so only one is queued at a time.
                        case ViewPager.SCROLL_STATE_DRAGGING:
                            handler.removeCallbacks(mRunnable);
                            break;
                        case ViewPager.SCROLL_STATE_IDLE:
                            handler.removeCallbacks(mRunnable);

                            handler.postDelayed(mRunnable, 5000);
                            break;
                        default:
                            break;
                    }
                }
            });
            // The start position is a multiple of size, so position % size is 0 and the first
            // banner shows first; with 4 banners it is 400.
            pager.setCurrentItem(dataBanner.size() * 100);
            // This first post starts the loop, which mRunnable keeps alive by reposting itself.
            handler.postDelayed(mRunnable, 5000); // 每隔5s自动展示到下一页
        }
    }

    /**
     * Advances the pager one page with animation and schedules itself again five seconds later, so
     * the loop continues until removeCallbacks clears it.
     */
    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            int currentItem = pager.getCurrentItem();
            pager.setCurrentItem(currentItem + 1, true);
            handler.postDelayed(mRunnable, 5000);
        }
    };

    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment. mRunnable reads this field only when it runs, so declaring it after mRunnable is
     * fine.
     */
    private Handler handler = new Handler();

    @Override
    public void onDestroy() {
        // Removing the pending runnable stops the loop, so it no longer moves the pager after the
        // fragment is destroyed.
        handler.removeCallbacks(mRunnable);
        super.onDestroy();
    }
}
