/*
 * Connects IntegralMallDetailFragment to its inflated layout. The constructor finds each view by
 * id, stores it in the matching fragment field and attaches click listeners that forward taps on
 * tvRedeem and ll_store to onViewClicked and onClickStore. Lookups go through
 * Utils.findRequiredView, so a layout missing any of these ids fails at bind time with a message
 * naming the field. unbind undoes all of this and may run only once.
 */
package com.talnora.jiangbei.function.integral_mall.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.youth.banner.Banner;

public class IntegralMallDetailFragment_ViewBinding<T extends IntegralMallDetailFragment>
    implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listeners it attached.
   */
  private View tvRedeemClickView;

  private View llStoreClickView;

  @UiThread
  public IntegralMallDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvRedeem, "field 'tvRedeem' and method 'onViewClicked'");
    target.tvRedeem = Utils.castView(view, R.id.tvRedeem, "field 'tvRedeem'", TextView.class);
    tvRedeemClickView = view;
    // DebouncingOnClickListener drops a repeat tap that lands before the previous one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'banner'", Banner.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvFyx = Utils.findRequiredViewAsType(source, R.id.tv_fyx, "field 'tvFyx'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.plFcontent = Utils.findRequiredViewAsType(source, R.id.pl_fcontent, "field 'plFcontent'", LinearLayout.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
    target.tvYx = Utils.findRequiredViewAsType(source, R.id.tv_yx, "field 'tvYx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_store, "field 'llStore' and method 'onClickStore'");
    target.llStore = Utils.castView(view, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    llStoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStore();
      }
    });
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    target.wba = Utils.findRequiredViewAsType(source, R.id.wba, "field 'wba'", WebView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, fragment code that touches these views hits a NullPointerException.
    target.tvRedeem = null;
    target.banner = null;
    target.tvProductName = null;
    target.tvFyx = null;
    target.tvMoney = null;
    target.plFcontent = null;
    target.tvProduct = null;
    target.tvYx = null;
    target.llStore = null;
    target.wb = null;
    target.wba = null;
    target.rlContent = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous click classes.
    tvRedeemClickView.setOnClickListener(null);
    tvRedeemClickView = null;
    llStoreClickView.setOnClickListener(null);
    llStoreClickView = null;

    this.target = null;
  }
}
