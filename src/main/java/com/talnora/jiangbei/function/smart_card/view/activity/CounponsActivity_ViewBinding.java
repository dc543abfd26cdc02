/*
 * Wires CounponsActivity to its layout. The constructor finds wb and rl_black in the source view,
 * stores them in the activity's fields, and forwards clicks on rl_black to OnClickBlack; unbind
 * reverses all of this.
 */
package com.talnora.jiangbei.function.smart_card.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class CounponsActivity_ViewBinding<T extends CounponsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view after target.rlBlack has been
   * cleared.
   */
  private View rlBlackView;

  @UiThread
  public CounponsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    view = Utils.findRequiredView(source, R.id.rl_black, "field 'rlBlack' and method 'OnClickBlack'");
    target.rlBlack = Utils.castView(view, R.id.rl_black, "field 'rlBlack'", RelativeLayout.class);
    rlBlackView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickBlack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wb = null;
    target.rlBlack = null;

    rlBlackView.setOnClickListener(null);
    rlBlackView = null;

    this.target = null;
  }
}
