/*
 * Binds PurchaseMemberActivity's seven view fields and wires two clicks. The rl_black view goes to
 * onViewClicked, which closes the screen, and tv_pay goes to onClickPay, which requests the order.
 * unbind reverses both, and it can succeed only once because it clears target.
 */
package com.talnora.jiangbei.function.member_area.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class PurchaseMemberActivity_ViewBinding<T extends PurchaseMemberActivity> implements Unbinder {
  protected T target;

  /**
   * This view and tvPayView are kept only so unbind can detach their listeners.
   */
  private View rlBackView;

  private View tvPayView;

  @UiThread
  public PurchaseMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The id is rl_black, but the field is rlBack. The description string names the field for
    // lookup errors.
    view = Utils.findRequiredView(source, R.id.rl_black, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_black, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNameCard = Utils.findRequiredViewAsType(source, R.id.tv_name_card, "field 'tvNameCard'", TextView.class);
    target.iv_log = Utils.findRequiredViewAsType(source, R.id.iv_log, "field 'iv_log'", ImageView.class);
    // ll_add must be a LinearLayout, because initView adds LinearLayout.LayoutParams to its
    // children.
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClickPay'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickPay has package access, and this class can call it because it is in the same
        // package.
        target.onClickPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlBack = null;
    target.tvProductName = null;
    target.tvMoney = null;
    target.tvNameCard = null;
    target.iv_log = null;
    target.ll_add = null;
    target.tvPay = null;

    // Detaching the listeners stops the views from keeping the activity reachable through them.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;

    // Cleared last, so any later unbind fails the check above.
    this.target = null;
  }
}
