/*
 * Wires an OrderHotelActivity's view fields to its layout and later releases them. The constructor
 * looks up each id in a source view, checks the view's class and stores it straight into the
 * activity's field, so those fields must be reachable from this package and declared with matching
 * types. unbind() then nulls every one and forgets the activity. Binding must happen after the
 * layout is set, and unbind may run only once per binding.
 */
package com.talnora.jiangbei.function.hoteletc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

public class OrderHotelActivity_ViewBinding<T extends OrderHotelActivity> implements Unbinder {
  /**
   * The bound activity; set by the constructor and cleared by unbind(), which uses null here to
   * detect a second call.
   */
  protected T target;

  @UiThread
  public OrderHotelActivity_ViewBinding(T target) {
    // Searches the window's decor view, so the activity's content view must already be set or
    // every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderHotelActivity_ViewBinding(T target, View source) {
    // Kept so unbind() can later clear the same activity's fields.
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent from
    // source or the view is not of the given class; the first failure stops the binding, and later
    // fields stay unset.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tvFoodName, "field 'tvFoodName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'tvEnd'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tvStart, "field 'tvStart'", TextView.class);
    // The classes passed here must be assignable to the activity's declared field types, or the
    // assignment does not compile.
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rlPay, "field 'rlPay'", RelativeLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
    target.rlWaitBuy = Utils.findRequiredViewAsType(source, R.id.rlWaitBuy, "field 'rlWaitBuy'", RelativeLayout.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.tvDisOrder = Utils.findRequiredViewAsType(source, R.id.tvDisOrder, "field 'tvDisOrder'", TextView.class);
    target.rlDismiss = Utils.findRequiredViewAsType(source, R.id.rlDismiss, "field 'rlDismiss'", RelativeLayout.class);
    target.tvPayAgain = Utils.findRequiredViewAsType(source, R.id.tvPayAgain, "field 'tvPayAgain'", TextView.class);
    target.rlPayFinish = Utils.findRequiredViewAsType(source, R.id.rlPayFinish, "field 'rlPayFinish'", RelativeLayout.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvCopyD = Utils.findRequiredViewAsType(source, R.id.tvCopyD, "field 'tvCopyD'", TextView.class);
    target.tvOrderNoD = Utils.findRequiredViewAsType(source, R.id.tvOrderNoD, "field 'tvOrderNoD'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", LinearLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    target.llMap = Utils.findRequiredViewAsType(source, R.id.llMap, "field 'llMap'", LinearLayout.class);
    target.tvToPay = Utils.findRequiredViewAsType(source, R.id.tvToPay, "field 'tvToPay'", TextView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tvWay, "field 'tvWay'", TextView.class);
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll01, "field 'll01'", LinearLayout.class);
    target.ll02 = Utils.findRequiredViewAsType(source, R.id.ll02, "field 'll02'", LinearLayout.class);
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tvPolicy, "field 'tvPolicy'", TextView.class);
    // This is the support-library RecyclerView imported above, so the layout and the activity
    // field must use that same class.
    target.rcvCancel = Utils.findRequiredViewAsType(source, R.id.rcvCancel, "field 'rcvCancel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field once into a local so the null check and every clearing line work on the same
    // reference.
    T target = this.target;
    // A second unbind() on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be released while the activity object lives on; activity
    // code that touches these fields after unbind() gets null.
    target.titleBar = null;
    target.tvFoodName = null;
    target.tvMoney = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvEnd = null;
    target.tvStart = null;
    target.rlPay = null;
    target.tvPayTime = null;
    target.rlWaitBuy = null;
    target.tvBuy = null;
    target.tvDisOrder = null;
    target.rlDismiss = null;
    target.tvPayAgain = null;
    target.rlPayFinish = null;
    target.llOrder = null;
    target.tvCopy = null;
    target.tvService = null;
    target.tvOrderNo = null;
    target.tvPerson = null;
    target.tvPhone = null;
    target.tvPay = null;
    target.tvTime = null;
    target.tvCopyD = null;
    target.tvOrderNoD = null;
    target.llLayout = null;
    target.tvDes = null;
    target.llPhone = null;
    target.llMap = null;
    target.tvToPay = null;
    target.tvWay = null;
    target.ll01 = null;
    target.ll02 = null;
    target.tvPolicy = null;
    target.rcvCancel = null;

    // Marks this binding as spent, which is what the check above relies on.
    this.target = null;
  }
}
