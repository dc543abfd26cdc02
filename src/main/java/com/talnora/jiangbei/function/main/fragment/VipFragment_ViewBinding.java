/*
 * Connects VipFragment's title bar, overturn container and customer-service row to views found in
 * its layout, and attaches debouncing listeners that call callCustom and card_bag. It keeps both
 * clicked views so unbind can detach their listeners; unbind also clears the three fields and
 * throws if the bindings were already cleared.
 */
package com.talnora.jiangbei.function.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

public class VipFragment_ViewBinding<T extends VipFragment> implements Unbinder {
  protected T target;

  private View customView;

  private View cardBagView;

  @UiThread
  public VipFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.overturn = Utils.findRequiredViewAsType(source, R.id.rl_overturn_bg, "field 'overturn'", RelativeLayout.class);
    View view;
    // item_card_bag2 is both the custom field and a click target, so it is found once and then
    // cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.item_card_bag2, "field 'custom' and method 'callCustom'");
    target.custom = Utils.castView(view, R.id.item_card_bag2, "field 'custom'", LinearLayout.class);
    customView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callCustom();
      }
    });
    // item_card_bag only carries a click handler and gets no field on the fragment.
    view = Utils.findRequiredView(source, R.id.item_card_bag, "method 'card_bag'");
    cardBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.card_bag();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of touching views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.overturn = null;
    target.custom = null;

    // Listeners are detached before the references are dropped, so the views stop calling back
    // into the fragment.
    customView.setOnClickListener(null);
    customView = null;
    cardBagView.setOnClickListener(null);
    cardBagView = null;

    this.target = null;
  }
}
