/*
 * Assigns RestaurantFragment's twelve view fields from an inflated layout and clears them again in
 * unbind. Only fields are bound here. The fragment attaches its own click and refresh listeners in
 * initView, so unbind has no listeners to detach.
 */
package com.talnora.jiangbei.function.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RestaurantFragment_ViewBinding<T extends RestaurantFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RestaurantFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rcvRestaurant = Utils.findRequiredViewAsType(source, R.id.rcvRestaurant, "field 'rcvRestaurant'", RecyclerView.class);
    target.rlZi = Utils.findRequiredViewAsType(source, R.id.rlZi, "field 'rlZi'", RelativeLayout.class);
    target.rlXia = Utils.findRequiredViewAsType(source, R.id.rlXia, "field 'rlXia'", RelativeLayout.class);
    target.rlZhong = Utils.findRequiredViewAsType(source, R.id.rlZhong, "field 'rlZhong'", RelativeLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.llSearchRes = Utils.findRequiredViewAsType(source, R.id.llSearchRes, "field 'llSearchRes'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rlNone, "field 'rlNone'", RelativeLayout.class);
    target.ivPlace = Utils.findRequiredViewAsType(source, R.id.ivPlace, "field 'ivPlace'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.llCity, "field 'llCity'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcvRestaurant = null;
    target.rlZi = null;
    target.rlXia = null;
    target.rlZhong = null;
    target.tvCity = null;
    target.llSearchRes = null;
    target.srl = null;
    target.rlNone = null;
    target.ivPlace = null;
    target.progress = null;
    target.pager = null;
    target.llCity = null;

    // Dropping target releases the fragment from this binding and marks the binding as cleared.
    this.target = null;
  }
}
