/*
 * Binds a SmartCardActivity to its layout. The constructor finds five views in the source view and
 * stores them in the activity's fields. Clicks on four of them (the black row and the exclusive,
 * coupons and bank views) all go to the activity's single onViewClicked handler. Those four views
 * are also kept here, so that unbind can remove their listeners, clear every activity field and
 * the target, and refuse to run a second time.
 */
package com.talnora.jiangbei.function.smart_card.view.activity;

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

public class SmartCardActivity_ViewBinding<T extends SmartCardActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind, which uses null here to detect a second
   * call.
   */
  protected T target;

  /**
   * Held only so unbind can detach the click listener installed on this view; the other three
   * ...ClickView fields serve the same purpose for their views.
   */
  private View rlBlackClickView;

  private View tvExclusiveClickView;

  private View tvCouponsClickView;

  private View tvBankClickView;

  @UiThread
  public SmartCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if the id is missing from
    // the layout, so a missing view fails at bind time instead of showing up later as a null.
    view = Utils.findRequiredView(source, R.id.rl_black, "field 'rlBlack' and method 'onViewClicked'");
    target.rlBlack = Utils.castView(view, R.id.rl_black, "field 'rlBlack'", RelativeLayout.class);
    rlBlackClickView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a fast double tap
    // reaches onViewClicked once; all four views share that handler, which must tell them apart by
    // the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exclusive, "field 'tvExclusive' and method 'onViewClicked'");
    target.tvExclusive = Utils.castView(view, R.id.tv_exclusive, "field 'tvExclusive'", TextView.class);
    tvExclusiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupons, "field 'tvCoupons' and method 'onViewClicked'");
    target.tvCoupons = Utils.castView(view, R.id.tv_coupons, "field 'tvCoupons'", TextView.class);
    tvCouponsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    tvBankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager gets a field but no listener, so it has no matching ...ClickView field for unbind
    // to clear.
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before it would reach the already-null ...ClickView fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlBlack = null;
    target.tvExclusive = null;
    target.tvCoupons = null;
    target.tvBank = null;
    target.mVp = null;

    // Removing the listeners lets each view drop its anonymous listener, which holds the activity
    // through the captured target.
    rlBlackClickView.setOnClickListener(null);
    rlBlackClickView = null;
    tvExclusiveClickView.setOnClickListener(null);
    tvExclusiveClickView = null;
    tvCouponsClickView.setOnClickListener(null);
    tvCouponsClickView = null;
    tvBankClickView.setOnClickListener(null);
    tvBankClickView = null;

    this.target = null;
  }
}
