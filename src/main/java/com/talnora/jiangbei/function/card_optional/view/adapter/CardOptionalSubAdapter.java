/*
 * Inner RecyclerView adapter for one outer row, sized by a list of OptionalSubResponse entries.
 * The outer adapter calls setList with the row's entries and a product number, then signals the
 * change. Each row inflates the same layout, and its holder looks up a RelativeLayout container.
 */
package com.talnora.jiangbei.function.card_optional.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card_optional.entity.OptionalSubResponse;
import com.talnora.jiangbei.function.card_optional.view.activity.CardOptionalActivity;

import java.util.List;

public class CardOptionalSubAdapter extends RecyclerView.Adapter<CardOptionalSubAdapter.MyRecyclerViewHolder> {

    private CardOptionalActivity mContext;
    private _OnItemClickListener mListener;
    private List<OptionalSubResponse> records;
    /**
     * Product number handed down from the outer adapter together with the entries.
     */
    private String productNo;

    public CardOptionalSubAdapter(CardOptionalActivity activity) {
        this.mContext = activity;
    }

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_privilege_fragment2, parent, false);
        return new MyRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyRecyclerViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A list that has not been set yet counts as empty, so the inner list shows no rows until
        // setList is called.
        if (records == null) {
            return 0;
        }
        return records.size();
    }

    /**
     * Replaces both values together without notifying; the outer adapter notifies right after
     * calling this.
     */
    public void setList(List<OptionalSubResponse> records,String productNo) {
        this.records = records;
        this.productNo = productNo;
    }


    class MyRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout content;
        public MyRecyclerViewHolder(View view) {
            super(view);
            content = view.findViewById(R.id.rv_content);
        }

        @Override
        public void onClick(View view) {
            view.getId();
        }
    }
    public void setOnItemClickListener(_OnItemClickListener mListener){
        this.mListener = mListener;
    }


    public interface _OnItemClickListener{
        public void onItemClick(String title, String content, String createTime);
    }
}
