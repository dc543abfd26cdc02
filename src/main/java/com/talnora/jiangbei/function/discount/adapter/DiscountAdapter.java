/*
 * Binds a list of coupon records into RecyclerView rows inflated from item_discount, one row per
 * list entry. onCreateViewHolder inflates a row, and MyViewHolder looks up its views once.
 * onBindViewHolder then fills the row from the record at that position: the name, the validity or
 * use time, the amount or VIP panel, and a status flag. The adapter keeps a reference to the list
 * it was given rather than a copy, and reads entries at bind time.
 */
package com.talnora.jiangbei.function.discount.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.discount.entity.DiscountData;

import java.util.List;

public class DiscountAdapter extends RecyclerView.Adapter<DiscountAdapter.MyViewHolder> {

    private List<DiscountData.ListBean> data;
    private Context context;

    public DiscountAdapter(Context context, List<DiscountData.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_discount, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DiscountData.ListBean bean = data.get(position);
        holder.tvName.setText(bean.getName());

        // Keeps only the text before the first space, so "yyyy-MM-dd HH:mm:ss" becomes
        // "yyyy-MM-dd". The trimmed value is written back into the record, so a later bind of the
        // same row splits a string with no space and gets the same date again.
        String[] startTime = bean.getValidityStart().split(" ");
        String[] endTime = bean.getValidityEnd().split(" ");
        bean.setValidityStart(startTime[0]);
        bean.setValidityEnd(endTime[0]);
        holder.tvTime.setText("有效期：" + bean.getValidityStart() + " 至 " + bean.getValidityEnd());

        // Coupon type "1" shows the VIP panel with a grey left image and a grey name. Any other
        // type shows the money panel with the amount and restores the name colour saved in
        // nameColor, because a recycled row may still hold the grey from a type "1" record.
        if (bean.getCouponType().equals("1")) {
            holder.rlVip.setVisibility(View.VISIBLE);
            holder.rlMoney.setVisibility(View.GONE);
            holder.ivLeft.setBackgroundResource(R.drawable.iv_discount_gray_left);
            holder.tvName.setTextColor(Color.parseColor("#787878"));

        } else {
            holder.rlVip.setVisibility(View.GONE);
            holder.rlMoney.setVisibility(View.VISIBLE);
            holder.ivLeft.setBackgroundResource(R.drawable.iv_discount_left);
            holder.tvName.setTextColor(holder.nameColor);
            holder.tvMoney.setText(bean.getValue());
        }

        // An isValid of 0 shows the iv_shixiao flag and leaves the validity line in place.
        // Otherwise, isUsed "0" hides the flag and sets the normal left image even for type "1".
        // Any other isUsed shows iv_shiyong and replaces the validity line with the use time.
        if (bean.getIsValid() == 0) {
            holder.ivFlag.setVisibility(View.VISIBLE);
            holder.ivFlag.setBackgroundResource(R.drawable.iv_shixiao);
        } else {
            if (bean.getIsUsed().equals("0")) {
                holder.ivFlag.setVisibility(View.GONE);
                holder.ivLeft.setBackgroundResource(R.drawable.iv_discount_left);
            } else {
                holder.ivFlag.setBackgroundResource(R.drawable.iv_shiyong);
                holder.ivFlag.setVisibility(View.VISIBLE);

                // The use time is split on a space into date and time, and the time on colons;
                // only hours and minutes are kept, so "D HH:mm:ss" shows as "D HH:mm".
                String[] time = bean.getUseTime().split(" ");
                String[] useTime = time[1].split(":");
                holder.tvTime.setText("使用日期：" + time[0] + " " +
                        useTime[0] + ":" + useTime[1]);
            }
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the row's views so that binding does not search the view tree each time.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMoney, tvName, tvTime;
        private ImageView ivLeft, ivFlag;
        private RelativeLayout rlMoney, rlVip;
        private ColorStateList nameColor;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvName = itemView.findViewById(R.id.tv_name);
            // Saved before any bind changes the colour, so onBindViewHolder can restore the
            // layout's original name colour list.
            nameColor = tvName.getTextColors();
            tvTime = itemView.findViewById(R.id.tv_time);

            ivLeft = itemView.findViewById(R.id.ivLeft);
            rlMoney = itemView.findViewById(R.id.rlYuan);
            rlVip = itemView.findViewById(R.id.rlVip);
            ivFlag = itemView.findViewById(R.id.ivFlag);
        }
    }
}
