/*
 * Butter Knife binding for IntegralMallActivity. It finds the back area, the title text and the
 * service icon, and assigns each one to the activity's field. The back area is wired to
 * onViewClicked and the icon to kfOnClick through debounced listeners. unbind nulls the fields and
 * both listeners, and it can succeed only once.
 */
package com.talnora.jiangbei.function.integral_mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class IntegralMallActivity_ViewBinding<T extends IntegralMallActivity> implements Unbinder {
  /**
   * Activity being bound; null after unbind.
   */
  protected T target;

  private View rlBlackView;

  private View ivKfView;

  @UiThread
  public IntegralMallActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.rl_black, "field 'rlBlack' and method 'onViewClicked'");
    target.rlBlack = Utils.castView(view, R.id.rl_black, "field 'rlBlack'", RelativeLayout.class);
    rlBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_kf, "field 'ivKf' and method 'kfOnClick'");
    target.ivKf = Utils.castView(view, R.id.iv_kf, "field 'ivKf'", ImageView.class);
    ivKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kfOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlBlack = null;
    target.tvTitle = null;
    target.ivKf = null;

    // Listeners are detached so the views stop forwarding clicks to the activity.
    rlBlackView.setOnClickListener(null);
    rlBlackView = null;
    ivKfView.setOnClickListener(null);
    ivKfView = null;

    this.target = null;
  }
}
