/*
 * Binds a list of OrderModel entries into order_item_layout rows for a RecyclerView. Each row
 * shows the order number, a status label chosen from the status code, the description, the point
 * and payment amounts, and an order image loaded with Glide. Only the buy-again button has a click
 * handler; it reports the row's adapter position with the tag "order_detail" to the listener set
 * through setOnItemClickListener. The caller supplies the list through setList.
 */
package com.talnora.jiangbei.function.order_list.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.order_list.model.response.OrderModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.joooonho.SelectableRoundedImageView;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.MyRecyclerViewHolder> {

    public interface _OnItemClickListener {
        void onItemClick(View view, int position, String tag);
    }

    /**
     * Shared across all rows and overwritten on every bind; it only holds the status of the row
     * currently being bound.
     */
    private String express;

    private List<OrderModel> list;
    private _OnItemClickListener mListener;
    private Context mContext;

    public OrderListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so the RecyclerView binds no rows and list is
        // not read in onBindViewHolder.
        if (list == null)
            return 0;
        return list.size();
    }

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.order_item_layout, parent, false);
        return new MyRecyclerViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(final MyRecyclerViewHolder holder, final int position) {
        express = list.get(position).getStatus();
        holder.mOrderId.setText(list.get(position).getOrderNo());
        // getStatus must not return null, because a switch on a null String throws
        // NullPointerException. Codes not listed, "6" among them, clear mOrderStatus.
        switch (express) {
            case "0":
                holder.mOrderStatus.setText("新订单");
                break;
            case "1":
                holder.mOrderStatus.setText("待支付");
                break;
            case "2":
                holder.mOrderStatus.setText("支付成功");
                break;
            case "3":
                holder.mOrderStatus.setText("支付失败");
                break;
            case "4":
                holder.mOrderStatus.setText("处理失败");
                break;
            case "5":
                holder.mOrderStatus.setText("已完成");
                break;
            case "7":
                holder.mOrderStatus.setText("待收货");
                break;
            case "8":
                holder.mOrderStatus.setText("已发货");
                break;
            case "9":
                holder.mOrderStatus.setText("订单关闭");
                break;
            default:
                holder.mOrderStatus.setText("");
                break;
        }
        holder.mProductName.setText(list.get(position).getOrderDescription());
        holder.point.setText(list.get(position).getPaymentIntegralAmount());
        holder.paymentAmount.setText(list.get(position).getPaymentAmount());
        holder.paymentAmount.setText(String.valueOf(list.get(position).getPaymentAmount()));
        String url = list.get(position).getOrderImgUrl();
        // Both listener callbacks return false, so Glide handles failures and delivers the bitmap
        // into mOrderImage as it would without a listener.
        Glide.with(mContext).load(url).asBitmap().listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                return false;
            }
        }).into(holder.mOrderImage);
        // The corner radii are applied on every bind, after the load request has been started.
        holder.mOrderImage.setCornerRadiiDP(10, 10, 10, 10);
    }

    class MyRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView paymentAmount, mProductName;
        LinearLayout content;
        Button mBtnBuyAgain, mBtnBuy;
        SelectableRoundedImageView mOrderImage;
        TextView mOrderId, mOrderStatus, point;

        public MyRecyclerViewHolder(View itemView) {
            super(itemView);
            paymentAmount = itemView.findViewById(R.id.tv_item_count_money);
            mProductName = itemView.findViewById(R.id.tv_product_name);
            content = itemView.findViewById(R.id.ll_content);
            mBtnBuyAgain = itemView.findViewById(R.id.btn_order_buy_again);
            mOrderImage = itemView.findViewById(R.id.order_image);
            mOrderId = itemView.findViewById(R.id.order_id);
            mOrderStatus = itemView.findViewById(R.id.order_status);
            point = itemView.findViewById(R.id.tv_item_count_point);
            mBtnBuyAgain.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_order_buy_again) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is being
                // removed or rebound, and that value is passed on to the listener unchanged.
                if (mListener != null)
                    mListener.onItemClick(v, getAdapterPosition(), "order_detail");
            }
        }
    }

    public void setOnItemClickListener(_OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Only stores the reference; this method does not notify the adapter, so the caller refreshes
     * the RecyclerView after changing the list.
     */
    public void setList(List<OrderModel> list) {
        this.list = list;
    }
}
