/*
 * Binds the material detail screen's views from an inflated layout into the target activity's
 * fields, and wires three of them to the activity's click handlers. The constructor looks up each
 * view by id, casts it to the field's type and stores it on the target. It keeps the three
 * clickable views in its own fields so that unbind can later null every bound field, detach those
 * listeners and drop the target. Unbind is meant to run once after construction; a second call
 * throws IllegalStateException because the target has already been cleared.
 */
package com.talnora.jiangbei.function.integral_mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.youth.banner.Banner;

public class IntegralMallMaterialDetailActivity_ViewBinding<T extends IntegralMallMaterialDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same pattern holds for
   * the two fields below.
   */
  private View tvRedeemClick;

  private View rlBlackClick;

  private View llStoreClick;

  @UiThread
  public IntegralMallMaterialDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.tvRedeem, "field 'tvRedeem' and method 'onViewClicked'");
    target.tvRedeem = Utils.castView(view, R.id.tvRedeem, "field 'tvRedeem'", TextView.class);
    tvRedeemClick = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so onViewClicked is not run twice
    // for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The banner field is bound from the iv_image id, so the layout must hold a Banner under that
    // id or the cast fails.
    target.banner = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.rl_black, "field 'rlBlack' and method 'onClickBlack'");
    target.rlBlack = Utils.castView(view, R.id.rl_black, "field 'rlBlack'", RelativeLayout.class);
    rlBlackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBlack();
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.plFcontent = Utils.findRequiredViewAsType(source, R.id.pl_fcontent, "field 'plFcontent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_store, "field 'llStore' and method 'onClickStore'");
    target.llStore = Utils.castView(view, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    llStoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStore();
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.productIcon = Utils.findRequiredViewAsType(source, R.id.tv_product_icon, "field 'productIcon'", TextView.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRedeem = null;
    target.banner = null;
    target.rlBlack = null;
    target.tvMoney = null;
    target.plFcontent = null;
    target.llStore = null;
    target.tvAddress = null;
    target.productIcon = null;
    target.wb = null;

    // Clearing the listeners stops the views' anonymous listeners from holding the target activity
    // after unbinding.
    tvRedeemClick.setOnClickListener(null);
    tvRedeemClick = null;
    rlBlackClick.setOnClickListener(null);
    rlBlackClick = null;
    llStoreClick.setOnClickListener(null);
    llStoreClick = null;

    this.target = null;
  }
}
