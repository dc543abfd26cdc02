/*
 * Binds the rate plans nested under one room type, one item_hotel_item_new row each, with a
 * description line, plan name, member price and non-member price. HotelAdapter creates it for each
 * room row and hands it the hotel name, address and id, which go into the order intent. A row tap
 * runs the same three-way check as the room rows: the login screen when the cached isLogin flag is
 * not "true", card opening when memberLevel is "1", and otherwise FillOrderActivity with this
 * plan's data.
 */
package com.talnora.jiangbei.function.hoteletc.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card.activity.CardOpenActivity;
import com.talnora.jiangbei.function.hoteletc.activity.FillOrderActivity;
import com.talnora.jiangbei.function.hoteletc.entity.CancelBean;
import com.talnora.jiangbei.function.hoteletc.entity.HotelBean;
import com.talnora.jiangbei.function.login.activity.LoginActivity;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelItemAdapter extends RecyclerView.Adapter<HotelItemAdapter.MyViewHolder> {


    private Context context;

    private List<HotelBean.RoomTypesBean.RatePlanListBean> data;

    /**
     * One list reused by every row's click handler. Each order tap clears it and refills it from
     * the tapped plan, so it never mixes plans.
     */
    private List<CancelBean> cancelList = new ArrayList<>();

    private String name, address;

    private int hotelID;

    public HotelItemAdapter(Context context, List<HotelBean.RoomTypesBean.RatePlanListBean> data, String name, String address, int hotelID) {
        this.context = context;
        this.data = data;

        this.name = name;
        this.address = address;
        this.hotelID = hotelID;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated against the nested RecyclerView without attaching, which RecyclerView
        // requires.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hotel_item_new, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final HotelBean.RoomTypesBean.RatePlanListBean bean = data.get(position);

        // Same code-to-label mapping as the room rows. An unknown code gives an empty label and a
        // trailing space in the description.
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
        // Unlike the room row, the breakfast text here comes from getBreakfastName on this plan's
        // breakfast type.
        holder.tvDescript.setText(bean.getBreakfastType().getBreakfastName() + " " + bean.getBedType().getBedTypeName() +
                " " + bean.getOccupancy() + "人入住 " + s);
        holder.tvMoney.setText("￥" + bean.getPrice());
        holder.tvRatePlanName.setText(bean.getRatePlanName());
        holder.tvMarket.setText("非会员" + bean.getPlatformPrice() + "元");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null isLogin value counts as logged out because the constant is on the left of
                // equals.
                if (!"true".equals(CacheUtils.readFile("isLogin"))) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    if (CacheUtils.readFile("memberLevel").equals("1")) {
                        Intent intent = new Intent(context, CardOpenActivity.class);
                        context.startActivity(intent);
                    } else {
                        List<HotelBean.RoomTypesBean.RatePlanListBean.RatePlanCancelListBean> ratePlanCancelList = bean.getRatePlanCancelList();
                        cancelList.clear();
                        // Null or empty cancel rules leave the shared list empty; the order screen
                        // still receives it under "cancel".
                        if (ratePlanCancelList != null && ratePlanCancelList.size() != 0){
                            for (int i=0;i<ratePlanCancelList.size();i++){
                                // Each rule is copied into a CancelBean with its amount, remaining
                                // days, date-range text, from date and end date.
                                CancelBean cancelBean = new CancelBean();
                                cancelBean.setAmount(ratePlanCancelList.get(i).getAmount());
                                cancelBean.setRemainDays(ratePlanCancelList.get(i).getRemainDays());
                                cancelBean.setStart2EndDate(ratePlanCancelList.get(i).getStart2EndDate());
                                cancelBean.setFromDate(ratePlanCancelList.get(i).getFromDate());
                                cancelBean.setEndDate(ratePlanCancelList.get(i).getEndDate());
                                cancelList.add(cancelBean);
                            }
                        }
                        // The intent keys match those of HotelAdapter, so the order screen reads
                        // the same extras whether a room or a nested plan was tapped; "room"
                        // carries the plan name.
                        Intent intent = new Intent(context, FillOrderActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("address", address);
                        intent.putExtra("price", bean.getPrice());
                        intent.putExtra("hotelID", hotelID);
                        intent.putExtra("ratePlanID", bean.getRatePlanID());
                        intent.putExtra("roomTypeID", bean.getRoomTypeID());
                        intent.putExtra("room", bean.getRatePlanName());
                        intent.putExtra("bedTypeID", bean.getBedType().getBedTypeID());
                        intent.putExtra("cancel", (Serializable) cancelList);
                        intent.putExtra("cancelPolicy", bean.getCancelPolicy());
                        context.startActivity(intent);
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Holds the row's text views, found once when the holder is created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDescript, tvMoney, tvMarket;
        private TextView tvOrder, tvRatePlanName;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvDescript = itemView.findViewById(R.id.tvDescript);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvOrder = itemView.findViewById(R.id.tvOrder);
            tvRatePlanName = itemView.findViewById(R.id.tvRatePlanName);
            tvMarket = itemView.findViewById(R.id.tvMarket);
        }
    }
}
