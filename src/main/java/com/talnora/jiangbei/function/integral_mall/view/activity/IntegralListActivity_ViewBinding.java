/*
 * Butter Knife binding for IntegralListActivity. It finds the list, the back area, the balance
 * text and the rules text, and assigns each one to the activity's field. The back area is wired to
 * OnClickBlack and the rules text to onClickIntegral, each through a debounced listener. unbind
 * nulls the fields, detaches both listeners, and throws if it is called a second time.
 */
package com.talnora.jiangbei.function.integral_mall.view.activity;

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

public class IntegralListActivity_ViewBinding<T extends IntegralListActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept so unbind can detach their listeners after the activity's fields are
   * cleared.
   */
  private View rlBlackView;

  private View tvIntegralView;

  @UiThread
  public IntegralListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // Missing ids throw here, so the layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.rl_black, "field 'rlBlack' and method 'OnClickBlack'");
    target.rlBlack = Utils.castView(view, R.id.rl_black, "field 'rlBlack'", RelativeLayout.class);
    rlBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickBlack();
      }
    });
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral' and method 'onClickIntegral'");
    target.tvIntegral = Utils.castView(view, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    tvIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIntegral();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleview = null;
    target.rlBlack = null;
    target.tvJf = null;
    target.tvIntegral = null;

    // Detaching the listeners stops clicks from reaching the unbound activity.
    rlBlackView.setOnClickListener(null);
    rlBlackView = null;
    tvIntegralView.setOnClickListener(null);
    tvIntegralView = null;

    this.target = null;
  }
}
