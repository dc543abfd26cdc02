/*
 * Renders the hotel rows of HotelListActivity. Each bind loads the image with Glide, shows the
 * name, address and price, and sets a click listener that opens HotelDetailActivity. The adapter
 * keeps the caller's list rather than a copy, so getItemCount and binding always read whatever
 * that list holds when the caller notifies a change.
 */
package com.talnora.jiangbei.function.hotel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.hotel.activity.HotelDetailActivity;
import com.talnora.jiangbei.function.hotel.entity.HotelBean;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 城市酒店列表，点击一行打开 HotelDetailActivity（int extra "hotelId"）
 */
public class HotelListAdapter extends RecyclerView.Adapter<HotelListAdapter.MyViewHolder> {

    private Context context;
    private List<HotelBean.ListBean> data;

    public HotelListAdapter(Context context, List<HotelBean.ListBean> data) {
        this.context = context;
        // Stored by reference: HotelListActivity refills this same list and calls
        // notifyDataSetChanged, which is how new results reach the rows.
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hotel_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Declared final so the click listener can capture it. Each bind sets a fresh listener, so
        // a recycled holder always opens the hotel it now shows.
        final HotelBean.ListBean bean = data.get(position);
        // The same drawable is shown while the image loads and after a failed load.
        Glide.with(context)
                .load(bean.getHotelImage())
                .placeholder(R.drawable.icon_place_hotel_fang)
                .error(R.drawable.icon_place_hotel_fang)
                .into(holder.ivPic);
        holder.tvName.setText(bean.getHotelName());
        holder.tvAddress.setText(bean.getHotelAddress());
        // The price is appended as it comes after the yuan sign, for example 388 gives "￥388".
        holder.tvMoney.setText("￥" + bean.getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HotelDetailActivity.class);
                // The key "hotelId" must match the extra that HotelDetailActivity reads.
                intent.putExtra("hotelId", bean.getHotelID());
                // HotelListActivity passes itself as the context, so the detail screen is started
                // from that activity.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up its four views once per holder, so onBindViewHolder only sets content.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPic;
        private TextView tvName;
        private TextView tvAddress;
        private TextView tvMoney;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.ivPic);
            tvName = itemView.findViewById(R.id.tvName);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            tvMoney = itemView.findViewById(R.id.tvMoney);
        }
    }
}
