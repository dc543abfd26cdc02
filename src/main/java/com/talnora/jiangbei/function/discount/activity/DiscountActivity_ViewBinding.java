/*
 * Binds DiscountActivity's nine annotated view fields to views found by id in a root view, and
 * clears them again on unbind. The constructor runs once per binding; unbind may run only once
 * after it.
 */
package com.talnora.jiangbei.function.discount.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

public class DiscountActivity_ViewBinding<T extends DiscountActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DiscountActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rcvDiscount = Utils.findRequiredViewAsType(source, R.id.rcvDiscount, "field 'rcvDiscount'", RecyclerView.class);
    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rlNone, "field 'rlNone'", RelativeLayout.class);
    target.flBg = Utils.findRequiredViewAsType(source, R.id.flBg, "field 'flBg'", FrameLayout.class);
    target.rlAddCount = Utils.findRequiredViewAsType(source, R.id.rlAddCount, "field 'rlAddCount'", RelativeLayout.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'tvBottom'", TextView.class);
    target.rlCha = Utils.findRequiredViewAsType(source, R.id.rlCha, "field 'rlCha'", RelativeLayout.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.etCount, "field 'etCount'", EditText.class);
    target.tvConver = Utils.findRequiredViewAsType(source, R.id.tvConver, "field 'tvConver'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field lets the activity drop its references to the released views.
    target.titleBar = null;
    target.rcvDiscount = null;
    target.rlNone = null;
    target.flBg = null;
    target.rlAddCount = null;
    target.tvBottom = null;
    target.rlCha = null;
    target.etCount = null;
    target.tvConver = null;

    // Dropping the target marks this binding as cleared, which is what the check above tests.
    this.target = null;
  }
}
