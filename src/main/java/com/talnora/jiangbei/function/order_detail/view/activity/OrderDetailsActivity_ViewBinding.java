/*
 * Connects an OrderDetailsActivity to the views inside a source view, and connects four clickable
 * views to the activity's handler methods. The constructor looks up each required view by id and
 * casts it to the type the activity's field declares. The description strings it passes name the
 * field or method in ButterKnife's error message when a view is missing or has the wrong type.
 * Each view that gets a listener is also kept in a field of this object so that unbind can detach
 * it. unbind clears the activity's fields, removes the listeners and drops the target, so it can
 * succeed only once.
 */
package com.talnora.jiangbei.function.order_detail.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.joooonho.SelectableRoundedImageView;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Holds the lin_goto_customer view only so unbind can remove its listener; the next three fields
   * do the same for btn_buy, call_custom and iv_order_details_Back.
   */
  private View view2131296570;

  private View view2131296323;

  private View view2131296343;

  private View view2131296559;

  @UiThread
  public OrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvState'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvTitleName'", TextView.class);
    target.tvCountMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_detail_count_money, "field 'tvCountMoney1'", TextView.class);
    target.tvDetailTime = Utils.findRequiredViewAsType(source, R.id.order_detail_time, "field 'tvDetailTime'", TextView.class);
    target.tvDetailId = Utils.findRequiredViewAsType(source, R.id.order_detail_id, "field 'tvDetailId'", TextView.class);
    // The lookup and the cast are separate steps here because the same view is both stored in a
    // field and given a listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.lin_goto_customer, "field 'linGotoCustomer' and method 'onGotoCustomer'");
    target.linGotoCustomer = Utils.castView(view, R.id.lin_goto_customer, "field 'linGotoCustomer'", LinearLayout.class);
    view2131296570 = view;
    // The debouncing listener filters out rapid repeat clicks before doClick passes the click on
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoCustomer();
      }
    });
    target.detailImage = Utils.findRequiredViewAsType(source, R.id.detail_image_icon, "field 'detailImage'", SelectableRoundedImageView.class);
    target.tvCountMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_item_count_money, "field 'tvCountMoney2'", TextView.class);
    target.tvCountPoints = Utils.findRequiredViewAsType(source, R.id.tv_item_count_point, "field 'tvCountPoints'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onBtnDetailBuyAgain'");
    target.btn_buy = Utils.castView(view, R.id.btn_buy, "field 'btn_buy'", Button.class);
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnDetailBuyAgain();
      }
    });
    // A RelativeLayout with id lin_count_down_timer, despite the lin prefix; a cast to
    // LinearLayout would fail.
    target.linCountDownTimer = Utils.findRequiredViewAsType(source, R.id.lin_count_down_timer, "field 'linCountDownTimer'", RelativeLayout.class);
    target.llSurplusTime = Utils.findRequiredViewAsType(source, R.id.ll_show_surplus_time, "field 'llSurplusTime'", LinearLayout.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.tv_detail_points, "field 'points'", TextView.class);
    target.cashierNumber = Utils.findRequiredViewAsType(source, R.id.tv_oeder_details_cashier_number, "field 'cashierNumber'", TextView.class);
    target.paytxt = Utils.findRequiredViewAsType(source, R.id.tv_order_details_paytxt, "field 'paytxt'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.ll_order_detail, "field 'lin'", PercentRelativeLayout.class);
    target.order_group_info = Utils.findRequiredViewAsType(source, R.id.order_group_info, "field 'order_group_info'", FrameLayout.class);
    target.tv_product_number = Utils.findRequiredViewAsType(source, R.id.tv_product_number, "field 'tv_product_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_custom, "field 'call_custom' and method 'onCallCustom'");
    target.call_custom = Utils.castView(view, R.id.call_custom, "field 'call_custom'", ImageView.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallCustom();
      }
    });
    target.order_pay_style = Utils.findRequiredViewAsType(source, R.id.order_pay_style, "field 'order_pay_style'", TextView.class);
    // The back view has no field on the activity, so only this object's field keeps it, for
    // removing the listener later.
    view = Utils.findRequiredView(source, R.id.iv_order_details_Back, "method 'canceOnClick' and method 'onBack'");
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers run on every click, canceOnClick first and then onBack.
        target.canceOnClick();
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields lets the views be released along with the layout.
    target.tvState = null;
    target.tvTitleName = null;
    target.tvCountMoney1 = null;
    target.tvDetailTime = null;
    target.tvDetailId = null;
    target.linGotoCustomer = null;
    target.detailImage = null;
    target.tvCountMoney2 = null;
    target.tvCountPoints = null;
    target.btn_buy = null;
    target.linCountDownTimer = null;
    target.llSurplusTime = null;
    target.points = null;
    target.cashierNumber = null;
    target.paytxt = null;
    target.lin = null;
    target.order_group_info = null;
    target.tv_product_number = null;
    target.call_custom = null;
    target.order_pay_style = null;

    // The anonymous listeners capture target, so removing them drops each view's reference back to
    // the activity.
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    this.target = null;
  }
}
