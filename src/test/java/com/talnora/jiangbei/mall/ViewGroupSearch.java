package com.talnora.jiangbei.mall;

import android.view.View;
import android.view.ViewGroup;

/** Finds the last view that takes taps under a view (a title bar's rightmost action). */
final class ViewGroupSearch {
    private ViewGroupSearch() {
    }

    static View lastClickable(View v) {
        View found = v.hasOnClickListeners() ? v : null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = lastClickable(((ViewGroup) v).getChildAt(i));
                if (hit != null) found = hit;
            }
        }
        return found;
    }
}
