/*
 * A membership home screen that shows the user's card level and member number, a hotel banner that
 * scrolls on its own, and a list of life items. initView sets up the list and click handlers and
 * asks the presenter for hotel and life data. Each onResume asks for card data, and reloads the
 * hotel and life data once when the cached "noPing" flag is "1". The public callback methods take
 * the presenter's responses and update the views. A single Handler and Runnable drive the banner's
 * five-second auto-advance, which drags pause and onDestroy stops.
 */
package com.talnora.jiangbei.function.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.app.Application;
import com.talnora.jiangbei.function.card.activity.CardOpenActivity;
import com.talnora.jiangbei.function.hotel.activity.HotelListActivity;
import com.talnora.jiangbei.function.hoteletc.activity.CityEtcActivity;
import com.talnora.jiangbei.function.login.activity.LoginActivity;
import com.talnora.jiangbei.function.main.adapter.HotalBannerAdapter;
import com.talnora.jiangbei.function.main.adapter.LifeAdapter;
import com.talnora.jiangbei.function.main.entity.EarnCard;
import com.talnora.jiangbei.function.main.entity.EarnLife;
import com.talnora.jiangbei.function.main.entity.FindUserInfoResponse;
import com.talnora.jiangbei.function.main.model.VipNewModel;
import com.talnora.jiangbei.function.main.presenter.VipNewPresenter;
import com.talnora.jiangbei.utils.LocationUtil;
import com.talnora.jiangbei.utils.RxBus;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VipNewFragment extends BaseFragment<VipNewPresenter, VipNewModel> {

    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvLevelEng)
    TextView tvLevelEng;
    @BindView(R.id.tv_member_1)
    TextView tvMember1;
    @BindView(R.id.tv_member_2)
    TextView tvMember2;
    @BindView(R.id.tv_member_3)
    TextView tvMember3;
    @BindView(R.id.rlBj)
    RelativeLayout rlBj;
    @BindView(R.id.rlSh)
    RelativeLayout rlSh;
    @BindView(R.id.rlGz)
    RelativeLayout rlGz;
    @BindView(R.id.rlSz)
    RelativeLayout rlSz;
    @BindView(R.id.tvCard)
    TextView tvCard;
    @BindView(R.id.pagerVip)
    ViewPager pagerVip;
    @BindView(R.id.llDot)
    LinearLayout llDot;
    @BindView(R.id.llVip)
    LinearLayout llVip;
    @BindView(R.id.rcvLife)
    RecyclerView rcvLife;

    /**
     * Inflater built from the fragment context in initView, then reused by initBanner for each dot
     * view, so initBanner must not run before initView.
     */
    private LayoutInflater inflater;

    /**
     * Backing list for the banner; it is cleared and refilled in place, so the dot count and the
     * adapter always reflect the latest successful response.
     */
    private List<EarnCard.ListBean> hotelList = new ArrayList<>();

    private Handler handler = new Handler();
    private List<EarnLife.ListBean> lifeList = new ArrayList<>();

    /**
     * Moves the banner forward one page, then re-posts itself, repeating every 5000 ms until its
     * callbacks are removed. Callers remove any pending post before posting, so at most one timer
     * chain runs.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            int currentItem = pagerVip.getCurrentItem();
            pagerVip.setCurrentItem(currentItem + 1, true);
            handler.postDelayed(mRunnable, 5 * 1000);
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.vip_new_fragment, null);
    }

    @Override
    protected void initView(View inflate) {
        // A fresh inflater for dot views, built from the context rather than the one passed in.
        inflater = LayoutInflater.from(getContext());

        rcvLife.setLayoutManager(new LinearLayoutManager(getContext()));

        earnHotelInfo();
        initListener();

        earnLifeInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the card area reflects a login or logout done on another
        // screen.
        earnCardInfo();


        // One-shot refresh flag: after a "1" is seen it is reset to "0" first, so the hotel and
        // life reloads happen only once per setting of the flag.
        if(CacheUtils.readFile("noPing").equals("1")){
            CacheUtils.writeFile("noPing", "0");
            earnHotelInfo();
            earnLifeInfo();                       //  生活

        }
    }

    /**
     * Each of the four city tiles opens the hotel list with a cityType of "0" to "3"; the tiles
     * differ only in that value.
     */
    private void initListener() {
        rlBj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HotelListActivity.class);
                intent.putExtra("cityType", "0");
                startActivity(intent);
            }
        });
        rlSh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HotelListActivity.class);
                intent.putExtra("cityType", "1");
                startActivity(intent);
            }
        });
        rlGz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HotelListActivity.class);
                intent.putExtra("cityType", "2");
                startActivity(intent);
            }
        });
        rlSz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HotelListActivity.class);
                intent.putExtra("cityType", "3");
                startActivity(intent);
            }
        });
        tvCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 未登录去登录，已登录去开卡
                if (!"true".equals(CacheUtils.readFile("isLogin"))) {
                    // Static flag set on the Application before opening login, for the login flow
                    // to read.
                    Application.isVipToLogin = true;
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intentOpen = new Intent(activity, CardOpenActivity.class);
                    startActivity(intentOpen);
                }
            }
        });

        llVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, CityEtcActivity.class));

            }
        });
    }

    /**
     * Sends page 1 of up to 20 life items as a JSON body with an empty goodsTypeNo.
     */
    private void earnLifeInfo() {
        Map<String, Object> parms = new HashMap<>();
        parms.put("goodsTypeNo", "");
        parms.put("pageNum", 1);
        parms.put("pageSize", 20);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(parms));
        mPresenter.onLifeInfo(body);
    }


    /**
     * 获取酒店接口
     */
    private void earnHotelInfo() {

        Map<String, Object> parms = new HashMap<>();
        parms.put("position", 1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(parms));
        mPresenter.onHotalInfo(body);

    }


    /**
     * Guests get fixed placeholder text, and no request is made; a logged-in user triggers a
     * lookup by the cached memberNo.
     */
    private void earnCardInfo() {
        // 角色  登录  未登录  判断
        if (!"true".equals(CacheUtils.readFile("isLogin"))) {
            tvLevel.setText("游客身份");
            tvCard.setText("立即登录");
            tvMember1.setText("888888");
            tvMember2.setText("888888");
            tvMember3.setText("888888");
            tvLevelEng.setText("TOURISTS");
        } else {
            Map<String, Object> parms = new HashMap<>();
            parms.put("memberNo", CacheUtils.readFile("memberNo"));

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(parms));
            mPresenter.onFindInfo(body);
        }
    }

    /**
     * On code "000" with content, caches memberNo, memberLevelName and memberLevel, then reads
     * them back to fill the views. On any other result, and only while Application.isBackLogin is
     * set, codes "991" and "992" force a logout.
     */
    public void setMemberNoShowCallback(BaseResponse<FindUserInfoResponse> getInfoResponse) {
        if ("000".equals(getInfoResponse.getCode()) && getInfoResponse.getContent() != null) {
            CacheUtils.writeFile("memberNo", getInfoResponse.getContent().getMemberNo());
            CacheUtils.writeFile("memberLevelName", getInfoResponse.getContent().getMemberLevelName());
            CacheUtils.writeFile("memberLevel", getInfoResponse.getContent().getMemberLevel());
            String membername = CacheUtils.readFile("memberLevelName");
            tvLevel.setText(membername);

            String memberNo = CacheUtils.readFile("memberNo");
            if (memberNo == null || "".equals(memberNo)) {
                // 不需要做任何的操作
            } else {
                // Splits the number into three equal groups, e.g. "123456789012" becomes "1234",
                // "5678" and "9012"; an 18-character number splits 6/6/6. Any other length leaves
                // the three fields showing their earlier text.
                if (memberNo.length() == 12) {
                    tvMember1.setText(memberNo.substring(0, 4));
                    tvMember2.setText(memberNo.substring(4, 8));
                    tvMember3.setText(memberNo.substring(8, 12));
                } else if (memberNo.length() == 18) {
                    tvMember1.setText(memberNo.substring(0, 6));
                    tvMember2.setText(memberNo.substring(6, 12));
                    tvMember3.setText(memberNo.substring(12, 18));
                } else {

                }
            }
            // Level "1" shows the regular-member labels. Any other level shows only the part of
            // the expiry value before its first space.
            if (CacheUtils.readFile("memberLevel").equals("1")) {
                //  普通会员
                tvLevelEng.setText("REGULAR MEMBERS");
                tvCard.setText("立即开通");

            } else {
                tvCard.setText("续费");
                String[] split = getInfoResponse.getContent().getMembershipExpireDate().split(" ");
                tvLevelEng.setText("有效期至" + split[0]);
            }
        } else if (Application.isBackLogin) {
            // Cleared at once, so this branch acts on one failed response only.
            Application.isBackLogin = false;
            String code = getInfoResponse.getCode();
            switch (code) {
                case "991":
                case "992":
                    // 跳转登录
                    RxBus.getInstance().send("logout_success");
                    // Resets the cached session to guest values, so the next earnCardInfo takes
                    // the guest branch.
                    CacheUtils.writeFile("isLogin", "false");
                    CacheUtils.writeFile("memberNo", "");
                    CacheUtils.writeFile("token", "guest");
                    CacheUtils.writeFile("memberLevel", "1");
                    Application.reqCode = code;
                    Intent intent1 = new Intent(Application.getAppContext(), LoginActivity.class);
                    // The activity is started from the application context, not an activity, so
                    // Android requires FLAG_ACTIVITY_NEW_TASK.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Application.getAppContext().startActivity(intent1);
                    break;
            }
        }
    }

    /**
     * 获取酒店详情信息
     *
     * @param earnCard
     */
    public void onHotalInfoCallBack(BaseResponse<EarnCard> earnCard) {
        if ("000".equals(earnCard.getCode()) && earnCard.getContent() != null) {
            hotelList.clear();
            // Replaces the whole list before the banner is rebuilt, so dots and pages match this
            // response.
            hotelList.addAll(earnCard.getContent().getList());
            // 加载首页数据
            initBanner();
        }
    }


    public void onLifeInfoCallBack(BaseResponse<EarnLife> earnLife) {
        // Only code "000" is handled here; the list and a new adapter are set only on success.
        if (earnLife.getCode().equals("000")) {
            lifeList.clear();
            lifeList.addAll(earnLife.getContent().getList());
            rcvLife.setAdapter(new LifeAdapter(getContext(), lifeList));
        }
    }


    private void initBanner() {
        // One dot per hotel; the old dots are removed first so repeated loads don't stack them.
        llDot.removeAllViews();
        for (int k = 0; k < hotelList.size(); k++) {
            View dotView = inflater.inflate(R.layout.item_test_dot, null);
            llDot.addView(dotView);
        }
        if (llDot.getChildCount() > 0) {
            llDot.getChildAt(0).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
        }

        pagerVip.setAdapter(new HotalBannerAdapter(getContext(), hotelList));
        pagerVip.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                // 主要作用实现设备暂停或者自动滚动切换Banner
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:// 手指抬起
                        // 5秒后继续自动滚动
                        handler.removeCallbacks(mRunnable);
                        // Restarts the full five-second wait after the user lets go, instead of
                        // advancing at once.
                        handler.postDelayed(mRunnable, 5 * 1000);
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:// 手指按下

                        // Stops the auto-advance while the user drags, so the timer does not move
                        // the page under the finger.
                        handler.removeCallbacks(mRunnable);
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:// 正在滚动
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                try {
                    // Maps the page position to a dot index with modulo, e.g. with 3 hotels
                    // position 301 lights dot 1. An empty hotelList makes the modulo throw
                    // ArithmeticException, which the catch below absorbs.
                    llDot.getChildAt(position % hotelList.size()).findViewById(R.id.v_dot)
                            .setBackgroundResource(R.drawable.dot_selected);

                    for (int i = 0; i < hotelList.size(); i++) {
                        if (!(position % hotelList.size() == i)) {

                            llDot.getChildAt(i).findViewById(R.id.v_dot)
                                    .setBackgroundResource(R.drawable.dot_normal);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Starts at size × 100, e.g. 3 hotels gives item 300; since 300 % 3 == 0 the first page
        // lines up with the dot selected above.
        pagerVip.setCurrentItem(hotelList.size() * 100);
        handler.removeCallbacks(mRunnable);
        handler.postDelayed(mRunnable, 5 * 1000);
    }

    //  获取定位信息
    private void onRequestLoc() {
        LocationUtil.getInstance(activity).onRequestLoca();
    }

    @Override
    public void onDestroy() {
        // Removes the pending post so the Runnable does not touch pagerVip after the fragment is
        // destroyed.
        handler.removeCallbacks(mRunnable);
        super.onDestroy();
    }
}
