/*
 * Fills VoucherFragment.recycler from the view passed as source and clears it again in unbind(),
 * which throws once the target has already been cleared.
 */
package com.talnora.jiangbei.function.cashier.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class VoucherFragment_ViewBinding<T extends VoucherFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VoucherFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The id looked up is message_center_list, so the voucher layout's RecyclerView must carry
    // that id.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.message_center_list, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;

    this.target = null;
  }
}
