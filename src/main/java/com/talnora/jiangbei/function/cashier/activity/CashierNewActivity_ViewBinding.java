/*
 * Connects CashierNewActivity's annotated fields to views found in a given source view. Clicks on
 * the pay button and both payment checkboxes are routed to the activity's handlers. The
 * constructor keeps each clickable view in a field so unbind can later remove its listener. unbind
 * clears the activity's view fields and must run only once, because a second call throws.
 */
package com.talnora.jiangbei.function.cashier.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

public class CashierNewActivity_ViewBinding<T extends CashierNewActivity> implements Unbinder {
  protected T target;

  /**
   * These clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131297038;

  private View view2131296349;

  private View view2131296352;

  @UiThread
  public CashierNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequiredView calls throw if the view is absent, and the description string names the
    // field and method in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tvPayment, "field 'tvPayment' and method 'payMentOnClick'");
    target.tvPayment = Utils.castView(view, R.id.tvPayment, "field 'tvPayment'", RelativeLayout.class);
    view2131297038 = view;
    // The debouncing listener drops taps that arrive in quick succession before calling
    // payMentOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payMentOnClick();
      }
    });
    target.mCashierCount = Utils.findRequiredViewAsType(source, R.id.cashierCount, "field 'mCashierCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_ali_pay, "field 'aliPayCheckBox' and method 'onCheckBoxALIPay'");
    target.aliPayCheckBox = Utils.castView(view, R.id.cb_ali_pay, "field 'aliPayCheckBox'", CheckBox.class);
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxALIPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wx_pay, "field 'wxPayCheckBox' and method 'onCheckBoxWXPay'");
    target.wxPayCheckBox = Utils.castView(view, R.id.cb_wx_pay, "field 'wxPayCheckBox'", CheckBox.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxWXPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released, so a repeat call fails at once
    // instead of acting on cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvPayment = null;
    target.mCashierCount = null;
    target.aliPayCheckBox = null;
    target.wxPayCheckBox = null;

    // Each listener captures the target, so removing the listeners cuts the views' path back to
    // the activity.
    view2131297038.setOnClickListener(null);
    view2131297038 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;

    this.target = null;
  }
}
