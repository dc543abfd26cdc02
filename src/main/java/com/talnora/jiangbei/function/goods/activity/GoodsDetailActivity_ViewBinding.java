/*
 * Binds the detail screen's views into a GoodsDetailActivity and clears them again. The
 * constructor looks up each view id in the given source view and assigns it to the matching field
 * on the target. unbind nulls those same fields and then drops the target, so a second unbind
 * throws.
 */
package com.talnora.jiangbei.function.goods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;
import com.youth.banner.Banner;

/**
 * T lets the binder serve GoodsDetailActivity or a subclass; target holds the activity until
 * unbind.
 */
public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {

    protected T target;

    @UiThread
    public GoodsDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails here, and the
        // quoted field name appears in the error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.bannerGoods = Utils.findRequiredViewAsType(source, R.id.bannerGoods, "field 'bannerGoods'", Banner.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvBeforeMoney = Utils.findRequiredViewAsType(source, R.id.tvBeforeMoney, "field 'tvBeforeMoney'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
        target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.tvRealMoney, "field 'tvRealMoney'", TextView.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
        target.ll_store = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'll_store'", LinearLayout.class);
        // viewLine is only used as a plain View, so it is looked up without a type cast.
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.llHint = Utils.findRequiredViewAsType(source, R.id.llHint, "field 'llHint'", LinearLayout.class);
        target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tvOpen, "field 'tvOpen'", TextView.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a repeated call is refused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.bannerGoods = null;
        target.tvName = null;
        target.tvBeforeMoney = null;
        target.tvMoney = null;
        target.wb = null;
        target.tvRealMoney = null;
        target.tvBuy = null;
        target.ll_store = null;
        target.viewLine = null;
        target.llHint = null;
        target.tvOpen = null;
        target.scroll = null;

        // The target is cleared last, which is what lets the null check catch the next call.
        this.target = null;
    }
}
