/*
 * Connects SignInActivity to its layout. The constructor looks up four views by id and stores them
 * in the activity's fields, then attaches debounced click listeners to four more views; these
 * listeners forward to onBack, onRule, jfOnClick and scOnClick. The clickable views are held in
 * fields so unbind can detach their listeners. unbind clears both the fields and the listeners,
 * and a second call throws IllegalStateException because target is null by then.
 */
package com.talnora.jiangbei.function.sign_in.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.youth.banner.Banner;

import pl.droidsonroids.gif.GifImageView;

public class SignInActivity_ViewBinding<T extends SignInActivity> implements Unbinder {
  protected T target;

  private View view2131296573;

  private View view2131296924;

  private View view2131296850;

  private View view2131296849;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout missing any of these ids
   * fails here, with the quoted field or method name in the message.
   */
  @UiThread
  public SignInActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.sign_in_banner, "field 'banner'", Banner.class);
    target.signBg = Utils.findRequiredViewAsType(source, R.id.rl_sign_bg, "field 'signBg'", RelativeLayout.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.rl_sign_thing, "field 'sign'", RelativeLayout.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.sign_body_thing, "field 'body'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.lin_sign_back, "method 'onBack'");
    view2131296573 = view;
    // The debouncing listener ignores a click that arrives too soon after a previous one, so a
    // rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.titleRule, "method 'onRule'");
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_integral, "method 'jfOnClick'");
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jfOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_coupon, "method 'scOnClick'");
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scOnClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.signBg = null;
    target.sign = null;
    target.body = null;

    // Each listener is removed before its view reference is dropped, so clicks on those views no
    // longer reach the activity.
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;

    this.target = null;
  }
}
