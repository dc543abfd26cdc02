/*
 * Assigns the R.id.ll_content LinearLayout to UniPayResultActivity.ll_content, searching from the
 * decor view when only the activity is given. unbind() clears the field and the target, so each
 * binding can be unbound once.
 */
package com.talnora.jiangbei.function.cashier.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class UniPayResultActivity_ViewBinding<T extends UniPayResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UniPayResultActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UniPayResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or it is not a LinearLayout, so the
    // result layout must contain one.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_content = null;

    this.target = null;
  }
}
