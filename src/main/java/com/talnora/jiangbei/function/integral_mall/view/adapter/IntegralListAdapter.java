/*
 * Fills a RecyclerView with point-change records, one row per IntegrallListDetail, showing the
 * remark, the formatted creation time and the signed change amount. The caller supplies the list
 * through the constructor or setData, and onBindViewHolder reads it by position each time a row is
 * shown. Each holder gets a copy of the click listener when it is created.
 */
package com.talnora.jiangbei.function.integral_mall.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.integral_mall.model.IntegrallListDetail;
import com.talnora.jiangbei.utils.DateUtil;

import java.util.ArrayList;

public class IntegralListAdapter extends RecyclerView.Adapter<IntegralListAdapter.MyViewHolder> {

    private OnItemClickListener mClickListener;
    private Context mContext;
    private ArrayList<IntegrallListDetail> mDatas;

    private LayoutInflater inflater;
    private boolean onBind;

    /**
     * Only swaps the list reference, so the caller must still call one of the RecyclerView notify
     * methods before the rows redraw.
     */
    public void setData(ArrayList<IntegrallListDetail> mDatas) {
        this.mDatas = mDatas;
    }

    public IntegralListAdapter(Context context, ArrayList<IntegrallListDetail> mDatas, OnItemClickListener mClickListener) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mClickListener = mClickListener;
        inflater = LayoutInflater.from(context);
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_jf, parent, false);
        return new MyViewHolder(view, mClickListener);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The position comes from the RecyclerView and is below getItemCount, so it is in range as
        // long as the list has not been changed without a notify call.
        final IntegrallListDetail detail = mDatas.get(position);
        holder.tvContent.setText(detail.getRemark());
        holder.tvTime.setText(DateUtil.getStrTime(detail.getCreateTime()));
        // Only the exact string "INCREASE" gets a plus sign, and every other change type shows a
        // minus. For example, a change value of "20" shows "+20" for INCREASE and "-20" for
        // anything else. A null change type throws here.
        if (detail.getChangeType().equals("INCREASE")){
            holder.tvNumber.setText("+"+detail.getChangeValue());
        }else {
            holder.tvNumber.setText("-"+detail.getChangeValue());

        }



    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data has
        // arrived.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Holds the three text views that are looked up once per inflated row and reused when the row
     * is recycled.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvNumber, tvTime, tvContent;

        private OnItemClickListener mListener;


        public MyViewHolder(View view, OnItemClickListener listener) {
            super(view);
            this.mListener = listener;
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvNumber=(TextView) view.findViewById(R.id.tv_number);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                default:
                    break;
            }
        }

    }
    public interface OnItemClickListener {
        void onItemClick(String integraName);
    }
}
