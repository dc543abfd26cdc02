/*
 * Connects VipNewFragment's annotated view fields to the views in an inflated layout, and clears
 * them again. The constructor looks up each id in the source view and assigns it, cast to the
 * field's type. unbind sets every such field and the held target back to null. A second unbind is
 * refused.
 */
package com.talnora.jiangbei.function.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class VipNewFragment_ViewBinding<T extends VipNewFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup is a required one: a missing id or a wrong view type fails at once, and the error
   * message includes the quoted field description.
   */
  @UiThread
  public VipNewFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvLevelEng = Utils.findRequiredViewAsType(source, R.id.tvLevelEng, "field 'tvLevelEng'", TextView.class);
    target.tvMember1 = Utils.findRequiredViewAsType(source, R.id.tv_member_1, "field 'tvMember1'", TextView.class);
    target.tvMember2 = Utils.findRequiredViewAsType(source, R.id.tv_member_2, "field 'tvMember2'", TextView.class);
    target.tvMember3 = Utils.findRequiredViewAsType(source, R.id.tv_member_3, "field 'tvMember3'", TextView.class);
    target.rlBj = Utils.findRequiredViewAsType(source, R.id.rlBj, "field 'rlBj'", RelativeLayout.class);
    target.rlSh = Utils.findRequiredViewAsType(source, R.id.rlSh, "field 'rlSh'", RelativeLayout.class);
    target.rlGz = Utils.findRequiredViewAsType(source, R.id.rlGz, "field 'rlGz'", RelativeLayout.class);
    target.rlSz = Utils.findRequiredViewAsType(source, R.id.rlSz, "field 'rlSz'", RelativeLayout.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tvCard, "field 'tvCard'", TextView.class);
    target.pagerVip = Utils.findRequiredViewAsType(source, R.id.pagerVip, "field 'pagerVip'", ViewPager.class);
    target.llDot = Utils.findRequiredViewAsType(source, R.id.llDot, "field 'llDot'", LinearLayout.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.llVip, "field 'llVip'", LinearLayout.class);
    target.rcvLife = Utils.findRequiredViewAsType(source, R.id.rcvLife, "field 'rcvLife'", RecyclerView.class);
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so a second call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLevel = null;
    target.tvLevelEng = null;
    target.tvMember1 = null;
    target.tvMember2 = null;
    target.tvMember3 = null;
    target.rlBj = null;
    target.rlSh = null;
    target.rlGz = null;
    target.rlSz = null;
    target.tvCard = null;
    target.pagerVip = null;
    target.llDot = null;
    target.llVip = null;
    target.rcvLife = null;

    // Dropping the target reference lets the fragment be released even if this binding object is
    // still held.
    this.target = null;
  }
}
