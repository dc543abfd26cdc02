/*
 * Sets each of the activity's view fields from the view with the matching id in the given root. It
 * also attaches a click listener to ivBack that calls backOnClick. Each lookup throws if the id is
 * missing or the view has the wrong type. unbind nulls every field and removes the click listener,
 * and it works only once.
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

public class WebviewActivityPortrait_ViewBinding<T extends WebviewActivityPortrait> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View view2131296487;

  @UiThread
  public WebviewActivityPortrait_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'backOnClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick();
      }
    });
    target.ivBack2 = Utils.findRequiredViewAsType(source, R.id.ivBack2, "field 'ivBack2'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pbBar, "field 'pbBar'", ProgressBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.header_content, "field 'content'", RelativeLayout.class);
    target.ivRing = Utils.findRequiredViewAsType(source, R.id.ivRing, "field 'ivRing'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleName = null;
    target.ivBack = null;
    target.ivBack2 = null;
    target.ivClose = null;
    target.webview = null;
    target.pbBar = null;
    target.content = null;
    target.ivRing = null;

    // Detaching the listener drops the reference it holds to the activity.
    view2131296487.setOnClickListener(null);
    view2131296487 = null;

    this.target = null;
  }
}
