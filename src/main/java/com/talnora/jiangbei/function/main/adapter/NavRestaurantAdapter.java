/*
 * Shows a list of food entries from NavRestaurantBean.FoodListBean as RecyclerView rows and opens
 * RestaurantActivity when a row is tapped. onCreateViewHolder inflates one row layout, and
 * MyViewHolder looks up its six child views once. onBindViewHolder then fills those views from the
 * entry at the given position and attaches a click handler. The list passed to the constructor is
 * kept as is, so the caller must call the notify methods after changing it.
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
import com.talnora.jiangbei.function.main.entity.NavRestaurantBean;
import com.talnora.jiangbei.function.restaurant.activity.RestaurantActivity;
import com.talnora.jiangbei.utils.weight.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

public class NavRestaurantAdapter extends RecyclerView.Adapter<NavRestaurantAdapter.MyViewHolder> {

    private Context context;
    /**
     * The list is read directly by getItemCount and onBindViewHolder, so it must not be null.
     */
    private List<? extends NavRestaurantBean.FoodListBean> data;

    public NavRestaurantAdapter(Context context, List<? extends NavRestaurantBean.FoodListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row keep its XML layout params, while
        // RecyclerView does the attaching itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_nav_restaurant, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final NavRestaurantBean.FoodListBean bean = data.get(position);
        // The image URL gets a resize query for a 210 by 210 fill. It is center-cropped and then
        // passed through GlideRoundTransform with the argument 5. The same drawable serves as
        // placeholder and error image. A null getFoodImage becomes the text "null" followed by the
        // query, because string concatenation does not pass null through.
        Glide.with(context)
                .load(bean.getFoodImage() + "?x-oss-process=image/resize,m_fill,h_210,w_210")
                .asBitmap()
                .transform(new MultiTransformation(new CenterCrop(context), new GlideRoundTransform(context, 5)))
                .placeholder(R.drawable.icon_place_hotel_fang)
                .error(R.drawable.icon_place_hotel_fang)
                .into(holder.ivPic);
        holder.tvName.setText(bean.getProductName());
        holder.tvAddress.setText(bean.getFoodAddress());
        holder.tvDistance.setText(bean.getFoodName());
        // The double price is concatenated as is, so 12.5 shows as "￥12.5" and 12 shows as
        // "￥12.0".
        holder.tvMoney.setText("￥" + bean.getFoodPriceOriginal());
        holder.tvPt.setText("非会员" + bean.getFoodPrice() + "元");

        // A new listener is set on each bind, and it captures this position's bean. A recycled row
        // therefore always opens the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity is called with no new-task flag, so the adapter depends on context
                // being an Activity.
                Intent intent = new Intent(context, RestaurantActivity.class);
                intent.putExtra("foodID",bean.getFoodID());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the row's views so that binding does no findViewById lookups.
     */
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
