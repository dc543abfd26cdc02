/*
 * Shows a list of orders in a RecyclerView, one row per ListBean, and turns row taps into
 * navigation or delete callbacks. onBindViewHolder fills the row from the bean and picks the
 * status label, colour and visible action buttons from the status code. It also loads the order
 * image with Glide and attaches the click handlers. Tapping the row opens a detail screen chosen
 * by the main goods type. Either delete button reports the row's current position and order number
 * to the OnItemDeleteListener; the adapter never changes its own data, so removing the row is left
 * to the listener.
 */
package com.talnora.jiangbei.function.order_list_v2.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.hoteletc.activity.OrderHotelActivity;
import com.talnora.jiangbei.function.order_list_v2.activity.V2FabricateActivity;
import com.talnora.jiangbei.function.order_list_v2.entity.V2OrderListBean;
import com.talnora.jiangbei.function.restaurant.activity.OrderRestaurantActivity;
import com.talnora.jiangbei.utils.weight.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

public class V2OrderListAdapter extends RecyclerView.Adapter<V2OrderListAdapter.MyViewHolder> {
    private Context context;
    /**
     * The caller's list itself, not a copy; getItemCount and onBindViewHolder read it directly, so
     * the owner must call a notify method after changing it.
     */
    private List<V2OrderListBean.ListBean> data;
    /**
     * May be null. The click handlers read this field when clicked, not when bound, so a listener
     * set later through setOnItemDeleteListener also applies to rows already on screen.
     */
    private OnItemDeleteListener mClickListener;

