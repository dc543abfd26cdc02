/*
 * Hands the home page's food list, whose rows subclass the restaurant list's food rows, straight
 * to the NavRestaurantAdapter constructor and adds nothing of its own.
 */
package com.talnora.jiangbei.function.main.adapter;

import android.content.Context;

import com.talnora.jiangbei.function.main.entity.HomeBean;

import java.util.List;

/**
 * 首页美食推荐，点击打开餐厅详情：the restaurant list's rows.
 */
public class HomeRestaurantAdapter extends NavRestaurantAdapter {

    public HomeRestaurantAdapter(Context context, List<HomeBean.FoodListBean> data) {
        super(context, data);
    }
}
