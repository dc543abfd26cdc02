/*
 * Binds the store search screen's back icon, clean text, store list, refresh layout and search box
 * into the target activity. It routes taps on the clean text and the back icon to cleanOnClick and
 * backOnClick, both of which finish the activity. The constructor keeps those two views so unbind
 * can detach their listeners after nulling all five bound fields. The target is cleared at the end
 * of unbind, so a second call throws IllegalStateException.
 */
package com.talnora.jiangbei.function.integral_mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SerchActivity_ViewBinding<T extends SerchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the clean text's listener.
   */
  private View cleanClick;

  private View backClick;

  @UiThread
  public SerchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvClean, "field 'tvClean' and method 'cleanOnClick'");
    target.tvClean = Utils.castView(view, R.id.tvClean, "field 'tvClean'", TextView.class);
    cleanClick = view;
    // The debouncing listener drops rapid repeat taps on the clean text before they reach
    // cleanOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanOnClick();
      }
    });
    target.mLv = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mLv'", RecyclerView.class);
    // The field keeps its underscore name because the binding assigns exactly to sr_refresh on the
    // target.
    target.sr_refresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'sr_refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'backOnClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick();
      }
    });
    target.search_et_input = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'search_et_input'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClean = null;
    target.mLv = null;
    target.sr_refresh = null;
    target.ivBack = null;
    target.search_et_input = null;

    // Listeners are removed before the references are dropped so the views stop pointing at the
    // activity.
    cleanClick.setOnClickListener(null);
    cleanClick = null;
    backClick.setOnClickListener(null);
    backClick = null;

    this.target = null;
  }
}
