/*
 * Connects ExclusiveExclusiveDetailActivity to its layout. The constructor looks up each required
 * view by id and assigns it to the matching activity field. It gives ll_store, tv_fz and rl_black
 * debounced listeners that call storeOnClick, fzOnClick and blackOnClick. unbind clears the ten
 * fields and three listeners and may run only once.
 */
package com.talnora.jiangbei.function.smart_card.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

import rainbow.library.GalleryViewPager;

public class ExclusiveExclusiveDetailActivity_ViewBinding<T extends ExclusiveExclusiveDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The three click views are kept here so unbind can remove their listeners after the activity's
   * own fields are nulled.
   */
  private View llStoreView;

  private View tvFzView;

  private View rlBlackView;

  @UiThread
  public ExclusiveExclusiveDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field, taken from the string argument,
    // when the id is missing from source or the view has another type.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mViewpagerCard, "field 'viewPager'", GalleryViewPager.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // Views that also have a click method are looked up once, cast for the field, and then given
    // the listener, so the field and the listener use the same view.
    view = Utils.findRequiredView(source, R.id.ll_store, "field 'llStore' and method 'storeOnClick'");
    target.llStore = Utils.castView(view, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    llStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.storeOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fz, "field 'tvFz' and method 'fzOnClick'");
    target.tvFz = Utils.castView(view, R.id.tv_fz, "field 'tvFz'", TextView.class);
    tvFzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fzOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_black, "field 'rlBlack' and method 'blackOnClick'");
    target.rlBlack = Utils.castView(view, R.id.rl_black, "field 'rlBlack'", RelativeLayout.class);
    rlBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.blackOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProductName = null;
    target.tv_product_name = null;
    target.wb = null;
    target.ivBg = null;
    target.viewPager = null;
    target.tvTime = null;
    target.tvCode = null;
    target.llStore = null;
    target.tvFz = null;
    target.rlBlack = null;

    // The listeners are removed so these views no longer hold references back to the activity
    // through target.
    llStoreView.setOnClickListener(null);
    llStoreView = null;
    tvFzView.setOnClickListener(null);
    tvFzView = null;
    rlBlackView.setOnClickListener(null);
    rlBlackView = null;

    this.target = null;
  }
}
