/*
 * Binds RenewFragment's view fields and its upgrade-button click to the inflated layout, and
 * undoes that binding. The constructor looks up each required view by id and wires a debouncing
 * click listener that calls renew(). unbind() clears the fields and the listener and works only
 * once, because a second call finds target null and throws.
 */
package com.talnora.jiangbei.function.card_details.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class RenewFragment_ViewBinding<T extends RenewFragment> implements Unbinder {
  protected T target;

  private View view2131296340;

  @UiThread
  public RenewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when a view is missing or has another type, so the layout ids
    // and the field types must match.
    target.renew = Utils.findRequiredViewAsType(source, R.id.ll_renew, "field 'renew'", LinearLayout.class);
    target.mMemberNo = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'mMemberNo'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvExpiredTime = Utils.findRequiredViewAsType(source, R.id.tv_expired_time, "field 'tvExpiredTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "method 'renew'");
    // The button is kept in view2131296340 so that unbind() can remove its listener later.
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.renew();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.renew = null;
    target.mMemberNo = null;
    target.tvCardName = null;
    target.tvExpiredTime = null;

    view2131296340.setOnClickListener(null);
    view2131296340 = null;

    this.target = null;
  }
}
