/*
 * Connects the order list fragment's three view fields to views found by id under the given root,
 * and unbind clears them again.
 */
package com.talnora.jiangbei.function.order_list.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderAllListFragment_ViewBinding<T extends OrderAllListFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup fails with an exception that names the field if the id is missing or the view
     * has another type.
     */
    @UiThread
    public OrderAllListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.order_all_list_recycleview, "field 'mRecycleView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.order_all_list_refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'content'", LinearLayout.class);
    }

    /**
     * Clears the fields and the target. A second call finds the target null and throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecycleView = null;
        target.refresh = null;
        target.content = null;

        this.target = null;
    }
}
