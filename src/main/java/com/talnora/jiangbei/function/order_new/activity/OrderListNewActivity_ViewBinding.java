/*
 * Binds the four view fields of OrderListNewActivity by id; each lookup is required and
 * type-checked and throws if the view is absent. unbind nulls them and then the target, so calling
 * unbind after the bindings were cleared throws IllegalStateException.
 */
package com.talnora.jiangbei.function.order_new.activity;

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

public class OrderListNewActivity_ViewBinding<T extends OrderListNewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderListNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The description string in each lookup names the field in the exception message when the
    // lookup fails.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcvOrder, "field 'rcvOrder'", RecyclerView.class);
    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rlNone, "field 'rlNone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.srl = null;
    target.rcvOrder = null;
    target.rlNone = null;

    this.target = null;
  }
}
