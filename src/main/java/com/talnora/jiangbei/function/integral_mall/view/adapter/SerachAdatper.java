/*
 * Shows store search results, with each row giving the store name and its province joined to the
 * detailed address. A tap anywhere on a row is reported to OnItemClickListener with the view and
 * its position, and the caller looks up the store itself.
 */
package com.talnora.jiangbei.function.integral_mall.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.integral_mall.model.StoreDetailListModel;

import java.util.ArrayList;

public class SerachAdatper extends RecyclerView.Adapter<SerachAdatper.MyViewHolder> {

    private OnItemClickListener mClickListener;
    private Context mContext;
    private ArrayList<StoreDetailListModel> mDatas;

    private LayoutInflater inflater;

    public void setData(ArrayList<StoreDetailListModel> mDatas) {
        this.mDatas = mDatas;
    }

    /**
     * No listener is taken here. onCreateViewHolder hands each new holder the current
     * mClickListener, so setOnItemClickListener has to run before rows are created, or those rows
     * keep a null listener.
     */
    public SerachAdatper(Context context, ArrayList<StoreDetailListModel> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.search_item, parent, false);
        return new MyViewHolder(view, mClickListener);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final StoreDetailListModel storeDetailListModel = mDatas.get(position);
        // The two parts are joined with no separator. For example, "P" and "12 X Rd" show as "P12
        // X Rd".
        holder.tvAdress.setText(storeDetailListModel.getProvinceName() + storeDetailListModel.getDetailAddress());
        holder.tvStroeName.setText(storeDetailListModel.getStoreName());

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener mListener;
        private TextView tvStroeName;
        private TextView tvAdress;

        public MyViewHolder(View view, OnItemClickListener listener) {
            super(view);
            this.mListener = listener;
            tvStroeName = (TextView) view.findViewById(R.id.tvStroeName);
            tvAdress = (TextView) view.findViewById(R.id.tvAdress);
            // The whole item view is the tap target.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition gives the row's layout position, which the listener uses to index
                // its own copy of the results.
                mListener.onItemClick(v, getPosition());
            }
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
