/*
 * Binds the WebView wb and the title bar of HotelDescriptionActivity, searching the decor view
 * when only the activity is given. unbind() nulls both fields and then the target, so a second
 * call throws IllegalStateException.
 */
package com.talnora.jiangbei.function.hotel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

public class HotelDescriptionActivity_ViewBinding<T extends HotelDescriptionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HotelDescriptionActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelDescriptionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both ids must exist with matching types; if wb is missing, the constructor throws here and
    // titleBar is never assigned.
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wb = null;
    target.titleBar = null;

    this.target = null;
  }
}
