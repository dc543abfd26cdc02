/*
 * Fills a parent row from its DataBean and handles taps on it. Each bind finds the views, sets the
 * texts and installs a click handler tied to that bind's bean. The handler flips the bean's expand
 * state, tells the listener, and refreshes the marker in place.
 */
package com.talnora.jiangbei.function.test.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.test.ItemExpandListener;
import com.talnora.jiangbei.function.test.bean.DataBean;

/**
 * Holder for a parent row: a left and a right text and an open/close marker. A tap opens the row's
 * children, or closes them when they are showing.
 */
public class ParentViewHolder extends BaseViewHolder {
    private View view;
    private Context mContext;
    private TextView parentLeftText, parentRightText, expandText;

    public ParentViewHolder(Context context, View view) {
        super(view);
        mContext = context;
        this.view = view;
    }

    public void bindView(final DataBean bean, final int pos, final ItemExpandListener listener) {
        // The views are looked up again on every bind instead of once per holder.
        parentLeftText = (TextView) view.findViewById(R.id.parent_left_text);
        parentRightText = (TextView) view.findViewById(R.id.parent_right_text);
        expandText = (TextView) view.findViewById(R.id.parent_expand_text);

        parentLeftText.setText(bean.getParentLeftTxt());
        parentRightText.setText(bean.getParentRightTxt());
        expandText.setText(bean.isExpand() ? "收起" : "展开");

        // Each bind replaces the previous handler, so a recycled holder acts on the bean of its
        // latest bind only.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a tap changes nothing, not even the marker.
                if (listener == null) {
                    return;
                }
                // The state is flipped before the listener is called, so the listener sees the new
                // value.
                if (bean.isExpand()) {
                    bean.setExpand(false);
                    listener.onHideChildren(bean);
                } else {
                    bean.setExpand(true);
                    listener.onExpandChildren(bean);
                }
                // The marker is refreshed here because the tap itself causes no rebind.
                expandText.setText(bean.isExpand() ? "收起" : "展开");
            }
        });
    }
}
