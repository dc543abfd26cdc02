/*
 * Supplies RecyclerView rows for a list of strings: each row is inflated from voucher_item_layout
 * and wrapped in MyRecyclerViewHolder, and the row count follows the list handed to setList.
 * Item-click and remove-click callbacks are stored through their setters for callers to register
 * before the list is shown.
 */
package com.talnora.jiangbei.function.cashier.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;

import java.util.List;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.MyRecyclerViewHolder> {

    private Context mContext;

    /**
     * Held by reference, not copied, so changes the caller makes to this list change getItemCount
     * on the next layout pass.
     */
    private List<String> records;
    private _OnItemClickListener mListener;
    private _OnRemoveItemClickListener mRemoveListener;
    protected SwipeItemRecyclerMangerImpl mItemManger;

    public VoucherAdapter(Context context){
        mContext = context;
    }

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row gets layout params from it.
        View view = mInflater.inflate(R.layout.voucher_item_layout, parent, false);
        return new MyRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyRecyclerViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A list that was never set yields zero rows instead of a NullPointerException.
        if (records == null) {
            return 0;
        }
        return records.size();
    }

    class MyRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView messageType;
        TextView title;
        TextView desciption;
        TextView time;
        RelativeLayout listContent;
        RelativeLayout dragDel;
        SwipeLayout swipe;

        public MyRecyclerViewHolder(View view) {
            super(view);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                default:
                    break;
            }
        }
    }

    /**
     * Only stores the reference; nothing here notifies the RecyclerView, so the caller has to
     * trigger a refresh for new rows to appear.
     */
    public void setList(List<String> records) {
        this.records = records;
    }

    public void setOnItemClickListener(_OnItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }

    public void setOnRemoveItemClickListener(_OnRemoveItemClickListener onItemClickListener) {
        mRemoveListener = onItemClickListener;
    }

    public interface _OnItemClickListener {
        void onItemClick(String title, String content, String url);
    }


    public interface _OnRemoveItemClickListener {
        void onRemoveItemClick(String title);
    }
}
