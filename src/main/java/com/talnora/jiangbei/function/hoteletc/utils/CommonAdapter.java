/*
 * Adapts a list of items to one row layout: each holder is built from the layout ID, filled by the
 * subclass's convert, and wired once to pass clicks and long clicks on with the item at the
 * holder's current position. When this adapter sits inside a
 * HeaderRecyclerAndFooterWrapperAdapter, click positions have the header count subtracted so they
 * index mDatas directly. setDatas replaces contents in place once a list is held.
 */
package com.talnora.jiangbei.function.hoteletc.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 单一布局的通用 RecyclerView 适配器，子类只需实现 convert
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    /**
     * The caller's list, not a copy; setDatas edits this same list in place.
     */
    protected List<T> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public abstract void convert(ViewHolder holder, T t);

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final ViewHolder holder = ViewHolder.get(mContext, parent, mLayoutId);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Read at click time rather than at creation, since a holder is reused for
                    // different items.
                    int position = getPosition(holder);
                    // getAdapterPosition gives -1 when the holder has no position, and subtracting
                    // headers can go below 0; both are ignored.
                    if (position >= 0 && position < getItemCount()) {
                        mOnItemClickListener.onItemClick(parent, v, mDatas.get(position), position);
                    }
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = getPosition(holder);
                    if (position >= 0 && position < getItemCount()) {
                        // The listener's return value decides whether the long click is consumed.
                        return mOnItemClickListener.onItemLongClick(parent, v, mDatas.get(position), position);
                    }
                }
                return false;
            }
        });
        return holder;
    }

    /**
     * 本适配器中的位置：被头部包装时 ViewHolder 的位置包含头部，这里减去头部数量
     */
    protected int getPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        // Only the direct RecyclerView parent is checked, and only a wrapper holding this exact
        // adapter counts.
        if (holder.itemView.getParent() instanceof RecyclerView) {
            RecyclerView.Adapter outer = ((RecyclerView) holder.itemView.getParent()).getAdapter();
            if (outer instanceof HeaderRecyclerAndFooterWrapperAdapter
                    && ((HeaderRecyclerAndFooterWrapperAdapter) outer).getInnerAdapter() == this) {
                position -= ((HeaderRecyclerAndFooterWrapperAdapter) outer).getHeaderViewCount();
            }
        }
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * 已有数据时在原列表中替换内容，否则直接采用传入的列表
     */
    public CommonAdapter<T> setDatas(List<T> datas) {
        if (mDatas == null) {
            mDatas = datas;
        } else if (mDatas != datas) {
            mDatas.clear();
            // The held list keeps its identity, so other holders of the reference see the new
            // contents.
            mDatas.addAll(datas);
        }
        // A full refresh; no per-item change events are sent.
        notifyDataSetChanged();
        return this;
    }

    public CommonAdapter<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }
}
