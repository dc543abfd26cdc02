package com.talnora.jiangbei.function.main.adapter;

import android.content.Context;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.main.entity.HomeBean;

import java.util.List;

/**
 * 首页酒店推荐，点击打开酒店详情（默认明天入住、后天离店）：the hotel list's rows in the home row layout.
 */
public class HomeHotelAdapter extends NavHotelAdapter {

    public HomeHotelAdapter(Context context, List<HomeBean.HotelListBean> data) {
        super(context, data, R.layout.item_nav_restaurant, true);
    }
}
