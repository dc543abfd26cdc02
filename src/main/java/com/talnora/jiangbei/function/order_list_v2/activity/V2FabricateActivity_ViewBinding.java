/*
 * Binds the views of V2FabricateActivity to its annotated fields and clears them again, in the
 * Butter Knife binder style. The constructor looks up each view id in the given source view and
 * checks it against the field's declared type. It writes the result straight into the activity's
 * package-visible fields, which is why those fields cannot be private. unbind sets every one of
 * those fields back to null and drops the target, so a second unbind call fails instead of doing
 * nothing.
 */
package com.talnora.jiangbei.function.order_list_v2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

public class V2FabricateActivity_ViewBinding<T extends V2FabricateActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards marks the bindings as
   * cleared.
   */
  protected T target;

  @UiThread
  public V2FabricateActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message raised when the lookup fails.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
    target.rlDismiss = Utils.findRequiredViewAsType(source, R.id.rlDismiss, "field 'rlDismiss'", RelativeLayout.class);
    target.rlPayFinish = Utils.findRequiredViewAsType(source, R.id.rlPayFinish, "field 'rlPayFinish'", RelativeLayout.class);
    target.rlWaitBuy = Utils.findRequiredViewAsType(source, R.id.rlWaitBuy, "field 'rlWaitBuy'", RelativeLayout.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rlPay, "field 'rlPay'", RelativeLayout.class);
    target.tvOrderNoD = Utils.findRequiredViewAsType(source, R.id.tvOrderNoD, "field 'tvOrderNoD'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvCopyD = Utils.findRequiredViewAsType(source, R.id.tvCopyD, "field 'tvCopyD'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTimeRight = Utils.findRequiredViewAsType(source, R.id.tvTimeRight, "field 'tvTimeRight'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvToPay = Utils.findRequiredViewAsType(source, R.id.tvToPay, "field 'tvToPay'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.tvPayAgain = Utils.findRequiredViewAsType(source, R.id.tvPayAgain, "field 'tvPayAgain'", TextView.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind call, which throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field lets the activity stop referencing views of a layout that is being
    // torn down.
    target.titleBar = null;
    target.llOrder = null;
    target.rlDismiss = null;
    target.rlPayFinish = null;
    target.rlWaitBuy = null;
    target.rlPay = null;
    target.tvOrderNoD = null;
    target.tvOrderNo = null;
    target.tvCopyD = null;
    target.tvCopy = null;
    target.tvService = null;
    target.tvPayTime = null;
    target.tvMoney = null;
    target.tvName = null;
    target.tvTimeRight = null;
    target.tvNum = null;
    target.tvPay = null;
    target.tvTime = null;
    target.tvToPay = null;
    target.tvBuy = null;
    target.tvPayAgain = null;
    target.wb = null;
    target.llLayout = null;

    // Cleared last, so the null check above catches every later call.
    this.target = null;
  }
}
