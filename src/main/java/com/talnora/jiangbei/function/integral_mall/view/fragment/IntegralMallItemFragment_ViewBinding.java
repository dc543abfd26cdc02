/*
 * Looks up R.id.recyView under source and stores it in target.recyView, throwing at once if the
 * view is missing or not a RecyclerView; unbind nulls that field and the target, so a second
 * unbind throws IllegalStateException.
 */
package com.talnora.jiangbei.function.integral_mall.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class IntegralMallItemFragment_ViewBinding<T extends IntegralMallItemFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralMallItemFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'recyView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyView = null;

    this.target = null;
  }
}
