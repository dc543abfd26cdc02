/*
 * Binds MemberAreaActivity's three view fields from the inflated layout and routes clicks on
 * rl_black to onViewClicked, which closes the screen. The constructor looks each view up by id and
 * fails if a view is missing or has the wrong type. unbind nulls the fields, removes the click
 * listener and clears target, so it can succeed only once.
 */
package com.talnora.jiangbei.function.member_area.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class MemberAreaActivity_ViewBinding<T extends MemberAreaActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener set in the constructor.
   */
  private View rlBlackView;

  @UiThread
  public MemberAreaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'mRecyView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_black, "field 'rlBlack' and method 'onViewClicked'");
    target.rlBlack = Utils.castView(view, R.id.rl_black, "field 'rlBlack'", RelativeLayout.class);
    rlBlackView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap calls
    // finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyView = null;
    target.rlBlack = null;
    target.tvTitle = null;

    rlBlackView.setOnClickListener(null);
    rlBlackView = null;

    this.target = null;
  }
}
