/*
 * Connects OrderListActivity's annotated fields and click methods to the inflated layout. The
 * constructor looks up each required view by id and assigns the pager, both title TextViews and
 * the empty-data holder. It attaches click listeners that forward to orderAllOnClick,
 * waitPayOnClick and onBack. It keeps the clicked views so unbind can later detach those listeners
 * and clear the target's fields.
 */
package com.talnora.jiangbei.function.order_list.view.activity;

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

public class OrderListActivity_ViewBinding<T extends OrderListActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these view fields holds a view that received a click listener, so unbind can remove
   * the listener again.
   */
  private View view2131297169;

  private View view2131297215;

  private View view2131296571;

  @UiThread
  public OrderListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // The same lookup supplies both the tvCommoAll field and the click target, so one view serves
    // both bindings.
    view = Utils.findRequiredView(source, R.id.tv_order_all, "field 'tvCommoAll' and method 'orderAllOnClick'");
    target.tvCommoAll = Utils.castView(view, R.id.tv_order_all, "field 'tvCommoAll'", TextView.class);
    view2131297169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderAllOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_pay, "field 'tvWaitPay' and method 'waitPayOnClick'");
    target.tvWaitPay = Utils.castView(view, R.id.tv_wait_pay, "field 'tvWaitPay'", TextView.class);
    view2131297215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.waitPayOnClick();
      }
    });
    target.holder = Utils.findRequiredViewAsType(source, R.id.rl_content_data, "field 'holder'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_order_list_back, "method 'onBack'");
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target was set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.tvCommoAll = null;
    target.tvWaitPay = null;
    target.holder = null;

    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131297215.setOnClickListener(null);
    view2131297215 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;

    this.target = null;
  }
}
