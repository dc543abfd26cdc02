/*
 * Shows selectable remark options as a RecyclerView list, each with a name and a check image. The
 * check state lives on each RemarkBean in the caller's list. Toggling a row changes the bean
 * itself, so the caller can read the choices back from that list.
 */
package com.talnora.jiangbei.function.hoteletc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.hoteletc.entity.RemarkBean;

import java.util.List;

public class RemarkAdapter extends RecyclerView.Adapter<RemarkAdapter.MyViewHolder> {


    private Context context;

    private List<RemarkBean> data;

    public RemarkAdapter(Context context, List<RemarkBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_remark, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final RemarkBean bean = data.get(position);

        holder.tvName.setText(bean.getName());
        // The image is set in both branches because holders are recycled; skipping either branch
        // would leave a previous row's state showing.
        if (bean.isCheck()) {
            holder.ivCheck.setBackgroundResource(R.drawable.icon_order_yes);
        } else {
            holder.ivCheck.setBackgroundResource(R.drawable.icon_order_no);
        }

        holder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the bean and swaps only this image, without notifying the adapter, so no
                // other row is rebound.
                if (bean.isCheck()){
                    bean.setCheck(false);
                    holder.ivCheck.setBackgroundResource(R.drawable.icon_order_no);
                }else {
                    bean.setCheck(true);
                    holder.ivCheck.setBackgroundResource(R.drawable.icon_order_yes);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Reads the list live, so items the caller adds appear once the adapter is notified.
        return data.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivCheck;
        private TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivCheck = itemView.findViewById(R.id.ivCheck);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
