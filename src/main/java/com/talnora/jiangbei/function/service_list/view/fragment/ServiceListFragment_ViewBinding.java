/*
 * Binds the card_list_recycleview view into the fragment's recycler field from the root view
 * passed in, and sets it back to null on unbind. There is no constructor taking only the target,
 * so the caller must supply the inflated root.
 */
package com.talnora.jiangbei.function.service_list.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class ServiceListFragment_ViewBinding<T extends ServiceListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.card_list_recycleview, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;

    this.target = null;
  }
}
