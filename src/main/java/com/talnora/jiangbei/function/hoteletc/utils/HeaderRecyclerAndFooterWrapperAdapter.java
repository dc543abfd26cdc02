/*
 * Wraps an inner adapter so headers take adapter positions 0 to count-1, and inner items follow,
 * shifted by the header count. Headers are ordered by their SparseArray keys, which stay sorted,
 * so keys need not be contiguous: headers set at pos 5 and 2 show at positions 1 and 0. A header's
 * layout id doubles as its view type, which is how onCreateViewHolder tells header holders from
 * inner ones.
 */
package com.talnora.jiangbei.function.hoteletc.utils;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * 给任意 RecyclerView.Adapter 加上头部：头部按 setHeaderView 的 pos 排序显示在内部数据之前，
 * 头部的绑定交给子类的 onBindHeaderHolder
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RecyclerView.Adapter mInnerAdapter;
    /**
     * pos -> 头部（布局 id 和数据）
     */
    private SparseArray<HeaderItem> mHeaderDatas = new SparseArray<>();

    private static class HeaderItem {
        int layoutId;
        Object data;

        HeaderItem(int layoutId, Object data) {
            this.layoutId = layoutId;
            this.data = data;
        }
    }

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
        // A full data-set change on the inner adapter is relayed as notifyDataSetChanged on this
        // wrapper.
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    /**
     * 设置（或替换）pos 处的头部
     */
    public void setHeaderView(int pos, int layoutId, Object data) {
        // Nothing is notified here; the new header shows once the list is refreshed.
        mHeaderDatas.put(pos, new HeaderItem(layoutId, data));
    }

    public int getHeaderViewCount() {
        return mHeaderDatas.size();
    }

    private boolean isHeader(int position) {
        return position < getHeaderViewCount();
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o);

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return mHeaderDatas.valueAt(position).layoutId;
        }
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (int i = 0; i < mHeaderDatas.size(); i++) {
            // An inner view type equal to a header layout id would also get a header holder here,
            // so the two sets of ids must not overlap.
            if (mHeaderDatas.valueAt(i).layoutId == viewType) {
                return ViewHolder.get(parent.getContext(), parent, viewType);
            }
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            HeaderItem item = mHeaderDatas.valueAt(position);
            onBindHeaderHolder((ViewHolder) holder, position, item.layoutId, item.data);
        } else {
            // Example: with 2 headers, wrapper position 5 binds inner position 3.
            mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + mInnerAdapter.getItemCount();
    }
}
