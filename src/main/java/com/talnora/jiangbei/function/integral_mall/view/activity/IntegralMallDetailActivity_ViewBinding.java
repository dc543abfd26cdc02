/*
 * Connects the views of IntegralMallDetailActivity's layout to its fields and routes four clicks
 * to its handlers: tvRedeem to onViewClicked, rl_black to balckOnClick, ll_store to onClickStore,
 * and vi_erji to callPhoneOnClick. The constructor does all the binding against a source view.
 * unbind reverses it by nulling the fields and detaching the listeners, and it may run only once.
 */
package com.talnora.jiangbei.function.integral_mall.view.activity;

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
import com.youth.banner.Banner;

public class IntegralMallDetailActivity_ViewBinding<T extends IntegralMallDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The four view fields keep the clicked views so unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View view2131297056;

  private View view2131296830;

  private View view2131296646;

  private View view2131297236;

  @UiThread
  public IntegralMallDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tvRedeem, "field 'tvRedeem' and method 'onViewClicked'");
    target.tvRedeem = Utils.castView(view, R.id.tvRedeem, "field 'tvRedeem'", TextView.class);
    view2131297056 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards the click to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Views with no click handler are found and type-checked in a single call.
    target.banner = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'banner'", Banner.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvFyx = Utils.findRequiredViewAsType(source, R.id.tv_fyx, "field 'tvFyx'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.plFcontent = Utils.findRequiredViewAsType(source, R.id.pl_fcontent, "field 'plFcontent'", LinearLayout.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
    target.tvYx = Utils.findRequiredViewAsType(source, R.id.tv_yx, "field 'tvYx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_black, "field 'rlBlack' and method 'balckOnClick'");
    target.rlBlack = Utils.castView(view, R.id.rl_black, "field 'rlBlack'", RelativeLayout.class);
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.balckOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store, "field 'llStore' and method 'onClickStore'");
    target.llStore = Utils.castView(view, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStore();
      }
    });
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    target.wba = Utils.findRequiredViewAsType(source, R.id.wba, "field 'wba'", WebView.class);
    view = Utils.findRequiredView(source, R.id.vi_erji, "field 'viErji' and method 'callPhoneOnClick'");
    target.viErji = Utils.castView(view, R.id.vi_erji, "field 'viErji'", ImageView.class);
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhoneOnClick();
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRedeem = null;
    target.banner = null;
    target.tvProductName = null;
    target.tvFyx = null;
    target.tvMoney = null;
    target.plFcontent = null;
    target.tvProduct = null;
    target.tvYx = null;
    target.rlBlack = null;
    target.llStore = null;
    target.wb = null;
    target.wba = null;
    target.viErji = null;
    target.rlContent = null;

    // Listeners are removed so the views no longer hold references back to the target.
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131297236.setOnClickListener(null);
    view2131297236 = null;

    this.target = null;
  }
}
