/*
 * Wires BannerDetailActivity's three @BindView fields to their views. The constructor looks up
 * each id in the inflated layout and casts it, and unbind clears the same fields.
 */
package com.talnora.jiangbei.function.banner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

public class BannerDetailActivity_ViewBinding<T extends BannerDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BannerDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // These are required lookups: ButterKnife throws if the layout lacks the id or the view has
    // another type, naming the field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    target.rcvBanner = Utils.findRequiredViewAsType(source, R.id.rcvBanner, "field 'rcvBanner'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.wb = null;
    target.rcvBanner = null;

    this.target = null;
  }
}
