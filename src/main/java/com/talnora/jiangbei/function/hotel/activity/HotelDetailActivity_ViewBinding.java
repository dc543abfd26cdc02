/*
 * Connects each @BindView field of HotelDetailActivity to its view in the inflated layout, and
 * clears those fields again on unbind. The constructor looks up every id in the source view and
 * assigns the result to the matching field, so all 25 views must exist in the layout with the
 * declared types. unbind sets every field and the stored target to null, so calling unbind a
 * second time throws.
 */
package com.talnora.jiangbei.function.hotel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.hotel.calendar.CalendarList;
import com.talnora.jiangbei.utils.TitleBar;
import com.youth.banner.Banner;

public class HotelDetailActivity_ViewBinding<T extends HotelDetailActivity> implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public HotelDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to be present and of the given class, and the quoted field
    // name is used in the error when it is not.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.bannerHotel = Utils.findRequiredViewAsType(source, R.id.bannerHotel, "field 'bannerHotel'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tvRoomNum, "field 'tvRoomNum'", TextView.class);
    target.calendarList = Utils.findRequiredViewAsType(source, R.id.calendarList, "field 'calendarList'", CalendarList.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rlTime, "field 'rlTime'", RelativeLayout.class);
    target.llScroll = Utils.findRequiredViewAsType(source, R.id.llScroll, "field 'llScroll'", LinearLayout.class);
    target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tvDismiss, "field 'tvDismiss'", TextView.class);
    target.flBg = Utils.findRequiredViewAsType(source, R.id.flBg, "field 'flBg'", FrameLayout.class);
    target.rlRoom = Utils.findRequiredViewAsType(source, R.id.rlRoom, "field 'rlRoom'", RelativeLayout.class);
    target.llTable = Utils.findRequiredViewAsType(source, R.id.llTable, "field 'llTable'", LinearLayout.class);
    target.tvDa = Utils.findRequiredViewAsType(source, R.id.tvDa, "field 'tvDa'", TextView.class);
    target.tvDan = Utils.findRequiredViewAsType(source, R.id.tvDan, "field 'tvDan'", TextView.class);
    target.tvShuang = Utils.findRequiredViewAsType(source, R.id.tvShuang, "field 'tvShuang'", TextView.class);
    target.tvTao = Utils.findRequiredViewAsType(source, R.id.tvTao, "field 'tvTao'", TextView.class);
    target.tvRoomType = Utils.findRequiredViewAsType(source, R.id.tvRoomType, "field 'tvRoomType'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tvOrder, "field 'tvOrder'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'etOther'", EditText.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.bannerHotel = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivDelete = null;
    target.ivAdd = null;
    target.tvRoomNum = null;
    target.calendarList = null;
    target.rlTime = null;
    target.llScroll = null;
    target.tvDismiss = null;
    target.flBg = null;
    target.rlRoom = null;
    target.llTable = null;
    target.tvDa = null;
    target.tvDan = null;
    target.tvShuang = null;
    target.tvTao = null;
    target.tvRoomType = null;
    target.tvOrder = null;
    target.etName = null;
    target.etPhone = null;
    target.etOther = null;
    target.ivArrow = null;
    target.tvDetail = null;

    // Clearing the target last is what makes any later unbind call throw.
    this.target = null;
  }
}
