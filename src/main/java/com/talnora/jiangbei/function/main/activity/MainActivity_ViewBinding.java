/*
 * Binds the six @BindView fields of MainActivity to views in the inflated layout by id and clears
 * them on unbind. Each lookup passes a field description that findRequiredViewAsType uses in its
 * failure message when the view is missing or of another type. unbind works once; a second call
 * throws IllegalStateException because target has already been set to null.
 */
package com.talnora.jiangbei.function.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

/**
 * View绑定自动生成的类
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.flShow = Utils.findRequiredViewAsType(source, R.id.flShow, "field 'flShow'", FrameLayout.class);
    target.tvForceLoad = Utils.findRequiredViewAsType(source, R.id.tvForceLoad, "field 'tvForceLoad'", TextView.class);
    target.llUpLoad = Utils.findRequiredViewAsType(source, R.id.llUpLoad, "field 'llUpLoad'", LinearLayout.class);
    target.tvMiss = Utils.findRequiredViewAsType(source, R.id.tvMiss, "field 'tvMiss'", TextView.class);
    target.tvUpLoad = Utils.findRequiredViewAsType(source, R.id.tvUpLoad, "field 'tvUpLoad'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.rg_bottom_navigation, "field 'group'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flShow = null;
    target.tvForceLoad = null;
    target.llUpLoad = null;
    target.tvMiss = null;
    target.tvUpLoad = null;
    target.group = null;

    // A null target is what the check at the top of unbind treats as already cleared.
    this.target = null;
  }
}
