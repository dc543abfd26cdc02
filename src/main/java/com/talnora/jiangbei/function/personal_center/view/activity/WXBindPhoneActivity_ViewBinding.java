/*
 * Connects a WXBindPhoneActivity's six view fields to views found by id in source. Clicks on the
 * back area, the send-code button and the confirm button all go to one onViewClicked(View), which
 * switches on the view id. The three clickable views are kept so that unbind can detach their
 * listeners. unbind nulls the fields and listeners and then clears target, so any later call
 * throws IllegalStateException.
 */
package com.talnora.jiangbei.function.personal_center.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class WXBindPhoneActivity_ViewBinding<T extends WXBindPhoneActivity> implements Unbinder {
    /**
     * Set until unbind; null marks bindings that were already released.
     */
    protected T target;

    /**
     * Kept because unbind nulls the target fields before it detaches the listeners through these
     * views.
     */
    private View rlBlackClickView;
    private View tvSendCodeClickView;
    private View tvPhoneCodeClickView;

    @UiThread
    public WXBindPhoneActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Fetched untyped because the same view fills the field and also gets the click listener.
        View view = Utils.findRequiredView(source, R.id.rl_black, "field 'rlBlack' and method 'onViewClicked'");
        target.rlBlack = Utils.castView(view, R.id.rl_black, "field 'rlBlack'", RelativeLayout.class);
        rlBlackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on so the shared handler can choose its action by id.
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        tvSendCodeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone_code, "field 'tvPhoneCode' and method 'onViewClicked'");
        target.tvPhoneCode = Utils.castView(view, R.id.tv_phone_code, "field 'tvPhoneCode'", TextView.class);
        tvPhoneCodeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The two edit fields get no listeners, so they are only looked up by type and nulled
        // later.
        target.editText = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'editText'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Stops a second unbind before it reaches the click views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlBlack = null;
        target.tvTitle = null;
        target.tvSendCode = null;
        target.tvPhoneCode = null;
        target.editText = null;
        target.et_code = null;

        // Detaching the listeners releases the anonymous objects that capture target.
        rlBlackClickView.setOnClickListener(null);
        rlBlackClickView = null;
        tvSendCodeClickView.setOnClickListener(null);
        tvSendCodeClickView = null;
        tvPhoneCodeClickView.setOnClickListener(null);
        tvPhoneCodeClickView = null;

        this.target = null;
    }
}
