/*
 * Connects a UserNameActivity's four view fields to views found by id in source. Clicks on the
 * back area go to onViewClicked() and clicks on the confirm button go to onClickConfirm(), neither
 * of which takes an argument. The two clickable views are kept so that unbind can detach their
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
import com.talnora.jiangbei.utils.TitleBar;

public class UserNameActivity_ViewBinding<T extends UserNameActivity> implements Unbinder {
    /**
     * Stays set until unbind; null means the bindings were already released.
     */
    protected T target;

    /**
     * Kept so that unbind can still reach these views after the target's fields have been nulled.
     */
    private View rlBlackClickView;
    private View tvConfirmClickView;

    @UiThread
    public UserNameActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        // Fetched untyped because the same view is both cast into the field and given a listener.
        View view = Utils.findRequiredView(source, R.id.rl_black, "field 'rlBlack' and method 'onViewClicked'");
        target.rlBlack = Utils.castView(view, R.id.rl_black, "field 'rlBlack'", RelativeLayout.class);
        rlBlackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is ignored, since each listener calls its own no-argument
                // handler.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClickConfirm'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickConfirm();
            }
        });
        // The edit field has no listener, so it only needs a typed lookup and later nulling.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of reaching the click views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.rlBlack = null;
        target.tvConfirm = null;
        target.etName = null;

        // Detaching the listeners releases the anonymous objects that capture target.
        rlBlackClickView.setOnClickListener(null);
        rlBlackClickView = null;
        tvConfirmClickView.setOnClickListener(null);
        tvConfirmClickView = null;

        this.target = null;
    }
}
