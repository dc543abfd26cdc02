/*
 * Connects RotateFragment's annotated view fields and click handlers to views found in its
 * inflated layout, and reverses that on unbind. The constructor fills six view fields and attaches
 * debouncing listeners on the front and back card images that call onFront and onBack, keeping
 * those two views so unbind can detach them. unbind clears every field it set and throws if the
 * bindings were already cleared.
 */
package com.talnora.jiangbei.function.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class RotateFragment_ViewBinding<T extends RotateFragment> implements Unbinder {
  protected T target;

  private View frontView;

  private View backView;

  @UiThread
  public RotateFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", RelativeLayout.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", RelativeLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'flContainer'", LinearLayout.class);
    target.tv_member_1 = Utils.findRequiredViewAsType(source, R.id.tv_member_1, "field 'tv_member_1'", TextView.class);
    target.tv_member_2 = Utils.findRequiredViewAsType(source, R.id.tv_member_2, "field 'tv_member_2'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_home_overturn_front, "method 'onFront'");
    frontView = view;
    // The debouncing listener drops a second click that lands before the first has been handled,
    // so a quick double tap opens one card list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFront();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_overturn_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of failing on the views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOne = null;
    target.tvTwo = null;
    target.flContainer = null;
    target.tv_member_1 = null;
    target.tv_member_2 = null;
    target.tvCardName = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the fragment.
    frontView.setOnClickListener(null);
    frontView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
