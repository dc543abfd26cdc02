/*
 * Lists hotels for a city page by page, filtered by an optional name and star value, with
 * pull-to-refresh, load-more and a row of five filter tabs. initView reads the city code, name,
 * star filter, title and isStar flag from the intent, sets llHead's visibility from isStar, and
 * sends the first request. initService packs the current filters and page into a JSON body for the
 * presenter, which reports back through onHotelInfoBack; that callback either replaces or extends
 * hotelList, the list handed to the adapter. page, hotelStar and hotelList are the shared state:
 * each tab and refresh resets page to 1 before requesting, while load-more advances it.
 */
package com.talnora.jiangbei.function.hoteletc.activity;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.hoteletc.model.NavHotelErModel;
import com.talnora.jiangbei.function.hoteletc.presenter.NavHotelErPresenter;
import com.talnora.jiangbei.function.main.adapter.NavHotelAdapter;
import com.talnora.jiangbei.function.main.entity.NavhotelBean;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Registers itself on the SmartRefreshLayout as both refresh and load-more listener; mPresenter
 * and activity come from the base class.
 */
public class NavHotelActivity extends BaseActivity<NavHotelErPresenter, NavHotelErModel> implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tvAllLine)
    TextView tvAllLine;
    @BindView(R.id.tvHaohuaLine)
    TextView tvHaohuaLine;
    @BindView(R.id.tvGaodangLine)
    TextView tvGaodangLine;
    @BindView(R.id.tvShushiLine)
    TextView tvShushiLine;
    @BindView(R.id.tvJinjiLine)
    TextView tvJinjiLine;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvHaohua)
    TextView tvHaohua;
    @BindView(R.id.tvGaodang)
    TextView tvGaodang;
    @BindView(R.id.tvShushi)
    TextView tvShushi;
    @BindView(R.id.tvJinji)
    TextView tvJinji;
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;
    @BindView(R.id.rlHaohua)
    RelativeLayout rlHaohua;
    @BindView(R.id.rlGaodang)
    RelativeLayout rlGaodang;
    @BindView(R.id.rlShushi)
    RelativeLayout rlShushi;
    @BindView(R.id.rlJinji)
    RelativeLayout rlJinji;
    @BindView(R.id.rcvHotel)
    RecyclerView rcvHotel;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.llHead)
    LinearLayout llHead;

    private String city;
    private NavHotelAdapter adapter;

    /**
     * Passed to the adapter in initView and only ever changed in place with clear and addAll
     * before notifyDataSetChanged.
     */
    List<NavhotelBean.HotelListBean> hotelList = new ArrayList<>();
    /**
     * These defaults are overwritten in initView by the intent extras before the first request is
     * sent.
     */
    private String code = "310100";
    private String hotelStar = null;
    /**
     * One-based page index sent as pageNum; size is the fixed pageSize of 10.
     */
    private int page = 1;
    private int size = 10;
    private String hotelName = null;

    /**
     * When true llHead is hidden; when false it is shown.
     */
    private boolean isStar = false;

    private String titleName = "酒店";

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_nav_hotel, null);
    }

    @Override
    public void initView() {
        rcvHotel.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NavHotelAdapter(activity, hotelList);
        rcvHotel.setAdapter(adapter);

        srl.setOnRefreshListener(this);
        srl.setOnLoadMoreListener(this);

        // Extras are read before initTitle and initService, which use titleName and the filters
        // read here.
        code = getIntent().getStringExtra("code");
        hotelName = getIntent().getStringExtra("hotelName");
        hotelStar = getIntent().getStringExtra("hotelStar");
        isStar = getIntent().getBooleanExtra("isStar", false);
        titleName = getIntent().getStringExtra("titleName");

        if (isStar) {
            llHead.setVisibility(View.GONE);
        } else {
            llHead.setVisibility(View.VISIBLE);
        }

        initTitle();

        initListener();

        // The first load is a refresh-style request (isLoad false) for page 1.
        initService(false);
    }

    /**
     * Builds the body from the current field values, so callers must set page and hotelStar first;
     * isLoad is passed through so the callback knows whether to replace or append. For example,
     * right after rlHaohua is tapped the body carries pageNum "1", pageSize "10" and hotelStar
     * "5".
     */
    private void initService(boolean isLoad) {
        Map<String, String> map = new HashMap<>();
        map.put("cityCode", code);
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(size));
        map.put("hotelName", hotelName);
        map.put("hotelStar", hotelStar);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        mPresenter.onHotelInfo(body, isLoad);
    }


    /**
     * Only code "000" changes the list: a refresh (isLoad false) clears hotelList and fills it
     * with the returned hotels, while a load-more appends them; either way the matching finish
     * call stops the refresh or load-more indicator.
     */
    public void onHotelInfoBack(BaseResponse<NavhotelBean> response, boolean isLoad) {
        if (response.getCode().equals("000")) {
            if (!isLoad) {
                srl.finishRefresh();
                hotelList.clear();
                hotelList.addAll(response.getContent().getHotelList());
            } else {
                srl.finishLoadMore();
                hotelList.addAll(response.getContent().getHotelList());
            }
            adapter.notifyDataSetChanged();
        } else {
            // Any other code shows the response desc as a toast and stops the indicator; a failed
            // load-more also steps page back so the next attempt asks for the same page. Example:
            // page 2 is loaded, load-more sets 3, the request fails, page returns to 2, and the
            // next load-more requests 3 again.
            if (!isLoad) {
                srl.finishRefresh();
            } else {
                srl.finishLoadMore();
                page = page - 1;
            }
            ToastUtil.showToast(activity, response.getDesc());
        }
    }

    private void initListener() {
        // Each tab follows one pattern: its own label gets #3D3D3D and the other four #797979,
        // only its own underline is shown, hotelStar is set, page is reset to 1 and a refresh is
        // sent. rlAll sets hotelStar to null, dropping the star filter.
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAll.setTextColor(Color.parseColor("#3D3D3D"));
                tvHaohua.setTextColor(Color.parseColor("#797979"));
                tvGaodang.setTextColor(Color.parseColor("#797979"));
                tvShushi.setTextColor(Color.parseColor("#797979"));
                tvJinji.setTextColor(Color.parseColor("#797979"));

                tvAllLine.setVisibility(View.VISIBLE);
                tvHaohuaLine.setVisibility(View.GONE);
                tvGaodangLine.setVisibility(View.GONE);
                tvShushiLine.setVisibility(View.GONE);
                tvJinjiLine.setVisibility(View.GONE);

                hotelStar = null;
                page = 1;
                initService(false);
            }
        });

        rlHaohua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvHaohua.setTextColor(Color.parseColor("#3D3D3D"));
                tvAll.setTextColor(Color.parseColor("#797979"));
                tvGaodang.setTextColor(Color.parseColor("#797979"));
                tvShushi.setTextColor(Color.parseColor("#797979"));
                tvJinji.setTextColor(Color.parseColor("#797979"));

                tvHaohuaLine.setVisibility(View.VISIBLE);
                tvAllLine.setVisibility(View.GONE);
                tvGaodangLine.setVisibility(View.GONE);
                tvShushiLine.setVisibility(View.GONE);
                tvJinjiLine.setVisibility(View.GONE);

                // Star values per tab are rlHaohua "5", rlGaodang "4", rlShushi "3" and rlJinji
                // "2"; page must be reset before initService because the request reads it.
                hotelStar = "5";

                page = 1;
                initService(false);

            }
        });

        rlGaodang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvGaodang.setTextColor(Color.parseColor("#3D3D3D"));
                tvHaohua.setTextColor(Color.parseColor("#797979"));
                tvAll.setTextColor(Color.parseColor("#797979"));
                tvShushi.setTextColor(Color.parseColor("#797979"));
                tvJinji.setTextColor(Color.parseColor("#797979"));

                tvGaodangLine.setVisibility(View.VISIBLE);
                tvHaohuaLine.setVisibility(View.GONE);
                tvAllLine.setVisibility(View.GONE);
                tvShushiLine.setVisibility(View.GONE);
                tvJinjiLine.setVisibility(View.GONE);

                hotelStar = "4";

                page = 1;
                initService(false);
            }
        });
        rlShushi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvShushi.setTextColor(Color.parseColor("#3D3D3D"));
                tvHaohua.setTextColor(Color.parseColor("#797979"));
                tvGaodang.setTextColor(Color.parseColor("#797979"));
                tvAll.setTextColor(Color.parseColor("#797979"));
                tvJinji.setTextColor(Color.parseColor("#797979"));

                tvShushiLine.setVisibility(View.VISIBLE);
                tvHaohuaLine.setVisibility(View.GONE);
                tvGaodangLine.setVisibility(View.GONE);
                tvAllLine.setVisibility(View.GONE);
                tvJinjiLine.setVisibility(View.GONE);

                hotelStar = "3";

                page = 1;
                initService(false);
            }
        });
        rlJinji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvJinji.setTextColor(Color.parseColor("#3D3D3D"));
                tvHaohua.setTextColor(Color.parseColor("#797979"));
                tvGaodang.setTextColor(Color.parseColor("#797979"));
                tvShushi.setTextColor(Color.parseColor("#797979"));
                tvAll.setTextColor(Color.parseColor("#797979"));

                tvJinjiLine.setVisibility(View.VISIBLE);
                tvHaohuaLine.setVisibility(View.GONE);
                tvGaodangLine.setVisibility(View.GONE);
                tvShushiLine.setVisibility(View.GONE);
                tvAllLine.setVisibility(View.GONE);

                hotelStar = "2";

                page = 1;
                initService(false);
            }
        });
    }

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
        // The title is a custom bold white TextView built from titleName and handed to the bar
        // with setCustomTitle.
        TextView tv = new TextView(activity);
        tv.setText(titleName);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.getPaint().setFakeBoldText(true);
        tv.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(tv);

        // #00000000 is fully transparent in ARGB, so the divider is not visible.
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(true);
    }

    /**
     * page is advanced before the request; onHotelInfoBack steps it back if the response code is
     * not "000".
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page = page + 1;
        initService(true);
    }

    /**
     * Keeps the current hotelStar and hotelName and restarts from page 1; hotelList is replaced
     * only when a "000" response arrives.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        initService(false);
    }
}
