/*
 * Binds HotelFragment's view fields to views found by id in the given root, and clears them on
 * unbind. The constructor runs thirty-six required lookups. Each casts the found view to its
 * field's type, a SmartRefreshLayout for srl and platform or support views for the rest, and
 * writes it straight into the target. unbind then nulls the same thirty-six fields and finally the
 * target reference. Because of these direct writes, the target's fields must remain non-private
 * and in this package, and names such as RlSearch must match exactly.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotelFragment_ViewBinding<T extends HotelFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its already-cleared marker.
   */
  protected T target;

  @UiThread
  public HotelFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is not of the requested
    // class, with the quoted description naming the field in the message. Since every lookup is
    // required, the layout must hold all of these ids.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.rlDing = Utils.findRequiredViewAsType(source, R.id.rlDing, "field 'rlDing'", RelativeLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    target.tvWeekStart = Utils.findRequiredViewAsType(source, R.id.tvWeekStart, "field 'tvWeekStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.tvWeekEnd = Utils.findRequiredViewAsType(source, R.id.tvWeekEnd, "field 'tvWeekEnd'", TextView.class);
    target.tvWan = Utils.findRequiredViewAsType(source, R.id.tvWan, "field 'tvWan'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rlTime, "field 'rlTime'", RelativeLayout.class);
    // The filter rows are bound in threes: a RelativeLayout, its label TextView and a TextView
    // whose name ends in Line, repeated for each of the five rows.
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.tvAllLine = Utils.findRequiredViewAsType(source, R.id.tvAllLine, "field 'tvAllLine'", TextView.class);
    target.rlHaohua = Utils.findRequiredViewAsType(source, R.id.rlHaohua, "field 'rlHaohua'", RelativeLayout.class);
    target.tvHaohua = Utils.findRequiredViewAsType(source, R.id.tvHaohua, "field 'tvHaohua'", TextView.class);
    target.tvHaohuaLine = Utils.findRequiredViewAsType(source, R.id.tvHaohuaLine, "field 'tvHaohuaLine'", TextView.class);
    target.rlGaodang = Utils.findRequiredViewAsType(source, R.id.rlGaodang, "field 'rlGaodang'", RelativeLayout.class);
    target.tvGaodang = Utils.findRequiredViewAsType(source, R.id.tvGaodang, "field 'tvGaodang'", TextView.class);
    target.tvGaodangLine = Utils.findRequiredViewAsType(source, R.id.tvGaodangLine, "field 'tvGaodangLine'", TextView.class);
    target.rlShushi = Utils.findRequiredViewAsType(source, R.id.rlShushi, "field 'rlShushi'", RelativeLayout.class);
    target.tvShushi = Utils.findRequiredViewAsType(source, R.id.tvShushi, "field 'tvShushi'", TextView.class);
    target.tvShushiLine = Utils.findRequiredViewAsType(source, R.id.tvShushiLine, "field 'tvShushiLine'", TextView.class);
    target.rlJinji = Utils.findRequiredViewAsType(source, R.id.rlJinji, "field 'rlJinji'", RelativeLayout.class);
    target.tvJinji = Utils.findRequiredViewAsType(source, R.id.tvJinji, "field 'tvJinji'", TextView.class);
    target.tvJinjiLine = Utils.findRequiredViewAsType(source, R.id.tvJinjiLine, "field 'tvJinjiLine'", TextView.class);
    target.rcvHotel = Utils.findRequiredViewAsType(source, R.id.rcvHotel, "field 'rcvHotel'", RecyclerView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.rlXin = Utils.findRequiredViewAsType(source, R.id.rlXin, "field 'rlXin'", RelativeLayout.class);
    target.rlShang = Utils.findRequiredViewAsType(source, R.id.rlShang, "field 'rlShang'", RelativeLayout.class);
    target.rlQin = Utils.findRequiredViewAsType(source, R.id.rlQin, "field 'rlQin'", RelativeLayout.class);
    // The field name RlSearch starts with a capital letter, and the id and description here use
    // exactly that spelling.
    target.RlSearch = Utils.findRequiredViewAsType(source, R.id.RlSearch, "field 'RlSearch'", RelativeLayout.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tvKey, "field 'tvKey'", TextView.class);
    // srl is cast to SmartRefreshLayout from the scwang refresh library, the only view here typed
    // from outside the platform and support libraries.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rlNone, "field 'rlNone'", RelativeLayout.class);
    // These last three bindings use the same ids and types as the banner views bound in
    // HomeFragment_ViewBinding.
    target.ivPlace = Utils.findRequiredViewAsType(source, R.id.ivPlace, "field 'ivPlace'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCity = null;
    target.rlDing = null;
    target.tvStart = null;
    target.tvWeekStart = null;
    target.tvEnd = null;
    target.tvWeekEnd = null;
    target.tvWan = null;
    target.rlTime = null;
    target.rlAll = null;
    target.tvAll = null;
    target.tvAllLine = null;
    target.rlHaohua = null;
    target.tvHaohua = null;
    target.tvHaohuaLine = null;
    target.rlGaodang = null;
    target.tvGaodang = null;
    target.tvGaodangLine = null;
    target.rlShushi = null;
    target.tvShushi = null;
    target.tvShushiLine = null;
    target.rlJinji = null;
    target.tvJinji = null;
    target.tvJinjiLine = null;
    target.rcvHotel = null;
    target.tvSearch = null;
    target.rlXin = null;
    target.rlShang = null;
    target.rlQin = null;
    target.RlSearch = null;
    target.tvKey = null;
    target.srl = null;
    target.rlDelete = null;
    target.rlNone = null;
    target.ivPlace = null;
    target.progress = null;
    target.pager = null;

    // Clearing the target last releases the fragment reference and makes any later unbind fail at
    // the check above.
    this.target = null;
  }
}
