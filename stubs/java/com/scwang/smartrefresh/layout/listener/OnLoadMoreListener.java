// Stand-in for SmartRefreshLayout's OnLoadMoreListener, which no registry serves here.
// Called when the user pulls the content up past the threshold at its end.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
