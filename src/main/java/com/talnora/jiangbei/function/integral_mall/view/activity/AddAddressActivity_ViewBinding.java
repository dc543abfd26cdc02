/*
 * Butter Knife binding for AddAddressActivity. The constructor looks up each bound view in the
 * inflated layout and assigns it to the activity's field. It also attaches debounced click
 * listeners that send the back area, the region text, the save row and the label row to
 * onViewClicked. unbind reverses this by nulling the fields and detaching the listeners, and it
 * can succeed only once.
 */
package com.talnora.jiangbei.function.integral_mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are kept here so unbind can still detach their listeners after the target's
   * fields are nulled.
   */
  private View rlBlackView;

  private View etShrDqView;

  private View llSaveView;

  private View llTagView;

  @UiThread
  public AddAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, so a layout missing a bound view fails
    // at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.rl_black, "field 'rlBlack' and method 'onViewClicked'");
    target.rlBlack = Utils.castView(view, R.id.rl_black, "field 'rlBlack'", RelativeLayout.class);
    rlBlackView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are looked up and cast to their field type in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etShrName = Utils.findRequiredViewAsType(source, R.id.et_shr_name, "field 'etShrName'", EditText.class);
    target.etShrPhone = Utils.findRequiredViewAsType(source, R.id.et_shr_phone, "field 'etShrPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_shr_dq, "field 'etShrDq' and method 'onViewClicked'");
    target.etShrDq = Utils.castView(view, R.id.et_shr_dq, "field 'etShrDq'", TextView.class);
    etShrDqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etShrXx = Utils.findRequiredViewAsType(source, R.id.et_shr_xx, "field 'etShrXx'", EditText.class);
    target.tvSmartCard = Utils.findRequiredViewAsType(source, R.id.tv_smart_card, "field 'tvSmartCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tag, "field 'llTag' and method 'onViewClicked'");
    target.llTag = Utils.castView(view, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    llTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.cbMr = Utils.findRequiredViewAsType(source, R.id.cb_mr, "field 'cbMr'", CheckBox.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlBlack = null;
    target.tvTitle = null;
    target.etShrName = null;
    target.etShrPhone = null;
    target.etShrDq = null;
    target.etShrXx = null;
    target.tvSmartCard = null;
    target.llSave = null;
    target.llTag = null;
    target.tvTag = null;
    target.cbMr = null;
    target.ivTag = null;

    // Listeners are removed so these views no longer call back into the activity.
    rlBlackView.setOnClickListener(null);
    rlBlackView = null;
    etShrDqView.setOnClickListener(null);
    etShrDqView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
    llTagView.setOnClickListener(null);
    llTagView = null;

    this.target = null;
  }
}
