/*
 * Binds HomeFragment's view fields to views found by id in the given root and clears them again on
 * unbind. The constructor looks up each id, casts the view to the field's type and assigns it
 * straight into the target. For that reason those HomeFragment fields must stay non-private and in
 * this package. unbind nulls every field and then the target reference, and any later call throws.
 */
package com.talnora.jiangbei.function.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Non-null only between construction and unbind; null marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup throws, naming the quoted field, if its id is missing from source or the
    // view has the wrong class. The layout must therefore hold all eighteen ids.
    target.tvRenewal = Utils.findRequiredViewAsType(source, R.id.tvRenewal, "field 'tvRenewal'", TextView.class);
    target.rlAlreadyVip = Utils.findRequiredViewAsType(source, R.id.rlAlreadyVip, "field 'rlAlreadyVip'", RelativeLayout.class);
    target.rlNotVip = Utils.findRequiredViewAsType(source, R.id.rlNotVip, "field 'rlNotVip'", RelativeLayout.class);
    target.tvMemberLevelName = Utils.findRequiredViewAsType(source, R.id.tvMemberLevelName, "field 'tvMemberLevelName'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tvOpen, "field 'tvOpen'", TextView.class);
    target.rcvHotel = Utils.findRequiredViewAsType(source, R.id.rcvHotel, "field 'rcvHotel'", RecyclerView.class);
    target.rcvRestaurant = Utils.findRequiredViewAsType(source, R.id.rcvRestaurant, "field 'rcvRestaurant'", RecyclerView.class);
    target.rcvFab = Utils.findRequiredViewAsType(source, R.id.rcvFab, "field 'rcvFab'", RecyclerView.class);
    target.tvPowerHotel = Utils.findRequiredViewAsType(source, R.id.tvPowerHotel, "field 'tvPowerHotel'", TextView.class);
    target.tvPowerFood = Utils.findRequiredViewAsType(source, R.id.tvPowerFood, "field 'tvPowerFood'", TextView.class);
    target.tvPowerGoods = Utils.findRequiredViewAsType(source, R.id.tvPowerGoods, "field 'tvPowerGoods'", TextView.class);
    // These three fields are plain View, so they are fetched without a type cast.
    target.viewHotel = Utils.findRequiredView(source, R.id.viewHotel, "field 'viewHotel'");
    target.viewFood = Utils.findRequiredView(source, R.id.viewFood, "field 'viewFood'");
    target.viewFab = Utils.findRequiredView(source, R.id.viewFab, "field 'viewFab'");
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tvData, "field 'tvData'", TextView.class);
    target.ivPlace = Utils.findRequiredViewAsType(source, R.id.ivPlace, "field 'ivPlace'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRenewal = null;
    target.rlAlreadyVip = null;
    target.rlNotVip = null;
    target.tvMemberLevelName = null;
    target.tvOpen = null;
    target.rcvHotel = null;
    target.rcvRestaurant = null;
    target.rcvFab = null;
    target.tvPowerHotel = null;
    target.tvPowerFood = null;
    target.tvPowerGoods = null;
    target.viewHotel = null;
    target.viewFood = null;
    target.viewFab = null;
    target.tvData = null;
    target.ivPlace = null;
    target.progress = null;
    target.pager = null;

    this.target = null;
  }
}
