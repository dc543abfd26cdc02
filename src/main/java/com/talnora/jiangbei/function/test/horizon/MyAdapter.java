/*
 * Supplies a fixed number of grid cells with no backing data. Each cell inflates a title layout
 * and shows its 1-based number.
 */
package com.talnora.jiangbei.function.test.horizon;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnora.jiangbei.R;

/**
 * Cells of the paged grid: twenty numbered entries.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    /**
     * Fixed; there is no list to change, so the count never varies.
     */
    private static final int COUNT = 20;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position 0 shows number 1; the text around the number is fixed.
        holder.tvTitle.setText("第" + (position + 1) + "项");
    }

    @Override
    public int getItemCount() {
        return COUNT;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused on every bind.
            tvTitle = (TextView) itemView.findViewById(R.id.tv_grid_title);
        }
    }
}
