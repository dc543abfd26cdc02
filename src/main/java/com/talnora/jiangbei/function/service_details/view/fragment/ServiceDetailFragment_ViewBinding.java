/*
 * Connects ServiceDetailFragment's annotated fields and address click handler to views in the
 * inflated layout, and unbind undoes each of those links.
 */
package com.talnora.jiangbei.function.service_details.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

public class ServiceDetailFragment_ViewBinding<T extends ServiceDetailFragment> implements Unbinder {
  protected T target;

  private View view2131297197;

  /**
   * Both views are required, so a missing id throws with the field name in the message.
   */
  @UiThread
  public ServiceDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_shop_address, "field 'address' and method 'onAddress'");
    target.address = Utils.castView(view, R.id.tv_shop_address, "field 'address'", TextView.class);
    // Keeps the address view so unbind can remove its listener later.
    view2131297197 = view;
    // The debouncing listener ignores further clicks until it is re-enabled, so a quick double tap
    // calls onAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.address = null;

    view2131297197.setOnClickListener(null);
    view2131297197 = null;

    this.target = null;
  }
}
