/*
 * Callback pair for a tapped or long-pressed list item, given the parent, the item view, its bound
 * object and its index.
 */
package com.talnora.jiangbei.function.hoteletc.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * CommonAdapter 的点击回调，position 为适配器自己的数据下标（不含头部）
 */
public interface OnItemClickListener {

    void onItemClick(ViewGroup parent, View view, Object o, int position);

    boolean onItemLongClick(ViewGroup parent, View view, Object o, int position);
}
