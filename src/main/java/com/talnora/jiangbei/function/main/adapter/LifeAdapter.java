/*
 * Shows life-category goods in the same row layout as the home goods list, and opens
 * GoodsDetailActivity with the tapped item's name and goods number. Rows are inflated and their
 * views looked up once in the holder, then filled per position in onBindViewHolder. The adapter
 * keeps the caller's list without copying, so the owner must notify it after changing that list.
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
import com.talnora.jiangbei.function.main.entity.EarnLife;
import com.talnora.jiangbei.function.goods.activity.GoodsDetailActivity;
import com.talnora.jiangbei.utils.weight.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

/**
 * 生活列表，点击打开商品详情。
 */
public class LifeAdapter extends RecyclerView.Adapter<LifeAdapter.MyViewHolder> {

    private Context context;
    private List<EarnLife.ListBean> data;

    public LifeAdapter(Context context, List<EarnLife.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_nav_restaurant, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final EarnLife.ListBean bean = data.get(position);
        // Loads the thumbnail as a 210 by 210 fill-cropped copy via the appended query, then
        // center-crops it and rounds its corners with radius 5. The placeholder also covers load
        // errors.
        Glide.with(context)
                .load(bean.getThumbnail() + "?x-oss-process=image/resize,m_fill,h_210,w_210")
                .asBitmap()
                .transform(new MultiTransformation(new CenterCrop(context), new GlideRoundTransform(context, 5)))
                .placeholder(R.drawable.icon_place_hotel_fang)
                .error(R.drawable.icon_place_hotel_fang)
                .into(holder.ivPic);
        holder.tvName.setText(bean.getGoodsName());
        // The address and distance views exist in the shared layout but have no data here. Setting
        // empty text also clears what a recycled row showed.
        holder.tvAddress.setText("");
        holder.tvDistance.setText("");
        holder.tvMoney.setText("￥" + bean.getPrice());
        // Shows the points value followed by 积分, e.g. integral "120" gives "120积分". A null value
        // would print as "null积分" through string concatenation.
        holder.tvPt.setText(bean.getIntegral() + "积分");
        // A new listener is set on every bind, so a recycled row always opens the item it now
        // shows, captured through the final bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("title", bean.getGoodsName());
                intent.putExtra("goodsNo", bean.getGoodsNo());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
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
