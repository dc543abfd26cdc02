/*
 * Binds the receiving address screen's list, add button, back bar and empty placeholder into the
 * target activity. It routes taps on the add button and the back bar to addOnClick and
 * balckOnClick through debouncing listeners. The two clickable views are kept here so unbind can
 * detach their listeners after nulling the four bound fields. Unbind clears the target, so calling
 * it twice throws IllegalStateException.
 */
package com.talnora.jiangbei.function.integral_mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class ReceivingAddressActivity_ViewBinding<T extends ReceivingAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the add button view only so unbind can remove its listener.
   */
  private View addAddressClick;

  private View rlBlackClick;

  @UiThread
  public ReceivingAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The recycler is found by the recyView id and must exist in ac_receiving, or binding fails.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'llAddress' and method 'addOnClick'");
    target.llAddress = Utils.castView(view, R.id.ll_add_address, "field 'llAddress'", LinearLayout.class);
    addAddressClick = view;
    // The debouncing listener drops rapid repeat taps, so one double tap does not open two add
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_black, "field 'rlBlack' and method 'balckOnClick'");
    target.rlBlack = Utils.castView(view, R.id.rl_black, "field 'rlBlack'", RelativeLayout.class);
    rlBlackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.balckOnClick();
      }
    });
    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rlNone, "field 'rlNone'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleview = null;
    target.llAddress = null;
    target.rlBlack = null;
    target.rlNone = null;

    // Removing listeners before dropping references keeps the views from reaching a finished
    // activity.
    addAddressClick.setOnClickListener(null);
    addAddressClick = null;
    rlBlackClick.setOnClickListener(null);
    rlBlackClick = null;

    this.target = null;
  }
}
