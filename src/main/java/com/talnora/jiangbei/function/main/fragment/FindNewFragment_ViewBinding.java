/*
 * Connects FindNewFragment's pager and its two tab labels to views in the layout by id. It sets no
 * listeners, and unbind simply nulls the three fields. findRequiredViewAsType throws if an id is
 * missing or the view has the wrong type.
 */
package com.talnora.jiangbei.function.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class FindNewFragment_ViewBinding<T extends FindNewFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FindNewFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.findPager = Utils.findRequiredViewAsType(source, R.id.findPager, "field 'findPager'", ViewPager.class);
    target.tvLife = Utils.findRequiredViewAsType(source, R.id.tvLife, "field 'tvLife'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tvBank, "field 'tvBank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.findPager = null;
    target.tvLife = null;
    target.tvBank = null;

    this.target = null;
  }
}
