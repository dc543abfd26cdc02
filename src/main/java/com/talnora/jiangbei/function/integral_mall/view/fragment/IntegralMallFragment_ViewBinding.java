/*
 * Connects IntegralMallFragment to its layout. The constructor finds the balance text, the tab
 * layout, the integral button and the pager by id, assigns them to the fragment's fields and
 * forwards debounced taps on tv_integral to OnClickIntegral. A layout missing any of these ids
 * fails at bind time. unbind clears the fields and the listener, and a second call throws
 * IllegalStateException.
 */
package com.talnora.jiangbei.function.integral_mall.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.integral_mall.view.adapter.NoScrollViewPager;

public class IntegralMallFragment_ViewBinding<T extends IntegralMallFragment>
    implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View tvIntegralClickView;

  @UiThread
  public IntegralMallFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvIntegralValue = Utils.findRequiredViewAsType(source, R.id.tv_integral_value, "field 'tvIntegralValue'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'mTab'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral' and method 'OnClickIntegral'");
    target.tvIntegral = Utils.castView(view, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    tvIntegralClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickIntegral();
      }
    });
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'mVp'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvIntegralValue = null;
    target.mTab = null;
    target.tvIntegral = null;
    target.mVp = null;

    // Detaching the listener lets the view stop referencing the fragment through the click class.
    tvIntegralClickView.setOnClickListener(null);
    tvIntegralClickView = null;

    this.target = null;
  }
}
