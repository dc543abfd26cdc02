/*
 * Connects eight view fields of UniPayResultFragment2 to views in the inflated layout, and on
 * unbind sets them back to null. payResultBack, payResultHome and payResultDetails are not set
 * here; the fragment looks those up itself.
 */
package com.talnora.jiangbei.function.cashier.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class UniPayResultFragment2_ViewBinding<T extends UniPayResultFragment2> implements Unbinder {
  protected T target;

  @UiThread
  public UniPayResultFragment2_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and the exception
    // message names the field.
    target.payResultOrderNo = Utils.findRequiredViewAsType(source, R.id.pay_result_order_no, "field 'payResultOrderNo'", TextView.class);
    target.payResultCount = Utils.findRequiredViewAsType(source, R.id.pay_result_count, "field 'payResultCount'", TextView.class);
    target.payResultShow = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_show, "field 'payResultShow'", TextView.class);
    // The homepage and details ids are the ones initView also looks up, so these two fields refer
    // to the same buttons as payResultHome and payResultDetails.
    target.payResultOrigin = Utils.findRequiredViewAsType(source, R.id.btn_pay_result_homepage, "field 'payResultOrigin'", Button.class);
    target.payResultBuy = Utils.findRequiredViewAsType(source, R.id.btn_pay_result_details, "field 'payResultBuy'", Button.class);
    target.iconPayStyle = Utils.findRequiredViewAsType(source, R.id.iv_icon_pay_style, "field 'iconPayStyle'", ImageView.class);
    target.namePayStyle = Utils.findRequiredViewAsType(source, R.id.tv_name_pay_style, "field 'namePayStyle'", TextView.class);
    target.payResultActualCount = Utils.findRequiredViewAsType(source, R.id.pay_result_actual_count, "field 'payResultActualCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the old view tree.
    target.payResultOrderNo = null;
    target.payResultCount = null;
    target.payResultShow = null;
    target.payResultOrigin = null;
    target.payResultBuy = null;
    target.iconPayStyle = null;
    target.namePayStyle = null;
    target.payResultActualCount = null;

    this.target = null;
  }
}
