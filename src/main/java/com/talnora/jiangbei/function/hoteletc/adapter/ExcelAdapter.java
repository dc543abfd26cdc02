/*
 * Lists CancelBean entries in a RecyclerView, one item_excel row each, showing a bean's date
 * range, remaining-days value and amount in three text views. The adapter keeps the caller's list
 * by reference, so getItemCount and binding always read its current contents. After changing that
 * list, the caller must notify the adapter.
 */
package com.talnora.jiangbei.function.hoteletc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.hoteletc.entity.CancelBean;

import java.util.List;

public class ExcelAdapter extends RecyclerView.Adapter<ExcelAdapter.MyViewHolder> {


    private Context context;

    private List<CancelBean> data;

    public ExcelAdapter(Context context,List<CancelBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // parent while leaving the attaching to the RecyclerView.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_excel, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CancelBean bean = data.get(position);
        holder.tvData.setText(bean.getStart2EndDate());
        holder.tvTime.setText(bean.getRemainDays());
        holder.tvMoney.setText(bean.getAmount());
    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvData, tvTime, tvMoney;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvData = itemView.findViewById(R.id.tvData);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvMoney = itemView.findViewById(R.id.tvMoney);
        }
    }
}
