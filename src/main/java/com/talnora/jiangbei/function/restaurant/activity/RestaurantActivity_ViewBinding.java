/*
 * Wires RestaurantActivity's view fields to views found under a given root view, and clears them
 * again on unbind. The constructor looks up each id in source, checks the view's type and assigns
 * the matching field of target. unbind sets every one of those fields to null and then drops
 * target, so a binding can be cleared only once.
 */
package com.talnora.jiangbei.function.restaurant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;
import com.youth.banner.Banner;

public class RestaurantActivity_ViewBinding<T extends RestaurantActivity> implements Unbinder {
  /**
   * The activity whose fields are set. It becomes null after unbind, and that is how a second
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public RestaurantActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's findRequiredViewAsType, which throws if the id is absent from
    // source or the view is not of the given class. The quoted field description is used in that
    // error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rcvRes = Utils.findRequiredViewAsType(source, R.id.rcvRes, "field 'rcvRes'", RecyclerView.class);
    target.bannerRestaurant = Utils.findRequiredViewAsType(source, R.id.bannerRestaurant, "field 'bannerRestaurant'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.llMap = Utils.findRequiredViewAsType(source, R.id.llMap, "field 'llMap'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rlDetail, "field 'rlDetail'", RelativeLayout.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvDetailLine = Utils.findRequiredViewAsType(source, R.id.tvDetailLine, "field 'tvDetailLine'", TextView.class);
    target.rlBuyKnow = Utils.findRequiredViewAsType(source, R.id.rlBuyKnow, "field 'rlBuyKnow'", RelativeLayout.class);
    target.tvBuyKnow = Utils.findRequiredViewAsType(source, R.id.tvBuyKnow, "field 'tvBuyKnow'", TextView.class);
    target.tvBuyKnowLine = Utils.findRequiredViewAsType(source, R.id.tvBuyKnowLine, "field 'tvBuyKnowLine'", TextView.class);
    target.rlPicture = Utils.findRequiredViewAsType(source, R.id.rlPicture, "field 'rlPicture'", RelativeLayout.class);
    target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tvPicture, "field 'tvPicture'", TextView.class);
    target.tvPictureLine = Utils.findRequiredViewAsType(source, R.id.tvPictureLine, "field 'tvPictureLine'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.rcvRes = null;
    target.bannerRestaurant = null;
    target.tvName = null;
    target.tvAddress = null;
    target.llMap = null;
    target.llPhone = null;
    target.wb = null;
    target.rlDetail = null;
    target.tvDetail = null;
    target.tvDetailLine = null;
    target.rlBuyKnow = null;
    target.tvBuyKnow = null;
    target.tvBuyKnowLine = null;
    target.rlPicture = null;
    target.tvPicture = null;
    target.tvPictureLine = null;
    target.scroll = null;

    // Cleared last, after the fields, so the null check above catches any later call.
    this.target = null;
  }
}
