/*
 * Connects BuyFragment to the views of its inflated layout: the constructor looks up each bound
 * view in source, stores it in the matching fragment field, and sets debouncing click listeners
 * that call buy, etcBill and txt_agree. The three clicked views are also kept here so unbind can
 * detach their listeners, and unbind may be called at most once.
 */
package com.talnora.jiangbei.module.buy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class BuyFragment_ViewBinding<T extends BuyFragment> implements Unbinder {
  protected T target;

  private View view2131296323;

  private View view2131296624;

  private View view2131297224;

  @UiThread
  public BuyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so every id bound here must exist
    // in the layout.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBuy' and method 'buy'");
    target.mBuy = Utils.castView(view, R.id.btn_buy, "field 'mBuy'", Button.class);
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_bill = Utils.findRequiredViewAsType(source, R.id.tv_bill, "field 'tv_bill'", TextView.class);
    target.tv_count_pay = Utils.findRequiredViewAsType(source, R.id.tv_count_pay, "field 'tv_count_pay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_etc_bill, "field 'etcBill' and method 'etcBill'");
    target.etcBill = Utils.castView(view, R.id.ll_etc_bill, "field 'etcBill'", LinearLayout.class);
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.etcBill();
      }
    });
    target.tv_discounts = Utils.findRequiredViewAsType(source, R.id.tv_discounts, "field 'tv_discounts'", TextView.class);
    // txt_agree gets only a click listener and no field, since the fragment declares no field for
    // it.
    view = Utils.findRequiredView(source, R.id.txt_agree, "method 'txt_agree'");
    view2131297224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_agree();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, which guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBuy = null;
    target.tv_year = null;
    target.tv_day = null;
    target.tv_bill = null;
    target.tv_count_pay = null;
    target.etcBill = null;
    target.tv_discounts = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // fragment.
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131297224.setOnClickListener(null);
    view2131297224 = null;

    // Clearing target last marks the binding as released.
    this.target = null;
  }
}
