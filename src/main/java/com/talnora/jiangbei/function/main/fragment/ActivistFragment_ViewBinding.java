/*
 * Connects ActivistFragment's annotated fields and its onViewClicked handler to views in the
 * inflated layout. The constructor looks up each view by id, stores it in the target's field, and
 * for the four clickable views sets a listener that forwards to onViewClicked. unbind reverses
 * this and may run only once.
 */
package com.talnora.jiangbei.function.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class ActivistFragment_ViewBinding<T extends ActivistFragment> implements Unbinder {
  protected T target;

  /**
   * These references are kept only so unbind can remove the click listeners it set.
   */
  private View rlBlackView;

  private View tvExclusiveView;

  private View tvCouponsView;

  private View tvBankView;

  @UiThread
  public ActivistFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method in its message,
    // if the id is missing. castView throws if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.rl_black, "field 'rlBlack' and method 'onViewClicked'");
    target.rlBlack = Utils.castView(view, R.id.rl_black, "field 'rlBlack'", RelativeLayout.class);
    rlBlackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exclusive, "field 'tvExclusive' and method 'onViewClicked'");
    target.tvExclusive = Utils.castView(view, R.id.tv_exclusive, "field 'tvExclusive'", TextView.class);
    tvExclusiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupons, "field 'tvCoupons' and method 'onViewClicked'");
    target.tvCoupons = Utils.castView(view, R.id.tv_coupons, "field 'tvCoupons'", TextView.class);
    tvCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    tvBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager gets a field only, with no click handler.
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlBlack = null;
    target.tvExclusive = null;
    target.tvCoupons = null;
    target.tvBank = null;
    target.mVp = null;

    // Clearing the listeners removes the views' references to the fragment, and the fields are
    // nulled so the fragment drops its references to the views.
    rlBlackView.setOnClickListener(null);
    rlBlackView = null;
    tvExclusiveView.setOnClickListener(null);
    tvExclusiveView = null;
    tvCouponsView.setOnClickListener(null);
    tvCouponsView = null;
    tvBankView.setOnClickListener(null);
    tvBankView = null;

    this.target = null;
  }
}