    public V2OrderListAdapter(Context context, List<V2OrderListBean.ListBean> data, OnItemDeleteListener listener) {
        this.context = context;
        this.data = data;
        this.mClickListener = listener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_v2_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // bean is captured by the click handlers below, so a tap acts on the order this row was
        // last bound to.
        final V2OrderListBean.ListBean bean = data.get(position);
        holder.tvOrderTime.setText("下单时间：" + bean.getCreateTime());
        // Status 3 (待支付, awaiting payment) shows find, delete and pay and hides the second delete
        // button, while 4, 5, 6, 8 and 9 show only the second delete button. A status not listed
        // sets nothing, so a recycled holder keeps the text, colour and button visibility of
        // whatever row it showed before.
        switch (bean.getStatus()) {
            case "3":
                holder.tvStatus.setText("待支付");
                holder.tvStatus.setTextColor(Color.parseColor("#ffdf4747"));
                holder.tvFind.setVisibility(View.VISIBLE);
                holder.tvDelete.setVisibility(View.VISIBLE);
                holder.tvPay.setVisibility(View.VISIBLE);
                holder.tvDelete2.setVisibility(View.GONE);
                break;
            case "4":
                holder.tvStatus.setText("已支付");
                holder.tvStatus.setTextColor(Color.parseColor("#ff2a2a2a"));
                holder.tvDelete2.setVisibility(View.VISIBLE);
                holder.tvFind.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.GONE);
                holder.tvPay.setVisibility(View.GONE);
                break;
            case "5":
                holder.tvStatus.setText("已取消");
                holder.tvStatus.setTextColor(Color.parseColor("#ffbebebe"));
                holder.tvDelete2.setVisibility(View.VISIBLE);
                holder.tvFind.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.GONE);
                holder.tvPay.setVisibility(View.GONE);
                break;
            case "6":
                holder.tvStatus.setText("已完成");
                holder.tvStatus.setTextColor(Color.parseColor("#ff2a2a2a"));
                holder.tvDelete2.setVisibility(View.VISIBLE);
                holder.tvFind.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.GONE);
                holder.tvPay.setVisibility(View.GONE);
                break;
            case "8":
                holder.tvStatus.setText("退款中");
                holder.tvStatus.setTextColor(Color.parseColor("#ff2a2a2a"));
                holder.tvDelete2.setVisibility(View.VISIBLE);
                holder.tvFind.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.GONE);
                holder.tvPay.setVisibility(View.GONE);
                break;
            case "9":
                holder.tvStatus.setText("已退款");
                holder.tvStatus.setTextColor(Color.parseColor("#ff2a2a2a"));
                holder.tvDelete2.setVisibility(View.VISIBLE);
                holder.tvFind.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.GONE);
                holder.tvPay.setVisibility(View.GONE);
                break;
        }
        // Centre-crops the image, then applies GlideRoundTransform with 4; if loading fails,
        // icon_palce_picture is shown instead.
        Glide.with(context).load(bean.getOrderImgUrl()).asBitmap()
            .transform(new MultiTransformation<>(new CenterCrop(context), new GlideRoundTransform(context, 4)))
            .error(R.drawable.icon_palce_picture)
            .into(holder.ivImg);
        holder.tvName.setText(bean.getOrderName());
        holder.tvAddress.setText(bean.getSupplement());
        holder.tvDescript.setText(bean.getOrderDescription());
        holder.tvOrder.setText("订单编号：" + bean.getOrderNo());
        holder.tvMoney.setText("￥" + bean.getPaymentAmount());

        // The target screen depends on getMainGoodsType: 1 opens V2FabricateActivity, 3 opens
        // OrderHotelActivity and 4 opens OrderRestaurantActivity, each with the orderNo and status
        // extras; any other value does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                switch (bean.getMainGoodsType()) {
                    case "1":
                        intent = new Intent(context, V2FabricateActivity.class);
                        intent.putExtra("orderNo", bean.getOrderNo());
                        intent.putExtra("status", bean.getStatus());
                        context.startActivity(intent);
                        break;
                    case "3":
                        intent = new Intent(context, OrderHotelActivity.class);
                        intent.putExtra("orderNo", bean.getOrderNo());
                        intent.putExtra("status", bean.getStatus());
                        context.startActivity(intent);
                        break;
                    case "4":
                        intent = new Intent(context, OrderRestaurantActivity.class);
                        intent.putExtra("orderNo", bean.getOrderNo());
                        intent.putExtra("status", bean.getStatus());
                        context.startActivity(intent);
                        break;
                }
            }
        });
        // Both delete buttons send the same callback. getAdapterPosition is read at click time, so
        // it reflects inserts or removals since binding, and it is RecyclerView.NO_POSITION (-1)
        // if the row is no longer in the adapter.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onDeleteClick(holder.getAdapterPosition(), bean.getOrderNo());
                }
            }
        });
        holder.tvDelete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onDeleteClick(holder.getAdapterPosition(), bean.getOrderNo());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the caller's list; a null list would throw here.
        return data.size();
    }

    /**
     * Looks up each child view once when the row is inflated, so binding reuses the references
     * instead of searching the layout on every rebind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvOrderTime, tvStatus, tvFind, tvDelete, tvPay, tvDelete2, tvName, tvAddress, tvDescript, tvOrder, tvMoney;
        private ImageView ivImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvOrderTime = (TextView) itemView.findViewById(R.id.tvOrderTime);
            tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);
            tvFind = (TextView) itemView.findViewById(R.id.tvFind);
            tvDelete = (TextView) itemView.findViewById(R.id.tvDelete);
            tvPay = (TextView) itemView.findViewById(R.id.tvPay);
            tvDelete2 = (TextView) itemView.findViewById(R.id.tvDelete2);
            ivImg = (ImageView) itemView.findViewById(R.id.ivImg);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvAddress = (TextView) itemView.findViewById(R.id.tvAddress);
            tvDescript = (TextView) itemView.findViewById(R.id.tvDescript);
            tvOrder = (TextView) itemView.findViewById(R.id.tvOrder);
            tvMoney = (TextView) itemView.findViewById(R.id.tvMoney);
        }
    }

    /**
     * Receives the adapter position and order number of the row whose delete button was tapped;
     * removing the item and notifying the adapter is up to the implementer.
     */
    public interface OnItemDeleteListener {
        void onDeleteClick(int position, String orderNo);
    }
}
