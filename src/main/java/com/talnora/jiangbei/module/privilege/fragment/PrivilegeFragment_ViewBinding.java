/*
 * Binds the seven annotated view fields of a PrivilegeFragment to views found by id in the
 * inflated layout, and clears them again. The constructor assigns every field from source straight
 * away. unbind sets each field and the target reference back to null, and it may run only once per
 * binding.
 */
package com.talnora.jiangbei.module.privilege.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class PrivilegeFragment_ViewBinding<T extends PrivilegeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PrivilegeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and the message names the field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'recycler'", RecyclerView.class);
    target.tv_privilege = Utils.findRequiredViewAsType(source, R.id.tv_privilege, "field 'tv_privilege'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.ll_privilege = Utils.findRequiredViewAsType(source, R.id.ll_privilege, "field 'll_privilege'", LinearLayout.class);
    target.rl_all_content = Utils.findRequiredViewAsType(source, R.id.rl_all_content, "field 'rl_all_content'", RelativeLayout.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.iv_icon_hint = Utils.findRequiredViewAsType(source, R.id.iv_icon_hint, "field 'iv_icon_hint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;
    target.tv_privilege = null;
    target.ll_content = null;
    target.ll_privilege = null;
    target.rl_all_content = null;
    target.iv_icon = null;
    target.iv_icon_hint = null;

    // Clearing target marks this binding as used up, which the check above relies on.
    this.target = null;
  }
}
