/*
 * Shows points-mall products as rows with a Glide-loaded thumbnail, the product name and a price
 * that mixes points and cash. onBindViewHolder picks one of three price layouts from the item's
 * points and price strings. A tap on a row's content area is handled by the holder, which looks up
 * the current item in the adapter's list and passes it to OnItemClickListener.
 */
package com.talnora.jiangbei.function.integral_mall.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.integral_mall.model.IntegrallMallDetail;
import com.talnora.jiangbei.utils.StringUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class IntegralMallAdapter extends RecyclerView.Adapter<IntegralMallAdapter.MyViewHolder> {

    private OnItemClickListener mClickListener;
    private Context mContext;
    private ArrayList<IntegrallMallDetail> mDatas;

    private LayoutInflater inflater;
    private boolean onBind;

    /**
     * Replaces the list reference only, so a notify call is needed for the change to show.
     */
    public void setData(ArrayList<IntegrallMallDetail> mDatas) {
        this.mDatas = mDatas;
    }

    public IntegralMallAdapter(Context context, ArrayList<IntegrallMallDetail> mDatas, OnItemClickListener mClickListener) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mClickListener = mClickListener;
        inflater = LayoutInflater.from(context);
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.integral_item, parent, false);
        return new MyViewHolder(view, mClickListener);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final IntegrallMallDetail detail = mDatas.get(position);

        // Glide loads the thumbnail asynchronously and ties the request to mContext's lifecycle.
        // Loading into a recycled ImageView replaces any earlier request on that view.
        Glide.with(mContext).load(detail.getThumbnail())
                .into(holder.iv_product);

        // The points string must parse as an integer in the check below, because a non-numeric or
        // null value makes Integer.valueOf throw.
        holder.tvProductName.setText(detail.getGoodsName());

        // No points needed: show the cash price only
        if(Integer.valueOf(detail.getIntegral()) == 0) {
            holder.productIcon.setVisibility(View.GONE);
            holder.tvProductMoney.setText("￥"+detail.getPrice());
        } else {
            // The points icon is shown whenever the item costs points, whether or not a cash part
            // follows.
            holder.productIcon.setVisibility(View.VISIBLE);
            // When StringUtils judges the price empty or zero, only the points figure is shown.
            if (StringUtils.isEmptyOrZero(detail.getPrice())) {
                holder.tvProductMoney.setText(detail.getIntegral());
            } else {
                // Html.fromHtml builds styled text with the points first, then two spaces, then a
                // smaller black "+￥price". For example, points "500" and price "9.9" show as "500
                // +￥9.9" with the cash part small.
                holder.tvProductMoney.setText(Html.fromHtml(detail.getIntegral() + "  <font color='black' size='1'><small>+￥" + detail.getPrice() + "</small></font>"));
            }
        }
    }

    /**
     * Holders copy the listener when they are created, so a listener set here reaches only holders
     * that are inflated afterwards.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout llCm;
        private ImageView ivBg,iv_product;
        private TextView tvCode, tvCode1, tvCode2, tvProductName,tvProductMoney,productIcon;
        private CheckBox cb_ss;
        private RelativeLayout ll_dhm;
        private RelativeLayout ll_content;
        private OnItemClickListener mListener;


        public MyViewHolder(View view, OnItemClickListener listener) {
            super(view);
            this.mListener = listener;
            ll_content=(RelativeLayout)view.findViewById(R.id.ll_content);
            iv_product = (ImageView) view.findViewById(R.id.iv_product);
            tvProductName = (TextView) view.findViewById(R.id.tv_product_name);
            tvProductMoney = (TextView) view.findViewById(R.id.tv_product_money);
            productIcon = (TextView) view.findViewById(R.id.tv_product_icon);
            // The whole content area is the tap target, and onClick dispatches on the view id.
            ll_content.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.ll_content:
                    // getAdapterPosition returns NO_POSITION while the row is being removed or an
                    // update is pending, and the check keeps mDatas.get from being called with -1.
                    // Reading the outer adapter's list at tap time reports the item currently
                    // bound to the row.
                    if (mListener!=null && getAdapterPosition() != RecyclerView.NO_POSITION){
                        mListener.onItemClick(mDatas.get(getAdapterPosition()));
                    }
                    break;
                default:
                    break;
            }
        }

    }
    /**
     * Receives the full product record of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(IntegrallMallDetail detail);
    }
}
