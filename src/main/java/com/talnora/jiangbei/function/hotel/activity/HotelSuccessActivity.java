/*
 * Shows a booking confirmation built only from Intent extras. initView sets the title, copies the
 * four string extras into text views and maps the int "type" to a room name through ROOM_TYPES.
 * The screen makes no requests, and both the back arrow and the finish button only call finish().
 */
package com.talnora.jiangbei.function.hotel.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

/**
 * 预订成功：酒店、入住时间、房型、入住人和电话（来自 HotelDetailActivity 的 extras）
 */
public class HotelSuccessActivity extends BaseActivity {

    /**
     * 房型 1..4，与预订页的选项一致
     */
    private static final String[] ROOM_TYPES = {"", "大床房", "单人房", "双人房", "套房"};

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tvHotelName)
    TextView tvHotelName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvRoomType)
    TextView tvRoomType;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvFinish)
    TextView tvFinish;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_hotel_success, null);
    }

    @Override
    public void initView() {
        initTitle();
        // A missing "type" extra defaults to 0, which selects no room name.
        int type = getIntent().getIntExtra("type", 0);
        // A missing string extra comes back as null, which TextView.setText shows as empty text.
        tvHotelName.setText(getIntent().getStringExtra("hotelName"));
        tvTime.setText(getIntent().getStringExtra("time"));
        // Only 1 to 4 index the array, so 0, negative values and anything above 4 show an empty
        // text instead of throwing ArrayIndexOutOfBoundsException. For example, type 3 shows
        // "双人房".
        tvRoomType.setText(type > 0 && type < ROOM_TYPES.length ? ROOM_TYPES[type] : "");
        tvName.setText(getIntent().getStringExtra("name"));
        tvPhone.setText(getIntent().getStringExtra("phone"));
        // The finish button and the title's back arrow do the same thing: close this screen with
        // no result.
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
        TextView tv = new TextView(activity);
        tv.setText("预订成功");
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.getPaint().setFakeBoldText(true);
        tv.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(tv);
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(true);
    }
}
