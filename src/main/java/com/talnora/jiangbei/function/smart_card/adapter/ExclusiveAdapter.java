/*
 * Lists MemberSubModel entries in exclusive_item rows. Each row shows a rounded main image, an
 * area name, a strip of circular logos rebuilt on every bind, and a label whose visibility follows
 * the member buy flag. The holder listens for taps on rl_content only. It passes the tapped row's
 * model to the adapter's listener, resolving the position at tap time.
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
import com.talnora.jiangbei.function.member_area.model.MemberSubModel;
import com.talnora.jiangbei.utils.weight.GlideCircleTransform;
import com.talnora.jiangbei.utils.weight.GlideRoundTransform;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ExclusiveAdapter extends RecyclerView.Adapter<ExclusiveAdapter.MyViewHolder> {
    private ArrayList<MemberSubModel> mDatas;
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener mClickListener;
    private boolean onBind;

    public interface OnItemClickListener {
        void onItemClick(MemberSubModel datas);
    }

    /**
     * Only replaces the reference; the list is not copied and rows refresh only after a notify
     * call.
     */
    public void setData(ArrayList<MemberSubModel> datas) {
        mDatas = datas;
    }

    public ExclusiveAdapter(Context context, ArrayList<MemberSubModel> datas, OnItemClickListener clickListener) {
        mContext = context;
        mDatas = datas;
        mClickListener = clickListener;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Affects every holder's clicks at once, because onClick reads the adapter's field rather than
     * the holder's copy.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.exclusive_item, parent, false);
        return new MyViewHolder(view, mClickListener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        MemberSubModel datas = mDatas.get(position);
        holder.tvName.setText(datas.getSpecialAreaName());
        // GlideRoundTransform is applied to the area image, while the logos below use
        // GlideCircleTransform instead.
        Glide.with(mContext).load(datas.getImg()).transform(new GlideRoundTransform(mContext)).into(holder.iv_log);
        // Replaces the logos in ll_add with one ImageView per logo. getLogos must not return null.
        holder.ll_add.removeAllViews();
        for (int i = 0; i < datas.getLogos().size(); i++) {
            ImageView iv = new ImageView(mContext);
            Glide.with(mContext).load(datas.getLogos().get(i)).transform(new GlideCircleTransform(mContext)).into(iv);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Sizes are raw pixels, not dp, so their on-screen size depends on screen density.
            // Each logo claims 130 px including its right margin; three logos take 390 px.
            layoutParams.width = 120;
            layoutParams.height = 120;
            layoutParams.rightMargin = 10;
            iv.setLayoutParams(layoutParams);
            holder.ll_add.addView(iv);
        }
        // The flag must not be null or equals throws. Only the exact string "-1" hides the label,
        // and any other value shows it. Both branches set the visibility, so a recycled row never
        // keeps the previous row's label state.
        if(datas.getMemberBuyFlag().equals("-1")){
            holder.tvMoney.setVisibility(View.GONE);
        }else{
            holder.tvMoney.setText("已购买");
            holder.tvMoney.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Null counts as no rows, so the list can be supplied later through setData.
        if (mDatas == null)
            return 0;
        else
            return mDatas.size();
    }

    /**
     * Only iv_log, tvName, rl_content, ll_add and tvMoney are looked up from the layout; the
     * remaining view fields are null.
     */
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
                    // Resolved at tap time; taps during removal or layout, when the position is
                    // NO_POSITION, are dropped instead of indexing the list.
                    int position = getAdapterPosition();
                    if (mClickListener != null && position != RecyclerView.NO_POSITION){
                        mClickListener.onItemClick(mDatas.get(position));
                    }
                    break;
            }
        }
    }

}
