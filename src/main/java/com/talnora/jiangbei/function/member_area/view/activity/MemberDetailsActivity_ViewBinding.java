/*
 * Binds the detail screen's eleven view fields from its layout. It wires the back, card and store
 * views to the single onViewClicked(View), passing the tapped view so the activity can switch on
 * its id. unbind clears every field, each listener and then target, so it can succeed only once.
 */
package com.talnora.jiangbei.function.member_area.view.activity;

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

public class MemberDetailsActivity_ViewBinding<T extends MemberDetailsActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The three view references below are kept only so unbind can detach their click listeners.
   */
  private View rlBlackView;

  private View tvSmartCardView;

  private View llStoreView;

  @UiThread
  public MemberDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks rl_black. The description string names the field and the method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.rl_black, "field 'rlBlack' and method 'onViewClicked'");
    target.rlBlack = Utils.castView(view, R.id.rl_black, "field 'rlBlack'", RelativeLayout.class);
    rlBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, forwarded so the activity's switch picks the back branch by id.
        target.onViewClicked(p0);
      }
    });
    // The view with id mViewpagerCard must be a GalleryViewPager, or the typed lookup fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mViewpagerCard, "field 'viewPager'", GalleryViewPager.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvMoneyXl = Utils.findRequiredViewAsType(source, R.id.tv_money_xl, "field 'tvMoneyXl'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
    // Same pattern as rl_black: the view is bound to a field and also wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_smart_card, "field 'tvSmartCard' and method 'onViewClicked'");
    target.tvSmartCard = Utils.castView(view, R.id.tv_smart_card, "field 'tvSmartCard'", TextView.class);
    tvSmartCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the card view, which leads the activity to open PurchaseMemberActivity.
        target.onViewClicked(p0);
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_store, "field 'llStore' and method 'onViewClicked'");
    target.llStore = Utils.castView(view, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    llStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the store view, which leads the activity to open SerchActivity with goodNo.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlBlack = null;
    target.viewPager = null;
    target.ivBg = null;
    target.tvProductName = null;
    target.tvMoneyXl = null;
    target.tv_product_name = null;
    target.tv_number = null;
    target.wb = null;
    target.tvSmartCard = null;
    target.tv_money = null;
    target.llStore = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // target.
    rlBlackView.setOnClickListener(null);
    rlBlackView = null;
    tvSmartCardView.setOnClickListener(null);
    tvSmartCardView = null;
    llStoreView.setOnClickListener(null);
    llStoreView = null;

    // Cleared last, after the fields and listeners, so the check above catches any later call.
    this.target = null;
  }
}
