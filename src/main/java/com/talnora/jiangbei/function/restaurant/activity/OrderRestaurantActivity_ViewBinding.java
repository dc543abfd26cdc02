/*
 * Connects the activity's view fields to the inflated layout and disconnects them again. The
 * constructor looks up each id under the source view with Butter Knife's
 * Utils.findRequiredViewAsType and stores the typed view in the matching field of target. unbind
 * sets those same fields to null and forgets target, so each binding can be unbound once.
 */
package com.talnora.jiangbei.function.restaurant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

public class OrderRestaurantActivity_ViewBinding<T extends OrderRestaurantActivity> implements Unbinder {
    /**
     * The activity being bound; it becomes null once unbind has run, which is how a second unbind
     * is detected.
     */
    protected T target;

    @UiThread
    public OrderRestaurantActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each line needs a matching @BindView field in the activity and an id in the inflated
        // layout; adding a view means adding a line both here and in unbind.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tvCopy, "field 'tvCopy'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
        target.tvDisOrder = Utils.findRequiredViewAsType(source, R.id.tvDisOrder, "field 'tvDisOrder'", TextView.class);
        target.rlDismiss = Utils.findRequiredViewAsType(source, R.id.rlDismiss, "field 'rlDismiss'", RelativeLayout.class);
        target.rlWaitBuy = Utils.findRequiredViewAsType(source, R.id.rlWaitBuy, "field 'rlWaitBuy'", RelativeLayout.class);
        target.rlPayFinish = Utils.findRequiredViewAsType(source, R.id.rlPayFinish, "field 'rlPayFinish'", RelativeLayout.class);
        target.rlPay = Utils.findRequiredViewAsType(source, R.id.rlPay, "field 'rlPay'", RelativeLayout.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.tvToPay = Utils.findRequiredViewAsType(source, R.id.tvToPay, "field 'tvToPay'", TextView.class);
        target.rcvPay = Utils.findRequiredViewAsType(source, R.id.rcvPay, "field 'rcvPay'", RecyclerView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
        target.tvPayAgain = Utils.findRequiredViewAsType(source, R.id.tvPayAgain, "field 'tvPayAgain'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.llMap = Utils.findRequiredViewAsType(source, R.id.llMap, "field 'llMap'", LinearLayout.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
        target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tvFoodName, "field 'tvFoodName'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
        target.tvWay = Utils.findRequiredViewAsType(source, R.id.tvWay, "field 'tvWay'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvOrderNoD = Utils.findRequiredViewAsType(source, R.id.tvOrderNoD, "field 'tvOrderNoD'", TextView.class);
        target.tvCopyD = Utils.findRequiredViewAsType(source, R.id.tvCopyD, "field 'tvCopyD'", TextView.class);
        target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.llOrder = null;
        target.tvOrderNo = null;
        target.tvCopy = null;
        target.tvPayTime = null;
        target.tvDisOrder = null;
        target.rlDismiss = null;
        target.rlWaitBuy = null;
        target.rlPayFinish = null;
        target.rlPay = null;
        target.tvBuy = null;
        target.tvMoney = null;
        target.tvToPay = null;
        target.rcvPay = null;
        target.tvService = null;
        target.tvPayAgain = null;
        target.tvName = null;
        target.tvAddress = null;
        target.llMap = null;
        target.llPhone = null;
        target.tvFoodName = null;
        target.tvNum = null;
        target.tvPerson = null;
        target.tvPhone = null;
        target.tvPay = null;
        target.tvWay = null;
        target.tvTime = null;
        target.tvOrderNoD = null;
        target.tvCopyD = null;
        target.wb = null;
        target.llLayout = null;

        // Dropping target releases the activity itself and makes the check above fire on any later
        // call.
        this.target = null;
    }
}
