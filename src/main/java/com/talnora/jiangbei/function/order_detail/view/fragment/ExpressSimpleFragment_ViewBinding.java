/*
 * Connects an ExpressSimpleFragment's four text fields to views inside a source view, and connects
 * a debounced click listener on prl2 that calls intoExpressActivity. The prl2 view is kept in
 * view2131296731 only so that unbind can remove its listener. unbind clears the fragment's fields,
 * the listener and the target, and a second call throws IllegalStateException.
 */
package com.talnora.jiangbei.function.order_detail.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class ExpressSimpleFragment_ViewBinding<T extends ExpressSimpleFragment> implements Unbinder {
  protected T target;

  private View view2131296731;

  @UiThread
  public ExpressSimpleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_express_time = Utils.findRequiredViewAsType(source, R.id.tv_express_time, "field 'tv_express_time'", TextView.class);
    target.tv_express_address = Utils.findRequiredViewAsType(source, R.id.tv_express_address, "field 'tv_express_address'", TextView.class);
    target.tv_express_man = Utils.findRequiredViewAsType(source, R.id.tv_express_man, "field 'tv_express_man'", TextView.class);
    target.tv_express_address2 = Utils.findRequiredViewAsType(source, R.id.tv_express_address2, "field 'tv_express_address2'", TextView.class);
    // prl2 has no field on the fragment; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.prl2, "method 'intoExpressActivity'");
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intoExpressActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null after the first unbind, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_express_time = null;
    target.tv_express_address = null;
    target.tv_express_man = null;
    target.tv_express_address2 = null;

    // Removing the listener drops the view's reference to the fragment, which the anonymous
    // listener captures.
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    this.target = null;
  }
}
