/*
 * Shows ExclusiveList entries in the same exclusive_item row layout used for member areas. Each
 * row gets a rounded card image, the group goods name and a strip of circular goods logos. The
 * strip is cleared and rebuilt on each bind, so recycled rows never mix logos from different
 * items. A tap on rl_content passes the item at the holder's current adapter position to the
 * adapter's listener.
 */
package com.talnora.jiangbei.function.smart_card.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.member_area.model.ExclusiveList;
import com.talnora.jiangbei.utils.weight.GlideCircleTransform;
import com.talnora.jiangbei.utils.weight.GlideRoundTransform;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ExclusiveExclusiveAdapter extends RecyclerView.Adapter<ExclusiveExclusiveAdapter.MyViewHolder> {
    private ArrayList<ExclusiveList> mDatas;
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener mClickListener;
    private boolean onBind;

    public interface OnItemClickListener {
        void onItemClick(ExclusiveList datas);
    }

    /**
     * Swaps the backing list without copying or notifying; the caller must trigger a refresh.
     */
    public void setData(ArrayList<ExclusiveList> datas) {
        mDatas = datas;
    }

    public ExclusiveExclusiveAdapter(Context context, ArrayList<ExclusiveList> datas, OnItemClickListener clickListener) {
        mContext = context;
        mDatas = datas;
        mClickListener = clickListener;
        inflater = LayoutInflater.from(context);
    }


    /**
     * onClick reads the adapter's field, so the new listener applies to rows already on screen
     * too.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same layout as the member-area adapter, so the same view ids are looked up in the
        // holder.
        View view = inflater.inflate(R.layout.exclusive_item, parent, false);
        return new MyViewHolder(view, mClickListener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ExclusiveList datas = mDatas.get(position);
        holder.tvName.setText(datas.getGroupGoodsName());
        // The card image URL is loaded asynchronously by Glide, with rounded corners applied
        // before display.
        Glide.with(mContext).load(datas.getCardImgUrl()).transform(new GlideRoundTransform(mContext)).into(holder.iv_log);
        // Replaces the logos in ll_add with one ImageView per goods logo. getGoodsLogos must not
        // return null.
        holder.ll_add.removeAllViews();
        // getGoodsLogos is read on every iteration, so it should return the same list throughout
        // the loop.
        for (int i = 0; i < datas.getGoodsLogos().size(); i++) {
            ImageView iv = new ImageView(mContext);
            Glide.with(mContext).load(datas.getGoodsLogos().get(i)).transform(new GlideCircleTransform(mContext)).into(iv);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Fixed pixel sizes: each logo is 120 by 120 px with a 10 px right margin, so a list
            // of four logos occupies 520 px.
            layoutParams.width = 120;
            layoutParams.height = 120;
            layoutParams.rightMargin = 10;
            iv.setLayoutParams(layoutParams);
            holder.ll_add.addView(iv);
        }
    }

    @Override
    public int getItemCount() {
        // Null yields zero rows instead of throwing, which covers the time before data arrives.
        if (mDatas == null)
            return 0;
        else
            return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener mListener;
        private TextView tvName;
        private TextView tvMoney;
        private TextView tvCode;
        private TextView tvCode1;
        private TextView tvCode2;
        private ImageView ivBg;
        private ImageView iv_log;
        private LinearLayout llCm;
        private LinearLayout ll_dhm;
        private RelativeLayout rl_content;
        private CheckBox cb_ss;
        private LinearLayout ll_add;

        /**
         * tvMoney is looked up here, but binding never changes its text or visibility, so it keeps
         * whatever the layout defines.
         */
        public MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            mListener = listener;
            iv_log = itemView.findViewById(R.id.iv_log);
            tvName = itemView.findViewById(R.id.tv_name_card);
            rl_content = itemView.findViewById(R.id.rl_content);
            ll_add = itemView.findViewById(R.id.ll_add);
            tvMoney = itemView.findViewById(R.id.tv_money);
            rl_content.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.rl_content:
                    // Read at click time; NO_POSITION, seen while the row is being removed or
                    // relaid out, suppresses the callback.
                    int position = getAdapterPosition();
                    if (mClickListener != null && position != RecyclerView.NO_POSITION){
                        mClickListener.onItemClick(mDatas.get(position));
                    }
                    break;
            }
        }
    }

}
