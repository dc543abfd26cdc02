/*
 * Binds four views of an inflated layout to fields of a V2OrderListActivity and clears them again.
 * The constructor looks up each view by id under source and casts it to the field's type.
 * Butterknife's findRequiredViewAsType throws if an id is absent or the type differs, so a layout
 * change shows up when binding rather than later.
 */
package com.talnora.jiangbei.function.order_list_v2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class V2OrderListActivity_ViewBinding<T extends V2OrderListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public V2OrderListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcvOrder, "field 'rcvOrder'", RecyclerView.class);
    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rlNone, "field 'rlNone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.srl = null;
    target.rcvOrder = null;
    target.rlNone = null;

    this.target = null;
  }
}
