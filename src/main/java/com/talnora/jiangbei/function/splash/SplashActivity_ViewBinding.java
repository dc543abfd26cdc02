/*
 * Binds the splash screen's inner and outer logo images and its app name text into the activity's
 * fields, then sets all three back to null on unbind. The one-argument constructor looks them up
 * in the window decor view, so the content view must already be set.
 */
package com.talnora.jiangbei.function.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SplashActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or holds another view type, so a layout lacking any
    // of these three views fails at bind time, not later.
    target.mLogoInnerIv = Utils.findRequiredViewAsType(source, R.id.logo_inner_iv, "field 'mLogoInnerIv'", ImageView.class);
    target.mLogoOuterIv = Utils.findRequiredViewAsType(source, R.id.logo_outer_iv, "field 'mLogoOuterIv'", ImageView.class);
    target.mAppNameTv = Utils.findRequiredViewAsType(source, R.id.app_name_tv, "field 'mAppNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLogoInnerIv = null;
    target.mLogoOuterIv = null;
    target.mAppNameTv = null;

    // target is cleared last, so a repeated unbind throws instead of touching the fields again.
    this.target = null;
  }
}
