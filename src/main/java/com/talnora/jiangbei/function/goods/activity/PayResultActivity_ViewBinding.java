/*
 * Attaches the title bar, confirm button, status text and image fields of a PayResultActivity from
 * a source view, and nulls them on unbind. The target is cleared last, so a second unbind throws.
 */
package com.talnora.jiangbei.function.goods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {

    protected T target;

    @UiThread
    public PayResultActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required and fails if the id is missing or the view has another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tvSure = null;
        target.tvStatus = null;
        target.ivBg = null;

        this.target = null;
    }
}
