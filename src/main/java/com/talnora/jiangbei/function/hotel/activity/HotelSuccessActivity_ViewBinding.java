/*
 * Assigns the title bar and the six TextViews of HotelSuccessActivity from the given root, or from
 * the decor view when only the activity is passed. unbind() nulls all seven fields and then the
 * target, so a second unbind() throws IllegalStateException.
 */
package com.talnora.jiangbei.function.hotel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

public class HotelSuccessActivity_ViewBinding<T extends HotelSuccessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HotelSuccessActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in field order, and each throws if its id is missing or is not of the stated
    // type. In that case every field after the failing one stays unassigned.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tvHotelName, "field 'tvHotelName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvRoomType = Utils.findRequiredViewAsType(source, R.id.tvRoomType, "field 'tvRoomType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to its views; target is nulled last and
    // is the only state that marks the binding as cleared.
    target.titleBar = null;
    target.tvHotelName = null;
    target.tvTime = null;
    target.tvRoomType = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvFinish = null;

    this.target = null;
  }
}
