/*
 * Fills the view fields of a TestActivity from a source view and clears them again. The
 * constructor looks up each id, casts it to the field's type and assigns it. unbind nulls those
 * same thirteen fields and then drops the target, so a second call throws.
 */
package com.talnora.jiangbei.function.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.hotel.calendar.CalendarList;
import com.talnora.jiangbei.function.test.mypager.ClipViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
  /**
   * Set to null by unbind; the null check there detects a repeated call.
   */
  protected T target;

  /**
   * Each lookup is required: a missing id or a view of the wrong type fails here, with the quoted
   * field name in the message.
   */
  @UiThread
  public TestActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.rcvTop = Utils.findRequiredViewAsType(source, R.id.rcvTop, "field 'rcvTop'", RecyclerView.class);
    target.llDot = Utils.findRequiredViewAsType(source, R.id.llDot, "field 'llDot'", LinearLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    // The field myPager is bound to the lowercase id mypager, so the field and id names differ.
    target.myPager = Utils.findRequiredViewAsType(source, R.id.mypager, "field 'myPager'", ClipViewPager.class);
    target.page_container = Utils.findRequiredViewAsType(source, R.id.page_container, "field 'page_container'", RelativeLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.calendarList = Utils.findRequiredViewAsType(source, R.id.calendarList, "field 'calendarList'", CalendarList.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tvShow, "field 'tvShow'", TextView.class);
    target.llScroll = Utils.findRequiredViewAsType(source, R.id.llScroll, "field 'llScroll'", LinearLayout.class);
    target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tvDismiss, "field 'tvDismiss'", TextView.class);
    target.flBg = Utils.findRequiredViewAsType(source, R.id.flBg, "field 'flBg'", FrameLayout.class);
    target.tvPos = Utils.findRequiredViewAsType(source, R.id.tvPos, "field 'tvPos'", TextView.class);
  }

  /**
   * Clears every field the constructor set, which drops the activity's references to its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pager = null;
    target.rcvTop = null;
    target.llDot = null;
    target.rcv = null;
    target.myPager = null;
    target.page_container = null;
    target.srl = null;
    target.calendarList = null;
    target.tvShow = null;
    target.llScroll = null;
    target.tvDismiss = null;
    target.flBg = null;
    target.tvPos = null;

    this.target = null;
  }
}
