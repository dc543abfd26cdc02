/*
 * Connects PaymentFragment's fields to its views and its click handlers to the matching views. The
 * constructor looks up each required view, stores it on the target and wraps the handler call in a
 * DebouncingOnClickListener. unbind reverses this by nulling the fields and removing the
 * listeners, and it may be called only once per binding.
 */
package com.talnora.jiangbei.function.cashier.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class PaymentFragment_ViewBinding<T extends PaymentFragment> implements Unbinder {
    /**
     * Cleared by unbind, which then uses the null to detect a second call and throw.
     */
    protected T target;

    /**
     * The clicked views are kept so unbind can detach their listeners after the target's fields
     * have been nulled.
     */
    private View tvPaymentClick;
    private View aliPayClick;
    private View wxPayClick;

    @UiThread
    public PaymentFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException, naming the field and method from this
        // description, when the id is missing from the layout, so a layout change fails at bind
        // time.
        View paymentView = Utils.findRequiredView(source, R.id.tvPayment, "field 'tvPayment' and method 'payMentOnClick'");
        target.tvPayment = Utils.castView(paymentView, R.id.tvPayment, "field 'tvPayment'", RelativeLayout.class);
        tvPaymentClick = paymentView;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // first, so a fast double tap calls payMentOnClick once.
        paymentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.payMentOnClick();
            }
        });

        target.mCashierCount = Utils.findRequiredViewAsType(source, R.id.cashierCount, "field 'mCashierCount'", TextView.class);

        View aliPayCheckBox = Utils.findRequiredView(source, R.id.cb_ali_pay, "field 'aliPayCheckBox' and method 'onCheckBoxALIPay'");
        target.aliPayCheckBox = Utils.castView(aliPayCheckBox, R.id.cb_ali_pay, "field 'aliPayCheckBox'", CheckBox.class);
        aliPayClick = aliPayCheckBox;
        aliPayCheckBox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCheckBoxALIPay();
            }
        });

        View wxPayCheckBox = Utils.findRequiredView(source, R.id.cb_wx_pay, "field 'wxPayCheckBox' and method 'onCheckBoxWXPay'");
        target.wxPayCheckBox = Utils.castView(wxPayCheckBox, R.id.cb_wx_pay, "field 'wxPayCheckBox'", CheckBox.class);
        wxPayClick = wxPayCheckBox;
        wxPayCheckBox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCheckBoxWXPay();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvPayment = null;
        target.mCashierCount = null;
        target.aliPayCheckBox = null;
        target.wxPayCheckBox = null;

        // Listeners are set to null so the views no longer call into the fragment after unbinding.
        tvPaymentClick.setOnClickListener(null);
        tvPaymentClick = null;

        aliPayClick.setOnClickListener(null);
        aliPayClick = null;

        wxPayClick.setOnClickListener(null);
        wxPayClick = null;

        this.target = null;
    }
}
