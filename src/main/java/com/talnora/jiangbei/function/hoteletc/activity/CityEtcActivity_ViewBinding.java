/*
 * Butter Knife view binding for CityEtcActivity. The constructor finds the title bar, city list,
 * index bar and hint text view in source by id and assigns them to the target's fields, and it
 * fails if a required view is absent or has another type. unbind nulls those fields and drops the
 * target, so it may run only once.
 */
package com.talnora.jiangbei.function.hoteletc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.hoteletc.indexBar.widget.IndexBar;
import com.talnora.jiangbei.utils.TitleBar;

public class CityEtcActivity_ViewBinding<T extends CityEtcActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CityEtcActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.rcvCity = Utils.findRequiredViewAsType(source, R.id.rcvCity, "field 'rcvCity'", RecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
        target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.rcvCity = null;
        target.mIndexBar = null;
        target.mTvSideBarHint = null;

        this.target = null;
    }
}
