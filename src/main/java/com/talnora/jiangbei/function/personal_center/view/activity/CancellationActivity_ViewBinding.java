/*
 * Connects CancellationActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each view by id and casts it to the field's type. It also gives the two
 * clickable views debounced listeners that forward to onViewClicked. unbind reverses all of this
 * and may run only once per binding.
 */
package com.talnora.jiangbei.function.personal_center.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class CancellationActivity_ViewBinding<T extends CancellationActivity> implements Unbinder {
  /**
   * The target is held so that unbind can clear its fields; it is null after unbind.
   */
  protected T target;

  /**
   * The clickable view is kept separately so that unbind can detach its listener after the
   * target's fields are cleared.
   */
  private View tvCancellView;

  private View rlBlackView;

  @UiThread
  public CancellationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and the method for that error.
    view = Utils.findRequiredView(source, R.id.tv_cancell, "field 'tv_cancell' and method 'onViewClicked'");
    target.tv_cancell = Utils.castView(view, R.id.tv_cancell, "field 'tv_cancell'", TextView.class);
    tvCancellView = view;
    // Both listeners forward to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_black, "field 'rlBlack' and method 'onViewClicked'");
    target.rlBlack = Utils.castView(view, R.id.rl_black, "field 'rlBlack'", RelativeLayout.class);
    rlBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views have no click handler, so only their fields are set.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.percentLinearLayout = Utils.findRequiredViewAsType(source, R.id.percentLinearLayout, "field 'percentLinearLayout'", PercentLinearLayout.class);
    target.tvAccout = Utils.findRequiredViewAsType(source, R.id.tv_accout, "field 'tvAccout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_cancell = null;
    target.rlBlack = null;
    target.tvTitle = null;
    target.percentLinearLayout = null;
    target.tvAccout = null;

    // Detaching the listeners stops the views from holding the anonymous classes that reference
    // the target.
    tvCancellView.setOnClickListener(null);
    tvCancellView = null;
    rlBlackView.setOnClickListener(null);
    rlBlackView = null;

    this.target = null;
  }
}
