/*
 * Feeds a RecyclerView of bank-card rows inflated from bank_item, where the row's position alone
 * picks the card. Position 0 and position 1 each get their own name, logo and background, and
 * every later position gets a third fixed set. The list passed in is never read for content, only
 * for its size, so it decides how many rows appear. A null list yields three rows. The click
 * listener is handed to each holder when the holder is created.
 */
package com.talnora.jiangbei.function.smart_card.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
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

import java.util.ArrayList;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.MyViewHolder> {
    private ArrayList<String> mDatas;
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener mClickListener;
    private boolean onBind;

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * Only swaps the list reference. The RecyclerView redraws only after one of the adapter's
     * notify methods is called.
     */
    public void setData(ArrayList<String> datas) {
        mDatas = datas;
    }

    public BankAdapter(Context context, ArrayList<String> datas, OnItemClickListener clickListener) {
        mContext = context;
        mDatas = datas;
        mClickListener = clickListener;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Holders keep the listener they got in onCreateViewHolder, so a listener set here reaches
     * only holders created afterwards.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.bank_item, parent, false);
        return new MyViewHolder(view, mClickListener);
    }

    /**
     * Each branch sets the name, the left-hand logo and the background, so a recycled holder keeps
     * nothing from its previous row. The logo is drawn at its intrinsic size to the left of the
     * text.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (position == 0){
            holder.tvName.setText("招商銀行卡");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.logo_zhshzs);
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.rl_content.setBackgroundResource(R.drawable.card_zhsh);
        }else if(position == 1){
            holder.tvName.setText("中国工商银行");
            holder.rl_content.setBackgroundResource(R.drawable.card_gsh);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.logo_gshgs);
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }else{
            holder.tvName.setText("广发银行");
            holder.rl_content.setBackgroundResource(R.drawable.card_gf);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.logo_gfgf);
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

    }

    @Override
    public int getItemCount() {
        // A null list still shows three rows, one for each card style, while an empty list shows
        // none.
        if (mDatas == null)
            return 3;
        else
            return mDatas.size();
    }

    /**
     * Looks up only tvName and rl_content; the other view fields stay null and must not be used
     * without a lookup.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener mListener;
        private ImageView ivBg;
        private TextView tvName;
        private TextView tvCode;
        private TextView tvCode1;
        private TextView tvCode2;
        private TextView tvTime;
        private ImageView ivCode;
        private LinearLayout llCm;
        private RelativeLayout rl_content;
        private CheckBox cb_ss;
        private LinearLayout ll_dhm;
        private LinearLayout ll_content;
        @SuppressLint("WrongViewCast")
        public MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            mListener = listener;
            tvName = itemView.findViewById(R.id.tvCardName);
            rl_content = itemView.findViewById(R.id.rl_content);
        }


        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {

            }
        }
    }

}
