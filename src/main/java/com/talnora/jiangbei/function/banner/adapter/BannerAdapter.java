/*
 * Lists the goods linked to a banner. Each row shows an image, name, prices and a second text
 * line, and a tap opens the hotel, catering or mall screen. The goods type decides both which text
 * goes where and which screen opens. The list is the activity's own instance, held by reference,
 * so the activity changes the rows and then notifies this adapter.
 */
package com.talnora.jiangbei.function.banner.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.banner.entity.BannerDetail;
import com.talnora.jiangbei.function.goods.activity.GoodsDetailActivity;
import com.talnora.jiangbei.function.hoteletc.activity.HotelActivity;
import com.talnora.jiangbei.function.restaurant.activity.RestaurantActivity;
import com.talnora.jiangbei.utils.weight.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.MyViewHolder> {

    private Context context;
    /**
     * This is the same list object the activity refills. getItemCount reads its current size, so
     * each change must be followed by notifyDataSetChanged.
     */
    private List<BannerDetail.GoodsListBean> data;

    public BannerAdapter(Context context, List<BannerDetail.GoodsListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public BannerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(BannerAdapter.MyViewHolder holder, int position) {
        final BannerDetail.GoodsListBean bean = data.get(position);
        // Appends an image-processing query asking the server for a 210×210 filled crop. The image
        // is then centre-cropped and given corners of radius 5, with the hotel placeholder shown
        // while loading or on error.
        Glide.with(context)
                .load(bean.getGoodImgUrl()+"?x-oss-process=image/resize,m_fill,h_210,w_210")
                .asBitmap()
                .transform(new MultiTransformation(new CenterCrop(context), new GlideRoundTransform(context, 5)))
                .placeholder(R.drawable.icon_place_hotel_fang)
                .error(R.drawable.icon_place_hotel_fang).into(holder.ivPic);

        holder.tvAddress.setText(bean.getGoodSupplement());
        holder.tvMoney.setText("￥"+bean.getGoodPrice());
        // Captured as final so the click listener below uses the type seen at bind time.
        final int goodsType = bean.getGoodType(); //1 酒店  2 餐饮  3商城
        // Type 1 (hotel) shows the goods name on the main line and clears the second line. Types 2
        // and 3 show the package on the main line and the goods name on the second.
        if(goodsType==1){
            holder.tvName.setText(bean.getGoodName());
            holder.tvDistance.setText("");
        }else if(goodsType==2){
            holder.tvName.setText(bean.getGoodPackage());
            holder.tvDistance.setText(bean.getGoodName());
        }else if(goodsType==3){
            holder.tvName.setText(bean.getGoodPackage());
            holder.tvDistance.setText(bean.getGoodName());
        }
        // The second price line shows the market price, labelled as the non-member price.
        holder.tvPt.setText("非会员"+bean.getGoodMarketPrice()+"元");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each type opens its own screen, keyed by activityID.
                if(goodsType==1){//酒店
                    Intent intent = new Intent(context, HotelActivity.class);
                    // Integer.parseInt throws NumberFormatException unless activityID is a plain
                    // integer, so hotel and catering rows need numeric ids.
                    intent.putExtra("hotelID", Integer.parseInt(bean.getActivityID()));
                    intent.putExtra("isHome",true);
                    context.startActivity(intent);
                }else if(goodsType==2){//餐饮
                    Intent intent = new Intent(context, RestaurantActivity.class);
                    intent.putExtra("foodID", Integer.parseInt(bean.getActivityID()));
                    context.startActivity(intent);
                }else if(goodsType==3){//商城商品
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("title", bean.getGoodName());
                    // Mall goods pass activityID as a string, with the goods name used as the page
                    // title.
                    intent.putExtra("goodsNo", bean.getActivityID());
                    context.startActivity(intent);
                }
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
        private LinearLayout llMarket;
        private TextView tvPt;

        public MyViewHolder(View view) {
            super(view);
            ivPic = (ImageView) view.findViewById(R.id.ivPic);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvAddress = (TextView) view.findViewById(R.id.tvAddress);
            tvDistance = (TextView) view.findViewById(R.id.tvDistance);
            tvMoney = (TextView) view.findViewById(R.id.tvMoney);
            llMarket = (LinearLayout) view.findViewById(R.id.llMarket);
            tvPt = (TextView) view.findViewById(R.id.tvPt);
        }
    }
}
