/*
 * Attaches the activity's annotated fields to views found in the inflated layout and sends ivBack
 * clicks to backOnClick, then undoes all of it in unbind. Each required lookup throws if the id is
 * missing or the view has another type, naming the field in its message. unbind may run only once.
 */
package com.talnora.jiangbei.function.webview.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class GroupProWebviewAcitivty_ViewBinding<T extends GroupProWebviewAcitivty> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener, which holds a reference to the activity.
   */
  private View ivBackView;

  @UiThread
  public GroupProWebviewAcitivty_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'backOnClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so one tap
    // triggers backOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick();
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pbBar, "field 'pbBar'", ProgressBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.header_content, "field 'content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleName = null;
    target.ivBack = null;
    target.webview = null;
    target.pbBar = null;
    target.content = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
