/*
 * Binds CardOptionalActivity's annotated fields to views from the inflated layout and wires the
 * upgrade button's click to onUpgrade, and unbind reverses every assignment. Each lookup is
 * required, so a layout lacking one of these ids fails when the binding is constructed.
 */
package com.talnora.jiangbei.function.card_optional.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

public class CardOptionalActivity_ViewBinding<T extends CardOptionalActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same button view.
   */
  private View view2131296340;

  @UiThread
  public CardOptionalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.order_image, "field 'image'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_show = Utils.findRequiredViewAsType(source, R.id.tv_product_show, "field 'tv_product_show'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'btn_upgrade' and method 'onUpgrade'");
    target.btn_upgrade = Utils.castView(view, R.id.btn_upgrade, "field 'btn_upgrade'", TextView.class);
    view2131296340 = view;
    // DebouncingOnClickListener collapses clicks that arrive before it is re-enabled on the main
    // thread, so a fast double tap reaches onUpgrade once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpgrade();
      }
    });
    target.tv_discounts = Utils.findRequiredViewAsType(source, R.id.tv_discounts, "field 'tv_discounts'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of running again, since target is cleared at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.image = null;
    target.tv_product_name = null;
    target.tv_product_show = null;
    target.btn_upgrade = null;
    target.tv_discounts = null;

    // Removing the listener drops the reference to the activity that the listener holds through
    // target.
    view2131296340.setOnClickListener(null);
    view2131296340 = null;

    this.target = null;
  }
}
