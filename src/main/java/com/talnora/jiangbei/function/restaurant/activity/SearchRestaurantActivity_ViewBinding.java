/*
 * Finds the seven views of the restaurant search screen in the source view by resource id and
 * stores each in the matching field of the activity. Unbind clears those fields again. The
 * constructor must run before any of those fields are read. Unbind may run only once per binding,
 * because it empties the target reference that it checks first.
 */
package com.talnora.jiangbei.function.restaurant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchRestaurantActivity_ViewBinding<T extends SearchRestaurantActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchRestaurantActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or names a view of another type, so
    // construction fails at once instead of leaving a field null.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rcvRestaurant = Utils.findRequiredViewAsType(source, R.id.rcvRestaurant, "field 'rcvRestaurant'", RecyclerView.class);
    target.rcvSearch = Utils.findRequiredViewAsType(source, R.id.rcvSearch, "field 'rcvSearch'", RecyclerView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.llNone, "field 'llNone'", LinearLayout.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.srl = null;
    target.rcvRestaurant = null;
    target.rcvSearch = null;
    target.llNone = null;
    target.rlDelete = null;
    target.rlBack = null;

    this.target = null;
  }
}
