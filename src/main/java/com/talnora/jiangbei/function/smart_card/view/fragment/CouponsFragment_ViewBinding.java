/*
 * Binds the rc_exclusive_view list into the fragment's mRecyView from the root view passed in and
 * sets it back to null on unbind. If that id is missing from the root or is not a RecyclerView,
 * findRequiredViewAsType throws.
 */
package com.talnora.jiangbei.function.smart_card.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class CouponsFragment_ViewBinding<T extends CouponsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CouponsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.rc_exclusive_view, "field 'mRecyView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyView = null;

    this.target = null;
  }
}
