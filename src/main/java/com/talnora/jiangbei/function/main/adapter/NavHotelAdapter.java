/*
 * Turns each hotel entry into a row with image, name, address, distance and two prices, and routes
 * taps to HotelActivity. The public constructor gives the plain hotel list its own row layout. The
 * protected one lets a subclass pick another layout and isHome flag, which is how the home page
 * reuses this binding. onCreateViewHolder inflates the chosen layout and looks up six views once,
 * and onBindViewHolder fills them and sets the click listener per position.
 */
package com.talnora.jiangbei.function.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.hoteletc.activity.HotelActivity;
import com.talnora.jiangbei.function.main.entity.NavhotelBean;
import com.talnora.jiangbei.utils.weight.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

/**
 * Lists hotels, and each row opens HotelActivity for its hotelID with the cached stay dates. The
 * list is kept by reference, so a caller that changes it must notify the adapter.
 */
public class NavHotelAdapter extends RecyclerView.Adapter<NavHotelAdapter.MyViewHolder> {

    private Context context;
    /**
     * Typed with a wildcard so that lists of row subclasses fit; the adapter only reads entries
     * from it.
     */
    private List<? extends NavhotelBean.HotelListBean> data;
    private final int layout;
    private final boolean isHome;

    public NavHotelAdapter(Context context, List<NavhotelBean.HotelListBean> data) {
        this(context, data, R.layout.item_nav_hotel, false);
    }

    /** The same rows in another row layout; isHome is handed on to HotelActivity. */
    protected NavHotelAdapter(Context context, List<? extends NavhotelBean.HotelListBean> data, int layout, boolean isHome) {
        this.context = context;
        this.data = data;
        this.layout = layout;
        this.isHome = isHome;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any layout passed in must contain all six ids the holder looks up, since binding calls
        // setText and into() on them without null checks.
        View inflate = LayoutInflater.from(context).inflate(layout, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final NavhotelBean.HotelListBean bean = data.get(position);
        Glide.with(context)
                .load(bean.getHotelImage() + "?x-oss-process=image/resize,m_fill,h_210,w_210")
                .asBitmap()
                .transform(new MultiTransformation(new CenterCrop(context), new GlideRoundTransform(context, 5)))
                .placeholder(R.drawable.icon_place_hotel_fang)
                .error(R.drawable.icon_place_hotel_fang)
                .into(holder.ivPic);
        holder.tvName.setText(bean.getHotelName());
        holder.tvAddress.setText(bean.getHotelAddress());
        // Only distance is guarded against null; a missing value shows as blank.
        holder.tvDistance.setText(bean.getDistance() == null ? "" : bean.getDistance());
        holder.tvMoney.setText("￥" + bean.getPrice());
        // e.g. marketPrice "299" shows as "非会员299元".
        holder.tvPt.setText("非会员" + bean.getMarketPrice() + "元");

        // Set on each bind so a recycled row opens the hotel it currently shows. isHome comes from
        // this adapter, not from the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HotelActivity.class);
                intent.putExtra("hotelID", bean.getHotelID());
                intent.putExtra("isHome", isHome);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if the list is null; an empty list shows no rows.
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPic;
        private TextView tvName;
        private TextView tvAddress;
        private TextView tvDistance;
        private TextView tvMoney;
        private TextView tvPt;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.ivPic);
            tvName = itemView.findViewById(R.id.tvName);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            tvDistance = itemView.findViewById(R.id.tvDistance);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvPt = itemView.findViewById(R.id.tvPt);
        }
    }
}
