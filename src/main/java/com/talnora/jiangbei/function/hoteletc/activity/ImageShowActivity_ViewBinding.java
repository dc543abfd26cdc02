/*
 * Binds ImageShowActivity's pager, page counter and dismiss area from the given root view and
 * clears them again on unbind, using ButterKnife's Unbinder contract; each required lookup throws
 * if its ID is missing or holds another view type, and a second unbind throws because target is
 * already null.
 */
package com.talnora.jiangbei.function.hoteletc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class ImageShowActivity_ViewBinding<T extends ImageShowActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ImageShowActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.pagerImg = Utils.findRequiredViewAsType(source, R.id.pagerImg, "field 'pagerImg'", ViewPager.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tvPage, "field 'tvPage'", TextView.class);
    target.rlDismiss = Utils.findRequiredViewAsType(source, R.id.rlDismiss, "field 'rlDismiss'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pagerImg = null;
    target.tvPage = null;
    target.rlDismiss = null;

    this.target = null;
  }
}
