/*
 * Binds the personal center activity's views to its fields and routes clicks on eight of them to
 * one handler. The two-argument constructor looks up each view under the given root, casts it and
 * stores it on the target. Clickable views also get a debounced listener that calls
 * target.onViewClicked and are kept in private fields so unbind can detach them. unbind clears
 * every bound field and listener and then the target, so it can run only once per binding.
 */
package com.talnora.jiangbei.function.personal_center.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class PersonalCenterAcitvity_ViewBinding<T extends PersonalCenterAcitvity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here means the bindings are already
   * cleared.
   */
  protected T target;

  /**
   * Each of these holds one clicked view only so unbind can remove its listener; nothing else
   * reads them.
   */
  private View view2131296700;

  private View view2131296701;

  private View view2131296702;

  private View view2131296703;

  private View view2131296706;

  private View view2131296711;

  private View view2131296712;

  private View view2131296713;

  @UiThread
  public PersonalCenterAcitvity_ViewBinding(T target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterAcitvity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under the root; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    view2131296700 = view;
    // The debounced listener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap calls onViewClicked once. The handler must tell the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rl_close' and method 'onViewClicked'");
    target.rl_close = Utils.castView(view, R.id.rl_close, "field 'rl_close'", RelativeLayout.class);
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom, "field 'tvCustom' and method 'onViewClicked'");
    target.tvCustom = Utils.castView(view, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_smart_card, "field 'tvSmartCard' and method 'onViewClicked'");
    target.tvSmartCard = Utils.castView(view, R.id.tv_smart_card, "field 'tvSmartCard'", TextView.class);
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // image and mTvjf are bound without a listener, so they are fields only and unbind needs no
    // view reference for them.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.mTvjf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'mTvjf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvIntegral, "field 'tvIntegral' and method 'onViewClicked'");
    target.tvIntegral = Utils.castView(view, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are display-only; as with every required lookup, a missing id or a view of
    // another type makes construction throw.
    target.sbPro = Utils.findRequiredViewAsType(source, R.id.sb_pro, "field 'sbPro'", SeekBar.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvMemberLevel = Utils.findRequiredViewAsType(source, R.id.tv_memberLevel, "field 'tvMemberLevel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upgrade, "field 'tv_upgrade' and method 'onViewClicked'");
    target.tv_upgrade = Utils.castView(view, R.id.tv_upgrade, "field 'tv_upgrade'", TextView.class);
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wise_clothes, "field 'mWiseCloth' and method 'onViewClicked'");
    target.mWiseCloth = Utils.castView(view, R.id.tv_wise_clothes, "field 'mWiseCloth'", TextView.class);
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_single, "field 'tv_single' and method 'onViewClicked'");
    target.tv_single = Utils.castView(view, R.id.tv_single, "field 'tv_single'", TextView.class);
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the target's view references; any later access to them in the
    // activity yields null.
    target.tvSetting = null;
    target.rl_close = null;
    target.tvCustom = null;
    target.tvSmartCard = null;
    target.image = null;
    target.mTvjf = null;
    target.tvIntegral = null;
    target.sbPro = null;
    target.tvCardName = null;
    target.tvMemberLevel = null;
    target.tvTime = null;
    target.tv_upgrade = null;
    target.mWiseCloth = null;
    target.tv_single = null;

    // Each listener is removed before its reference is dropped, so a click after unbind can no
    // longer reach the target through this binding.
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;

    this.target = null;
  }
}
