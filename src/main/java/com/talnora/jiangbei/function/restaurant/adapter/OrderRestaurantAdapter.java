/*
 * Shows a list of order codes, one per row, with a label and color scheme chosen from the row's
 * status code, and lets the user copy a code to the clipboard. The caller supplies the context and
 * the list. The adapter reads the list on every bind and count, so changes to the list appear only
 * after the adapter is notified. Each row's views are looked up once in the holder and restyled on
 * every bind.
 */
package com.talnora.jiangbei.function.restaurant.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.restaurant.entity.OrderRestaurantBean;
import com.talnora.jiangbei.utils.ToastUtil;

import java.util.List;

public class OrderRestaurantAdapter extends RecyclerView.Adapter<OrderRestaurantAdapter.MyViewHolder> {
    private Context context;
    /**
     * Backing list held by reference; its size is the item count.
     */
    private List<OrderRestaurantBean.CodeListBean> data;

    public OrderRestaurantAdapter(Context context,List<OrderRestaurantBean.CodeListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // list without adding it to the list twice.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_restaurant,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Final so the copy listener below can read this row's code when it is clicked.
        final OrderRestaurantBean.CodeListBean bean = data.get(position);

        holder.tvQuan.setText(bean.getOrderCode());
        // Picks the status label from the code; for example "2" shows the expired text.
        switch (bean.getOrderStatus()){
            case "0":
                holder.tvStatus.setText("未使用");
                break;
            case "1":
                holder.tvStatus.setText("已使用");
                break;
            case "2":
                holder.tvStatus.setText("已过期");
                break;
            case "3":
                holder.tvStatus.setText("已退款");
                break;
        }
        //orderStatus   0未使用  1已使用   2已过期   3退款
        if(bean.getOrderStatus().equals("0")){
            // Status "0" gets the dark background with white text and hides tvHLine. The other
            // three codes share the gray background, dark text and a visible tvHLine.
            holder.rlBg.setBackgroundResource(R.drawable.shape_black_6px);

            holder.tv01.setTextColor(Color.parseColor("#ffffffff"));
            holder.tvQuan.setTextColor(Color.parseColor("#ffffffff"));
            holder.tvStatus.setTextColor(Color.parseColor("#ffffffff"));
            holder.tvCopy.setTextColor(Color.parseColor("#ffffffff"));
            holder.tvSLine.setBackgroundColor(Color.parseColor("#fff3f3f3"));
            holder.tvHLine.setVisibility(View.GONE);
        }else if(bean.getOrderStatus().equals("1")){
            // Every branch sets all styled properties because a recycled holder still carries the
            // colors and line visibility of the row it showed before.
            holder.rlBg.setBackgroundResource(R.drawable.shape_gray_4dp);

            holder.tv01.setTextColor(Color.parseColor("#ff353535"));
            holder.tvQuan.setTextColor(Color.parseColor("#ff353535"));
            holder.tvStatus.setTextColor(Color.parseColor("#ff353535"));
            holder.tvCopy.setTextColor(Color.parseColor("#ff353535"));
            holder.tvSLine.setBackgroundColor(Color.parseColor("#ffc0c0c0"));
            holder.tvHLine.setVisibility(View.VISIBLE);
        }else if(bean.getOrderStatus().equals("2")){
            holder.rlBg.setBackgroundResource(R.drawable.shape_gray_4dp);

            holder.tv01.setTextColor(Color.parseColor("#ff353535"));
            holder.tvQuan.setTextColor(Color.parseColor("#ff353535"));
            holder.tvStatus.setTextColor(Color.parseColor("#ff353535"));
            holder.tvCopy.setTextColor(Color.parseColor("#ff353535"));
            holder.tvSLine.setBackgroundColor(Color.parseColor("#ffc0c0c0"));
            holder.tvHLine.setVisibility(View.VISIBLE);
        }else if(bean.getOrderStatus().equals("3")){
            holder.rlBg.setBackgroundResource(R.drawable.shape_gray_4dp);

            holder.tv01.setTextColor(Color.parseColor("#ff353535"));
            holder.tvQuan.setTextColor(Color.parseColor("#ff353535"));
            holder.tvStatus.setTextColor(Color.parseColor("#ff353535"));
            holder.tvCopy.setTextColor(Color.parseColor("#ff353535"));
            holder.tvSLine.setBackgroundColor(Color.parseColor("#ffc0c0c0"));
            holder.tvHLine.setVisibility(View.VISIBLE);
        }

        // A new listener replaces the previous one on each bind, so a recycled row copies its
        // current code, not an old one.
        holder.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 复制到剪贴板
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts the order code on the system clipboard and then confirms with a toast.
                cmb.setText(bean.getOrderCode());
                ToastUtil.showToast(context ,"复制成功");
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlBg;
        private TextView tv01;
        private TextView tvQuan;
        private TextView tvHLine;
        private TextView tvCopy;
        private TextView tvSLine;
        private TextView tvStatus;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Views are found once per holder here, so binding avoids repeated lookups.
            rlBg = (RelativeLayout) itemView.findViewById(R.id.rlBg);
            tv01 = (TextView) itemView.findViewById(R.id.tv01);
            tvQuan = (TextView) itemView.findViewById(R.id.tvQuan);
            tvHLine = (TextView) itemView.findViewById(R.id.tvHLine);
            tvCopy = (TextView) itemView.findViewById(R.id.tvCopy);
            tvSLine = (TextView) itemView.findViewById(R.id.tvSLine);
            tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);
        }
    }
}
