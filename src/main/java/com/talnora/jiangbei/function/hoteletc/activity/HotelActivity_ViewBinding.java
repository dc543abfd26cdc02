/*
 * Wires the views of HotelActivity's layout into that activity's fields and later clears them,
 * through ButterKnife's Unbinder contract. The constructor looks up each view by its resource ID
 * inside the given source view, checks it against the field's type and stores it on the target;
 * unbind reverses this by nulling each of those same fields and then dropping the target. The two
 * methods must stay in step: a field assigned in the constructor but not nulled in unbind keeps
 * its view reachable after unbind. Construction comes first, and unbind may run only once per
 * instance.
 */
package com.talnora.jiangbei.function.hoteletc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;
import com.youth.banner.Banner;

public class HotelActivity_ViewBinding<T extends HotelActivity> implements Unbinder {
  /**
   * Set only between construction and unbind and null afterwards, which is how unbind detects a
   * second call.
   */
  protected T target;

  /**
   * Marked UiThread because it reads the view hierarchy; source must already hold the activity's
   * inflated layout so every ID below can be found.
   */
  @UiThread
  public HotelActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if an ID is absent from source, or the view found is not of the
    // stated class, ButterKnife throws with the quoted field description, so the layout must
    // contain all these IDs with matching view types.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.bannerHotel = Utils.findRequiredViewAsType(source, R.id.bannerHotel, "field 'bannerHotel'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.llMap = Utils.findRequiredViewAsType(source, R.id.llMap, "field 'llMap'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    target.rlRoom = Utils.findRequiredViewAsType(source, R.id.rlRoom, "field 'rlRoom'", RelativeLayout.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tvRoom, "field 'tvRoom'", TextView.class);
    target.tvRoomLine = Utils.findRequiredViewAsType(source, R.id.tvRoomLine, "field 'tvRoomLine'", TextView.class);
    target.rlIntroduce = Utils.findRequiredViewAsType(source, R.id.rlIntroduce, "field 'rlIntroduce'", RelativeLayout.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
    target.tvIntroduceLine = Utils.findRequiredViewAsType(source, R.id.tvIntroduceLine, "field 'tvIntroduceLine'", TextView.class);
    target.rlKnow = Utils.findRequiredViewAsType(source, R.id.rlKnow, "field 'rlKnow'", RelativeLayout.class);
    target.tvKnow = Utils.findRequiredViewAsType(source, R.id.tvKnow, "field 'tvKnow'", TextView.class);
    target.tvKnowLine = Utils.findRequiredViewAsType(source, R.id.tvKnowLine, "field 'tvKnowLine'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.tvWan = Utils.findRequiredViewAsType(source, R.id.tvWan, "field 'tvWan'", TextView.class);
    target.rlCal = Utils.findRequiredViewAsType(source, R.id.rlCal, "field 'rlCal'", RelativeLayout.class);
    target.flBg = Utils.findRequiredViewAsType(source, R.id.flBg, "field 'flBg'", FrameLayout.class);
    // The class argument, not the field name, decides the check: the view with ID rlPickRoom must
    // be a LinearLayout in the layout.
    target.rlPickRoom = Utils.findRequiredViewAsType(source, R.id.rlPickRoom, "field 'rlPickRoom'", LinearLayout.class);
    target.rlRoomNum = Utils.findRequiredViewAsType(source, R.id.rlRoomNum, "field 'rlRoomNum'", RelativeLayout.class);
    target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tvRoomNum, "field 'tvRoomNum'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.ivJian = Utils.findRequiredViewAsType(source, R.id.ivJian, "field 'ivJian'", ImageView.class);
    target.ivJia = Utils.findRequiredViewAsType(source, R.id.ivJia, "field 'ivJia'", ImageView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
    target.rcvHotel = Utils.findRequiredViewAsType(source, R.id.rcvHotel, "field 'rcvHotel'", RecyclerView.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.llList, "field 'llList'", LinearLayout.class);
    target.llKnow = Utils.findRequiredViewAsType(source, R.id.llKnow, "field 'llKnow'", LinearLayout.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.llNone, "field 'llNone'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
  }

  /**
   * CallSuper: a subclass that overrides unbind must call this method so the fields below are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released even if the activity object outlives them; the
    // order of these assignments does not matter.
    target.titleBar = null;
    target.bannerHotel = null;
    target.tvName = null;
    target.tvAddress = null;
    target.llMap = null;
    target.llPhone = null;
    target.rlRoom = null;
    target.tvRoom = null;
    target.tvRoomLine = null;
    target.rlIntroduce = null;
    target.tvIntroduce = null;
    target.tvIntroduceLine = null;
    target.rlKnow = null;
    target.tvKnow = null;
    target.tvKnowLine = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvWan = null;
    target.rlCal = null;
    target.flBg = null;
    target.rlPickRoom = null;
    target.rlRoomNum = null;
    target.tvRoomNum = null;
    target.tvNum = null;
    target.ivJian = null;
    target.ivJia = null;
    target.tvClear = null;
    target.tvSure = null;
    target.rcvHotel = null;
    target.wb = null;
    target.llList = null;
    target.llKnow = null;
    target.llNone = null;
    target.scroll = null;

    // Cleared last, after every field, so the null check above guards all later calls.
    this.target = null;
  }
}
