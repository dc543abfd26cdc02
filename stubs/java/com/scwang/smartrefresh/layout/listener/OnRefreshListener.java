// Stand-in for SmartRefreshLayout's OnRefreshListener, which no registry serves here.
// Called when the user pulls the content down past the threshold at its top.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
