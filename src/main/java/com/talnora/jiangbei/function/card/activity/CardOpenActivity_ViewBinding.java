/*
 * Binds fourteen views from an inflated layout onto the fields of a CardOpenActivity, and clears
 * them again. The constructor looks up each id under the given root view and casts it to the
 * field's type. unbind() sets every one of those fields to null and drops the target. Once
 * unbind() has run, the binder is spent: a second call throws instead of repeating the work.
 */
package com.talnora.jiangbei.function.card.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

public class CardOpenActivity_ViewBinding<T extends CardOpenActivity> implements Unbinder {
  /**
   * Holds the activity whose fields were filled. It is null only after unbind(), and unbind() uses
   * that null to detect a repeated call.
   */
  protected T target;

  @UiThread
  public CardOpenActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife fails with an exception that names the field if the id
    // is missing under source or has another view type. A layout change that drops or retypes one
    // of these ids therefore breaks the screen as soon as it opens.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvQuan = Utils.findRequiredViewAsType(source, R.id.tvQuan, "field 'tvQuan'", TextView.class);
    target.flBg = Utils.findRequiredViewAsType(source, R.id.flBg, "field 'flBg'", FrameLayout.class);
    target.rlAddCount = Utils.findRequiredViewAsType(source, R.id.rlAddCount, "field 'rlAddCount'", RelativeLayout.class);
    target.rlCha = Utils.findRequiredViewAsType(source, R.id.rlCha, "field 'rlCha'", RelativeLayout.class);
    target.tvConver = Utils.findRequiredViewAsType(source, R.id.tvConver, "field 'tvConver'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tvOpen, "field 'tvOpen'", TextView.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.etCount, "field 'etCount'", EditText.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tvAgain, "field 'tvAgain'", TextView.class);
    target.llWkt = Utils.findRequiredViewAsType(source, R.id.llWkt, "field 'llWkt'", LinearLayout.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tvFree, "field 'tvFree'", TextView.class);
    target.llJieYue = Utils.findRequiredViewAsType(source, R.id.llJieYue, "field 'llJieYue'", LinearLayout.class);
    target.ivDismiss = Utils.findRequiredViewAsType(source, R.id.ivDismiss, "field 'ivDismiss'", ImageView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() lands here because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvQuan = null;
    target.flBg = null;
    target.rlAddCount = null;
    target.rlCha = null;
    target.tvConver = null;
    target.tvOpen = null;
    target.etCount = null;
    target.tvAgain = null;
    target.llWkt = null;
    target.tvFree = null;
    target.llJieYue = null;
    target.ivDismiss = null;
    target.tvBuy = null;

    // Clearing the reference keeps the binder from holding the activity after teardown.
    this.target = null;
  }
}
