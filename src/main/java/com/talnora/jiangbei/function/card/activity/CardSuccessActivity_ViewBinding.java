/*
 * Binds the title bar, the confirm text and the member text of CardSuccessActivity from its
 * layout, and nulls them on unbind(). A missing id or a wrong view type fails in the constructor
 * with an exception naming the field. A second unbind() throws because the target is already null.
 */
package com.talnora.jiangbei.function.card.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

public class CardSuccessActivity_ViewBinding<T extends CardSuccessActivity> implements Unbinder {
  /**
   * Null only after unbind(). A repeated unbind() is detected by this null.
   */
  protected T target;

  @UiThread
  public CardSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tvMember, "field 'tvMember'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvSure = null;
    target.tvMember = null;

    // Drops the activity reference so the binder no longer holds it.
    this.target = null;
  }
}
