/*
 * Binds HotelAddressActivity's annotated view fields to the views of an inflated layout and later
 * clears them. The constructor looks up each id in source and assigns the view to the matching
 * field. unbind nulls the same fields and the stored target, and it may succeed only once.
 */
package com.talnora.jiangbei.function.hotel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

public class HotelAddressActivity_ViewBinding<T extends HotelAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HotelAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing or the view is not
    // of the given class, so a layout mismatch shows up at binding time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.tvDao = Utils.findRequiredViewAsType(source, R.id.tvDao, "field 'tvDao'", ImageView.class);
    target.flBg = Utils.findRequiredViewAsType(source, R.id.flBg, "field 'flBg'", FrameLayout.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rlMap, "field 'rlMap'", LinearLayout.class);
    target.tvGaode = Utils.findRequiredViewAsType(source, R.id.tvGaode, "field 'tvGaode'", TextView.class);
    target.tvBaidu = Utils.findRequiredViewAsType(source, R.id.tvBaidu, "field 'tvBaidu'", TextView.class);
    target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tvDismiss, "field 'tvDismiss'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy of target; a second unbind finds null and throws
    // IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.map = null;
    target.tvDao = null;
    target.flBg = null;
    target.rlMap = null;
    target.tvGaode = null;
    target.tvBaidu = null;
    target.tvDismiss = null;
    target.tvOther = null;

    // Dropping the target reference releases the activity from this binding object.
    this.target = null;
  }
}
