/*
 * Finds the title bar, hotel RecyclerView and empty-state layout of HotelListActivity in the given
 * root, or in the decor view when only the activity is passed. unbind() nulls the three fields and
 * the target; calling it again throws IllegalStateException.
 */
package com.talnora.jiangbei.function.hotel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

public class HotelListActivity_ViewBinding<T extends HotelListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HotelListActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookups run in this order, and each throws if its id is missing or has a different view
    // type. A failure leaves the later fields unassigned.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rcvHotel = Utils.findRequiredViewAsType(source, R.id.rcvHotel, "field 'rcvHotel'", RecyclerView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.llNone, "field 'llNone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references lets the views be freed with the activity; the target is cleared
    // last and acts as the already-unbound marker.
    target.titleBar = null;
    target.rcvHotel = null;
    target.llNone = null;

    this.target = null;
  }
}
