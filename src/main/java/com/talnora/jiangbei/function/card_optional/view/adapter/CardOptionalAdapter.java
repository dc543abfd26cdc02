/*
 * Outer RecyclerView adapter that shows one row per OptionalResponse, and each row holds its own
 * nested RecyclerView. setList stores the records, and the caller must then signal a change. Each
 * view holder creates a CardOptionalSubAdapter for its inner list when it is built.
 * onBindViewHolder later reuses that inner adapter, feeding it the row's interest entries so the
 * nested list redraws.
 */
package com.talnora.jiangbei.function.card_optional.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card_optional.entity.OptionalResponse;
import com.talnora.jiangbei.function.card_optional.view.activity.CardOptionalActivity;

import java.util.List;

public class CardOptionalAdapter extends RecyclerView.Adapter<CardOptionalAdapter.MyRecyclerViewHolder> {

    private CardOptionalActivity mContext;
    private _OnItemClickListener mListener;
    private List<OptionalResponse> records;
    /**
     * Every new view holder reassigns this field, so it refers to the sub adapter of the most
     * recently created holder.
     */
    private CardOptionalSubAdapter adapter;

    public CardOptionalAdapter(CardOptionalActivity activity) {
        this.mContext = activity;
    }

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.message_fragment_layout, parent, false);
        return new MyRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyRecyclerViewHolder holder, int position) {
        // The cast relies on the holder constructor having attached a CardOptionalSubAdapter. The
        // product number passed along is taken from the first record whatever the position, so
        // position 3 still gets records.get(0)'s number.
        CardOptionalSubAdapter adapter = (CardOptionalSubAdapter) holder.rl.getAdapter();
        adapter.setList(records.get(position).getInterestsInfos(),records.get(0).getProductNo());
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (records == null) {
            return 0;
        }
        return records.size();
    }

    /**
     * This only stores the reference and signals no change, so the caller must notify the adapter
     * afterwards.
     */
    public void setList(List<OptionalResponse> records) {
        this.records = records;
    }


    class MyRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RecyclerView rl;
        public MyRecyclerViewHolder(View view) {
            super(view);
            rl = view.findViewById(R.id.message_center_list);
            adapter = new CardOptionalSubAdapter(mContext);
            rl.setAdapter(adapter);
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
