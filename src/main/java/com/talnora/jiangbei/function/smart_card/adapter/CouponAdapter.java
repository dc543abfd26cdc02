/*
 * Fills a RecyclerView with coupon rows built from CardCouponsDetail. Each row shows a brand logo,
 * goods name, coupon code and password, and a validity range. A checkbox shows or hides a sub
 * panel, and tapping the dhm area or that panel flips the checkbox. Taps on the code image or on
 * the content area pass that row's coupon to the adapter's listener, through onItemClick and
 * onItemClickData respectively. Binding resets every row to collapsed before the new checkbox
 * listener is attached.
 */
package com.talnora.jiangbei.function.smart_card.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.smart_card.model.CardCouponsDetail;
import com.talnora.jiangbei.utils.DateUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.MyViewHolder> {
    private ArrayList<CardCouponsDetail> mDatas;
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener mClickListener;
    private boolean onBind;

    public interface OnItemClickListener {
        void onItemClick(CardCouponsDetail data);
        void onItemClickData(CardCouponsDetail data);
    }

    /**
     * Replaces the list reference without notifying; call a notify method so rows rebind against
     * the new list.
     */
    public void setData(ArrayList<CardCouponsDetail> datas) {
        mDatas = datas;
    }

    public CouponAdapter(Context context, ArrayList<CardCouponsDetail> datas, OnItemClickListener clickListener) {
        mContext = context;
        mDatas = datas;
        mClickListener = clickListener;
        inflater = LayoutInflater.from(context);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.coupon_item, parent, false);
        return new MyViewHolder(view, mClickListener);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        CardCouponsDetail datas = mDatas.get(position);
        // Glide loads the logo asynchronously into the recycled ImageView, replacing whatever
        // image that holder showed before.
        Glide.with(mContext).load(datas.getBrandLogo()).into(holder.iv_log);
        holder.tvName.setText(datas.getGoodsName());
        holder.tvCode.setText(datas.getCoupon());
        // The validity text is the two dates formatted by DateUtil.getStrTime, joined with 至
        // between them.
        holder.tvTime.setText(DateUtil.getStrTime(datas.getEffectiveDate()) + "至" + DateUtil.getStrTime(datas.getExpirationDate()));
        holder.tvCode1.setText(datas.getCouponPass());
        // A bound row starts collapsed, whatever coupon the recycled holder showed before.
        holder.isCheck = false;
        // At this point the listener from the holder's previous bind is still attached and acts on
        // this same holder. If the box was checked, unchecking it also hides ll_sub through that
        // listener.
        holder.cb_ss.setChecked(false);
        holder.ll_sub.setVisibility(View.GONE);
        // Attached after the reset, so the reset above never runs this bind's listener. From here
        // on, the checkbox state alone decides whether ll_sub is shown.
        holder.cb_ss.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    holder.ll_sub.setVisibility(View.VISIBLE);
                }else{
                    holder.ll_sub.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (mDatas == null)
            return 0;
        else
            return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener mListener;
        private TextView tvName;
        private TextView tvCode;
        private TextView tvCode1;
        private TextView tvCode2;
        private TextView tvTime;
        private ImageView ivCode;
        private LinearLayout rl_content;
        private CheckBox cb_ss;
        private ImageView iv_log;
        private LinearLayout ll_dhm;
        private LinearLayout ll_sub;
        /**
         * Kept per holder. RecyclerView reuses holders across positions, so onBindViewHolder resets
         * it with the row's expanded state.
         */
        private boolean isCheck = false;

        /**
         * Registers this holder as the click handler on four views; onClick tells them apart by
         * view id.
         */
        public MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            mListener = listener;
            ll_dhm = itemView.findViewById(R.id.ll_dhm);
            ll_sub = itemView.findViewById(R.id.ll_sub);
            cb_ss = itemView.findViewById(R.id.cb_ss);
            iv_log = itemView.findViewById(R.id.iv_log);
            tvName = itemView.findViewById(R.id.tvName);
            tvTime = itemView.findViewById(R.id.tvTime);
            ivCode = itemView.findViewById(R.id.ivCode);
            tvCode = itemView.findViewById(R.id.tvCode);
            tvCode1 = itemView.findViewById(R.id.tvCode1);
            rl_content = itemView.findViewById(R.id.rl_content);
            ll_dhm.setOnClickListener(this);
            ll_sub.setOnClickListener(this);
            ivCode.setOnClickListener(this);
            rl_content.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Read at click time rather than bind time, so the index follows moves and removals.
            // NO_POSITION means the row is being removed or laid out, and the click is then
            // ignored.
            int position = getAdapterPosition();
            switch (id) {
                case R.id.ivCode:
                    // Uses the adapter's current listener rather than the holder's copy, so a
                    // listener set later also applies to existing rows.
                    if (mClickListener != null && position != RecyclerView.NO_POSITION){
                        mClickListener.onItemClick(mDatas.get(position));
                    }
                    break;
                case R.id.ll_sub:
                case R.id.ll_dhm:
                    // isCheck becomes the opposite of the checkbox state, so setChecked always
                    // changes the state and always fires onCheckedChanged. ll_sub is made visible
                    // first, and the listener then sets the final visibility. From checked, the
                    // trace is isCheck false, then VISIBLE, then GONE. From unchecked, it ends
                    // VISIBLE.
                    isCheck = !cb_ss.isChecked();
                    ll_sub.setVisibility(View.VISIBLE);
                    cb_ss.setChecked(isCheck);
                    break;
                case R.id.rl_content:
                    //查看券的详情
                    if (mClickListener != null && position != RecyclerView.NO_POSITION){
                        mClickListener.onItemClickData(mDatas.get(position));
                    }
                    break;
            }
        }
    }

}
