/*
 * Binds and clears the view fields of OrderHotelDetailActivity. The constructor looks up each id
 * in source with ButterKnife's findRequiredViewAsType and stores the view on the target. unbind
 * sets every one of those fields back to null and then drops the target reference.
 */
package com.talnora.jiangbei.function.order_new.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

public class OrderHotelDetailActivity_ViewBinding<T extends OrderHotelDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread; a view that is missing or has the wrong type makes the lookup
   * throw, and the exception message names the field from the description string.
   */
  @UiThread
  public OrderHotelDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvDisOrder = Utils.findRequiredViewAsType(source, R.id.tvDisOrder, "field 'tvDisOrder'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, because the reference is cleared only
    // after all fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvDisOrder = null;
    target.tvNum = null;
    target.tvTime = null;
    target.tvDetail = null;
    target.tvPerson = null;
    target.tvPhone = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;

    this.target = null;
  }
}
