/*
 * Binds ExpressFragment's views to its fields by id and wires the copy view's click to the
 * fragment's copy method; unbind reverses all of this. Each binding can be unbound only once,
 * because a second call finds target cleared and throws IllegalStateException.
 */
package com.talnora.jiangbei.function.express_info.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class ExpressFragment_ViewBinding<T extends ExpressFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the copy view so that unbind can detach its click listener.
     */
    private View view2131296376;

    @UiThread
    public ExpressFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the view is missing or of the wrong type. The
        // description string is used in that error message.
        target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
        target.trackingNo = Utils.findRequiredViewAsType(source, R.id.no2, "field 'trackingNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'copy'");
        target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
        view2131296376 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap copies only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.copy();
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.list, "field 'recycler'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.company = null;
        target.trackingNo = null;
        target.copy = null;
        target.recycler = null;

        // The listener holds the target, so clearing it stops the view from keeping the fragment
        // reachable after unbind.
        view2131296376.setOnClickListener(null);
        view2131296376 = null;

        this.target = null;
    }
}
