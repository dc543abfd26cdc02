/*
 * Binds the rl_black layout into the activity's rl_black field and clears it on unbind. With only
 * the activity passed in, the view is looked up in the window decor view. findRequiredViewAsType
 * throws if the view is missing or is not a RelativeLayout.
 */
package com.talnora.jiangbei.function.smart_card.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class ExclusiveActivity_ViewBinding<T extends ExclusiveActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ExclusiveActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExclusiveActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_black = Utils.findRequiredViewAsType(source, R.id.rl_black, "field 'rl_black'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_black = null;

    this.target = null;
  }
}
