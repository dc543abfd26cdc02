/*
 * Feeds a list of ExpressSubResponse tracking entries to a RecyclerView, one express_item_layout
 * row per entry showing its context text and its ftime. The list arrives by reference through
 * setList, and the caller must call a notify method afterwards. Until a non-null list is set, the
 * adapter reports zero items.
 */
package com.talnora.jiangbei.function.express_info.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.order_detail.model.response.ExpressSubResponse;

import java.util.List;

public class ExpressAdapter extends RecyclerView.Adapter<ExpressAdapter.MyRecyclerViewHolder> {

    private List<ExpressSubResponse> records;
    private Context mContext;

    public ExpressAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.express_item_layout, parent, false);
        return new MyRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyRecyclerViewHolder holder, int position) {
        // position is always below records.size() because getItemCount bounds it, and records is
        // non-null whenever there is an item to bind.
        holder.desciption.setText(records.get(position).getContext());
        holder.time.setText(records.get(position).getFtime());
    }

    @Override
    public int getItemCount() {
        // Before setList is called, or after it is given null, the RecyclerView shows no rows
        // instead of failing.
        if (records == null) {
            return 0;
        }
        return records.size();
    }

    /**
     * Stores the reference without copying it and without notifying observers. ExpressFragment
     * calls notifyDataSetChanged right after this call.
     */
    public void setList(List<ExpressSubResponse> list) {
        records = list;
    }

    class MyRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView desciption;
        TextView time;
        TextView circle;
        TextView line;

        public MyRecyclerViewHolder(View view) {
            super(view);
            desciption = (TextView) view.findViewById(R.id.tv_message_list_description);
            time = (TextView) view.findViewById(R.id.tv_message_list_time);
            circle = (TextView) view.findViewById(R.id.tv_circle);
            line = (TextView) view.findViewById(R.id.tv_line);
        }
    }

}
