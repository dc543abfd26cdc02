/*
 * Links MessageDescriptionActivity's two text views and its title bar to views found in the source
 * view, and unbind nulls them so the activity no longer holds them. The binding keeps target only
 * until unbind.
 */
package com.talnora.jiangbei.function.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

public class MessageDescriptionActivity_ViewBinding<T extends MessageDescriptionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageDescriptionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is missing or the view is not of
    // the requested type.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_message_desc_description, "field 'tvDescription'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_message_desc_time, "field 'tvTime'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so this check makes a second unbind throw
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDescription = null;
    target.tvTime = null;
    target.titleBar = null;

    this.target = null;
  }
}
