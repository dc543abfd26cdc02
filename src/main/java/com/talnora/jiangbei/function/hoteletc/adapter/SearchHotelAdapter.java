/*
 * Shows one row per suggestion with the hotel name and reports a tapped row's name to a listener.
 * The adapter keeps the caller's list itself, so the caller changes that list and calls
 * notifyDataSetChanged to refresh the rows.
 */
package com.talnora.jiangbei.function.hoteletc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.hoteletc.entity.SearchHotelBean;

import java.util.List;

/**
 * 酒店搜索联想：每行一个酒店名，点击把名字交给回调
 */
public class SearchHotelAdapter extends RecyclerView.Adapter<SearchHotelAdapter.MyViewHolder> {

    private Context context;
    /**
     * Shared with the caller; getItemCount reads its size on every call.
     */
    private List<SearchHotelBean.ListBean> data;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(String hotelName);
    }

    public SearchHotelAdapter(Context context, List<SearchHotelBean.ListBean> data, OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_hotel, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final SearchHotelBean.ListBean bean = data.get(position);
        holder.tvName.setText(bean.getHotelName());
        // A fresh listener is attached on every bind and captures this position's bean, so a
        // recycled row reports its current item and not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps do nothing.
                if (listener != null) {
                    listener.onItemClick(bean.getHotelName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused each time the holder is rebound.
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
