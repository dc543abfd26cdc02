/*
 * Connects CardDescriptionActivity's annotated fields and click handler to views in the inflated
 * layout, then releases them on unbind. The constructor finds each view by id, casts it to the
 * field's type and fails if any view is missing or of the wrong type. It also keeps the button
 * view so unbind can clear its listener. unbind may run only once.
 */
package com.talnora.jiangbei.function.card_description.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

public class CardDescriptionActivity_ViewBinding<T extends CardDescriptionActivity> implements Unbinder {
  protected T target;

  private View btnOptionalView;

  @UiThread
  public CardDescriptionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_prilige_content, "field 'content'", TextView.class);
    View view;
    // The view is kept as btnOptionalView as well as assigned to the field, so unbind can remove
    // its click listener even after the field is cleared.
    view = Utils.findRequiredView(source, R.id.rl_btn_optional, "field 'btnOptional' and method 'btn_optional'");
    target.btnOptional = Utils.castView(view, R.id.rl_btn_optional, "field 'btnOptional'", RelativeLayout.class);
    btnOptionalView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap calls
    // btn_optional once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn_optional();
      }
    });
    target.tv_optional = Utils.findRequiredViewAsType(source, R.id.tv_optional, "field 'tv_optional'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.content = null;
    target.btnOptional = null;
    target.tv_optional = null;

    // Removing the listener ensures a later click can no longer reach btn_optional on an unbound
    // activity.
    btnOptionalView.setOnClickListener(null);
    btnOptionalView = null;

    this.target = null;
  }
}
