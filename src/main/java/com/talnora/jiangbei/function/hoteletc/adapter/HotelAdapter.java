/*
 * Shows a hotel's room types as RecyclerView rows, each with a main image, a description line,
 * member and non-member prices, and a collapsible nested list of further rate plans bound by
 * HotelItemAdapter. The hotel name, address and id given to the constructor are passed on to each
 * nested adapter and into every order intent. Tapping a row sends the user to login if the cached
 * isLogin flag is not "true", to card opening if the cached memberLevel is "1", and otherwise to
 * FillOrderActivity with that room's booking data. Tapping the image opens ImageShowActivity.
 */
package com.talnora.jiangbei.function.hoteletc.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card.activity.CardOpenActivity;
import com.talnora.jiangbei.function.hoteletc.activity.FillOrderActivity;
import com.talnora.jiangbei.function.hoteletc.activity.ImageShowActivity;
import com.talnora.jiangbei.function.hoteletc.entity.CancelBean;
import com.talnora.jiangbei.function.hoteletc.entity.HotelBean;
import com.talnora.jiangbei.function.login.activity.LoginActivity;
import com.talnora.jiangbei.utils.weight.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelAdapter extends RecyclerView.Adapter<HotelAdapter.MyViewHolder> {


    /**
     * Shared by every row's click handler. Each order tap clears and refills it, so it holds only
     * the cancel rules of the room tapped last.
     */
    private List<CancelBean> cancelList = new ArrayList<>();

    private Context context;
    private List<HotelBean.RoomTypesBean> data;

    private String name, address;

    private int hotelID;

    public HotelAdapter(Context context, List<HotelBean.RoomTypesBean> data, String name, String address, int hotelID) {
        this.context = context;
        this.data = data;
        this.name = name;
        this.address = address;
        this.hotelID = hotelID;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hotel_new, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final HotelBean.RoomTypesBean bean = data.get(position);

        List<HotelBean.RoomTypesBean.RoomImagesBean> list = bean.getRoomImages();
        // Only images with isMain == 1 are loaded. If several are flagged, each starts a load into
        // the same view and the last one is shown. If none is flagged, the view shows the placeholder.
        Glide.clear(holder.ivPic);
        // Views are recycled, so the request made for this view's previous row is cleared first;
        // without that, a late load from the old row could land on this one.
        holder.ivPic.setImageResource(R.drawable.icon_place_hotel_fang);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsMain() == 1) {
                Glide.with(context)
                        .load(list.get(i).getImgPath() + "?x-oss-process=image/resize,m_fill,h_210,w_210")
                        .asBitmap()
                        .transform(new MultiTransformation<Bitmap>(new CenterCrop(context), new GlideRoundTransform(context, 5)))
                        .placeholder(R.drawable.icon_place_hotel_fang)
                        .error(R.drawable.icon_place_hotel_fang)
                        .into(holder.ivPic);
            }
        }

        int size = bean.getRatePlanList().size();
        // With no extra rate plans, the expand controls and nested list are hidden and the nested
        // list gets no adapter.
        if (size > 0) {
            holder.llMore.setVisibility(View.VISIBLE);
            holder.view02.setVisibility(View.VISIBLE);
            holder.view01.setVisibility(View.GONE);
            // A new layout manager and HotelItemAdapter are created on every bind, so the nested
            // list always reflects this row's rate plans together with the shared name, address
            // and hotel id.
            holder.rcvItem.setLayoutManager(new LinearLayoutManager(context));
            holder.rcvItem.setAdapter(new HotelItemAdapter(context, bean.getRatePlanList(), name, address, hotelID));
        } else {
            holder.llMore.setVisibility(View.GONE);
            holder.view02.setVisibility(View.GONE);
            holder.view01.setVisibility(View.VISIBLE);
            holder.rcvItem.setVisibility(View.GONE);
            holder.view03.setVisibility(View.GONE);
            holder.llShou.setVisibility(View.GONE);
            holder.rcvItem.setAdapter(null);
        }
        holder.tvName.setText(bean.getName());
        // The cancel policy code maps to a label: "1" non-refundable, "2" conditional
        // cancellation, "3" free cancellation. Any other code leaves the label empty, so the
        // description ends in a trailing space.
        String s = "";
        switch (bean.getCancelPolicy()) {
            case "1":
                s = "不可退改";
                break;
            case "2":
                s = "有条件取消";
                break;
            case "3":
                s = "可免费取消";
                break;
        }
        // Example: breakfast name "B", bed name "K", occupancy 2 and policy "3" give "B K 2人入住
        // 可免费取消".
        holder.tvDescript.setText(bean.getBreakfastType().getBreakfastTypeName() + " " +
                bean.getBedType().getBedTypeName() + " " + bean.getOccupancy() + "人入住 " + s);
        holder.tvMoney.setText("￥" + bean.getPrice());
        // tvMoney shows the member price with a yuan sign; tvMarket shows the non-member platform
        // price.
        holder.tvMarket.setText("非会员" + bean.getPlatformPrice() + "元");

        // Expanding shows the nested list, view03 and the collapse control llShou, and hides
        // llMore and view02. llShou's handler below does the exact reverse.
        holder.llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.rcvItem.setVisibility(View.VISIBLE);
                holder.view03.setVisibility(View.VISIBLE);
                holder.llMore.setVisibility(View.GONE);
                holder.view02.setVisibility(View.GONE);
                holder.llShou.setVisibility(View.VISIBLE);
            }
        });

        holder.llShou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.rcvItem.setVisibility(View.GONE);
                holder.view03.setVisibility(View.GONE);
                holder.llMore.setVisibility(View.VISIBLE);
                holder.view02.setVisibility(View.VISIBLE);
                holder.llShou.setVisibility(View.GONE);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Because the constant comes first, a missing isLogin entry is treated the same as
                // a logged-out user.
                if (!"true".equals(CacheUtils.readFile("isLogin"))) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    // Only a logged-in user whose cached memberLevel is "1" is routed to
                    // CardOpenActivity instead of ordering.
                    if (CacheUtils.readFile("memberLevel").equals("1")) {
                        Intent intent = new Intent(context, CardOpenActivity.class);
                        context.startActivity(intent);
                    } else {
                        List<HotelBean.RoomTypesBean.RatePlanCancelListBean> ratePlanCancelList = bean.getRatePlanCancelList();
                        cancelList.clear();
                        // A null or empty cancel list leaves cancelList empty, and the order
                        // screen still receives it.
                        if (ratePlanCancelList != null && ratePlanCancelList.size() != 0) {
                            for (int i = 0; i < ratePlanCancelList.size(); i++) {
                                // Copies amount, remaining days, date-range text and the from and
                                // end dates into a CancelBean. HotelItemAdapter builds the same
                                // type, so the order screen gets one list type from either
                                // adapter.
                                CancelBean cancelBean = new CancelBean();
                                cancelBean.setAmount(ratePlanCancelList.get(i).getAmount());
                                cancelBean.setRemainDays(ratePlanCancelList.get(i).getRemainDays());
                                cancelBean.setStart2EndDate(ratePlanCancelList.get(i).getStart2EndDate());
                                cancelBean.setFromDate(ratePlanCancelList.get(i).getFromDate());
                                cancelBean.setEndDate(ratePlanCancelList.get(i).getEndDate());
                                cancelList.add(cancelBean);
                            }
                        }
                        // Extras for FillOrderActivity are the hotel's name, address and id from
                        // the constructor, plus this room's price, rate plan id, room type id, bed
                        // type id, cancel list and policy code, with the rate plan name under the
                        // key "room".
                        Intent intent = new Intent(context, FillOrderActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("address", address);
                        intent.putExtra("price", bean.getPrice());
                        intent.putExtra("hotelID", hotelID);
                        intent.putExtra("ratePlanID", bean.getRatePlanID());
                        intent.putExtra("roomTypeID", bean.getRoomTypeID());
                        intent.putExtra("room", bean.getRatePlanName());
                        intent.putExtra("bedTypeID", bean.getBedType().getBedTypeID());
                        // The list is cast to Serializable because putExtra needs that type; this
                        // works because the field holds an ArrayList.
                        intent.putExtra("cancel", (Serializable) cancelList);
                        intent.putExtra("cancelPolicy", bean.getCancelPolicy());
                        context.startActivity(intent);
                    }
                }
            }
        });

        holder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ImageShowActivity.class);
                // Passes all of this room's images, not only the main one, with the same
                // Serializable cast as the order extra.
                intent.putExtra("bean", (Serializable) bean.getRoomImages());
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Caches each row's child views once per holder, so binding avoids repeated lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlTop;
        private ImageView ivPic;
        private TextView tvName, tvDescript, tvMarket;
        private TextView tvMoney;
        private TextView tvOrder;
        private LinearLayout llMore;
        private RecyclerView rcvItem;
        private View view01, view02, view03;
        private LinearLayout llShou;

        public MyViewHolder(View itemView) {
            super(itemView);
            rlTop = itemView.findViewById(R.id.rlTop);
            ivPic = itemView.findViewById(R.id.ivPic);
            tvName = itemView.findViewById(R.id.tvName);
            tvDescript = itemView.findViewById(R.id.tvDescript);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvOrder = itemView.findViewById(R.id.tvOrder);
            llMore = itemView.findViewById(R.id.llMore);
            rcvItem = itemView.findViewById(R.id.rcvItem);
            llShou = itemView.findViewById(R.id.llShou);
            view01 = itemView.findViewById(R.id.view01);
            view02 = itemView.findViewById(R.id.view02);
            view03 = itemView.findViewById(R.id.view03);
            tvMarket = itemView.findViewById(R.id.tvMarket);
        }
    }
}
