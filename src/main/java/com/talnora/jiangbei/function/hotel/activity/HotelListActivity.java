/*
 * Shows the hotels of one city. initView reads the "cityType" extra, builds the title from it,
 * attaches a HotelListAdapter to the data list and then posts a JSON request through the
 * presenter. onHotelInfoBack refills that same list in place, notifies the adapter, and switches
 * between the list and the empty view. A row click is handled entirely inside HotelListAdapter.
 */
package com.talnora.jiangbei.function.hotel.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.hotel.adapter.HotelListAdapter;
import com.talnora.jiangbei.function.hotel.entity.HotelBean;
import com.talnora.jiangbei.function.hotel.model.HotelModel;
import com.talnora.jiangbei.function.hotel.presenter.HotelPresenter;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 城市酒店列表（cityType "0" 北京、"1" 上海、"2" 广州、"3" 深圳），点一行进入预订
 */
public class HotelListActivity extends BaseActivity<HotelPresenter, HotelModel> {

    /**
     * Indexed by cityType parsed as an int, so the order must follow the city codes "0" to "3".
     */
    private static final String[] CITY_NAMES = {"北京", "上海", "广州", "深圳"};

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rcvHotel)
    RecyclerView rcvHotel;
    @BindView(R.id.llNone)
    LinearLayout llNone;

    private String cityType;
    /**
     * The adapter keeps a reference to this very list, so results are cleared and added into it;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private List<HotelBean.ListBean> data = new ArrayList<>();
    private HotelListAdapter adapter;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_hotel_list, null);
    }

    @Override
    public void initView() {
        // If the extra is absent, cityType is null; the title then falls back to "酒店" alone,
        // because parsing null throws inside initTitle's try block.
        cityType = getIntent().getStringExtra("cityType");
        initTitle();
        rcvHotel.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new HotelListAdapter(activity, data);
        rcvHotel.setAdapter(adapter);
        // The adapter is created before the request is sent, so onHotelInfoBack always finds it
        // non-null.
        initService();
    }

    private void initService() {
        Map<String, Object> map = new HashMap<>();
        map.put("cityType", cityType);
        // The body is the JSON of the map, for example {"cityType":"1"} for Shanghai, posted with
        // content type application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        mPresenter.onHotelInfo(body);
    }

    public void onHotelInfoBack(BaseResponse<HotelBean> response) {
        // Only code "000" counts as success; any other code shows the reply's desc as a toast and
        // leaves the current list and visibility untouched.
        if (response.getCode().equals("000")) {
            data.clear();
            // A null content or list is treated like an empty result, so the screen shows llNone
            // instead of failing.
            if (response.getContent() != null && response.getContent().getList() != null) {
                data.addAll(response.getContent().getList());
            }
            adapter.notifyDataSetChanged();
            // Decided after refilling: zero hotels shows llNone and hides the RecyclerView, and
            // one or more does the reverse.
            if (data.size() == 0) {
                llNone.setVisibility(View.VISIBLE);
                rcvHotel.setVisibility(View.GONE);
            } else {
                llNone.setVisibility(View.GONE);
                rcvHotel.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtil.showToast(activity, response.getDesc());
        }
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
        TextView tv = new TextView(activity);
        String city = "";
        // A non-numeric or null cityType, or a value outside 0..3, throws here; the catch keeps
        // city empty. For example, "1" gives "上海酒店" and "7" gives just "酒店".
        try {
            city = CITY_NAMES[Integer.parseInt(cityType)];
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv.setText(city + "酒店");
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.getPaint().setFakeBoldText(true);
        tv.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(tv);
        // An all-transparent divider color makes the title bar's divider invisible.
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(true);
    }
}
