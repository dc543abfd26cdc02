/*
 * Sets CardDetailsActivity's titleBar and ll_content fields to the views with matching ids in the
 * source view, and clears both fields again on unbind.
 */
package com.talnora.jiangbei.function.card_details.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

public class CardDetailsActivity_ViewBinding<T extends CardDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CardDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and names
    // the field in its message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.ll_content = null;

    this.target = null;
  }
}
