/*
 * ButterKnife binding for OrderFabricateActivity. The constructor finds each view in source by id
 * and stores it in the matching field of the target. unbind sets those fields back to null. unbind
 * works once; a second call throws IllegalStateException because the target has already been
 * cleared.
 */
package com.talnora.jiangbei.function.order_new.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

public class OrderFabricateActivity_ViewBinding<T extends OrderFabricateActivity> implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings have already been cleared.
     */
    protected T target;

    @UiThread
    public OrderFabricateActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view has this id or it has the wrong type; the
        // quoted field name is used in that error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvDescript = Utils.findRequiredViewAsType(source, R.id.tvDescript, "field 'tvDescript'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
        target.rlTime = Utils.findRequiredViewAsType(source, R.id.rlTime, "field 'rlTime'", RelativeLayout.class);
        target.rlDui = Utils.findRequiredViewAsType(source, R.id.rlDui, "field 'rlDui'", RelativeLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.tvDui = Utils.findRequiredViewAsType(source, R.id.tvDui, "field 'tvDui'", TextView.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tvCopy, "field 'tvCopy'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
        target.tvMakeTime = Utils.findRequiredViewAsType(source, R.id.tvMakeTime, "field 'tvMakeTime'", TextView.class);
        target.tvquan = Utils.findRequiredViewAsType(source, R.id.tvquan, "field 'tvquan'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise quietly null fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields means the activity no longer holds references to its views after
        // unbinding.
        target.titleBar = null;
        target.ivImg = null;
        target.tvName = null;
        target.tvDescript = null;
        target.tvStatus = null;
        target.tvBuy = null;
        target.rlTime = null;
        target.rlDui = null;
        target.tvNum = null;
        target.tvDui = null;
        target.tvCopy = null;
        target.tvOrderNo = null;
        target.tvOrderTime = null;
        target.tvMakeTime = null;
        target.tvquan = null;
        target.tvMoney = null;
        target.tvTime = null;

        // Clearing the target makes any later unbind call hit the guard above.
        this.target = null;
    }
}
