/*
 * Binds the settings activity's views to its fields and sends clicks on twelve views to the
 * target's onViewClicked. The constructor looks up each view under the root and casts it to its
 * field type. For clickable views it also attaches a debounced listener and keeps the view in a
 * private field. unbind later nulls the seventeen bound fields, removes all twelve listeners and
 * clears target. The field set and the listener set differ, since one view has a listener but no
 * field.
 */
package com.talnora.jiangbei.function.personal_center.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here as its already-cleared marker.
   */
  protected T target;

  /**
   * One private reference per clicked view, held only so unbind can detach its listener.
   */
  private View view2131296820;

  private View view2131296821;

  private View view2131296822;

  private View view2131296823;

  private View view2131296824;

  private View view2131296825;

  private View view2131296826;

  private View view2131296829;

  private View view2131296830;

  private View view2131296833;

  private View view2131296836;

  private View view2131296837;

  @UiThread
  public SettingActivity_ViewBinding(T target) {
    // Takes the decor view as the lookup root, so this constructor must run after the layout is
    // set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every clickable view reports to the same onViewClicked, so the activity must branch on the
    // clicked view's id to tell them apart.
    view = Utils.findRequiredView(source, R.id.rl_black, "field 'rl_black' and method 'onViewClicked'");
    target.rl_black = Utils.castView(view, R.id.rl_black, "field 'rl_black'", RelativeLayout.class);
    view2131296820 = view;
    // The debounced listener drops a repeat tap that arrives before it re-enables itself, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head_portrait, "field 'rlHeadPortrait' and method 'onViewClicked'");
    target.rlHeadPortrait = Utils.castView(view, R.id.rl_head_portrait, "field 'rlHeadPortrait'", RelativeLayout.class);
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field type is fixed by the class passed to castView, e.g. LinearLayout here. Changing
    // the view's class in the layout without changing the field makes construction throw.
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancellation, "field 'll_cancellation' and method 'onViewClicked'");
    target.ll_cancellation = Utils.castView(view, R.id.ll_cancellation, "field 'll_cancellation'", LinearLayout.class);
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'll_login' and method 'onViewClicked'");
    target.ll_login = Utils.castView(view, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two image views, and the four text views bound the same way below, get no listener, so
    // unbind only nulls them.
    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBinding, "field 'tvBinding' and method 'onViewClicked'");
    target.tvBinding = Utils.castView(view, R.id.tvBinding, "field 'tvBinding'", TextView.class);
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'onViewClicked'");
    target.tvData = Utils.castView(view, R.id.tv_data, "field 'tvData'", TextView.class);
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBindFinish and tvTitle are found and cast in one step, so a view of another class under
    // these ids makes construction throw.
    target.tvBindFinish = Utils.findRequiredViewAsType(source, R.id.tvBindFinish, "field 'tvBindFinish'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvSize is both a field and a click target, so unbind both nulls it and detaches its
    // listener.
    view = Utils.findRequiredView(source, R.id.tvSize, "field 'tvSize' and method 'onViewClicked'");
    target.tvSize = Utils.castView(view, R.id.tvSize, "field 'tvSize'", TextView.class);
    view2131296836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_birthday is bound for its click only. It has no field, so unbind detaches its listener
    // but nulls no target field.
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onViewClicked'");
    view2131296837 = view;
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
    // Calling unbind twice throws here, because the first call ended by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the activity's hold on these views; activity code that runs
    // after unbind sees null here.
    target.rl_black = null;
    target.rlHeadPortrait = null;
    target.llSex = null;
    target.llPhone = null;
    target.ll_cancellation = null;
    target.ll_login = null;
    target.tvEdit = null;
    target.ivHeadPortrait = null;
    target.ivImage = null;
    target.tvUserName = null;
    target.tvBinding = null;
    target.tvPhone = null;
    target.tvSex = null;
    target.tvData = null;
    target.tvBindFinish = null;
    target.tvTitle = null;
    target.tvSize = null;

    // Each listener is removed before its reference is dropped; the last entry is the birthday
    // row, which has no field to null above.
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;

    // Cleared last, so the guard at the top catches any second call.
    this.target = null;
  }
}
