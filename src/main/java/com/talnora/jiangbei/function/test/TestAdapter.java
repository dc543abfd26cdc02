/*
 * Adapts a list of TestModel to a RecyclerView. The adapter inflates one image row per holder, and
 * each bind sets the row's drawable from the model at that position. The list is held by
 * reference, so the caller must call the adapter's notify methods after changing it.
 */
package com.talnora.jiangbei.function.test;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talnora.jiangbei.R;

import java.util.ArrayList;

/**
 * Horizontal list of pictures; each row shows its TestModel's drawable.
 */
public class TestAdapter extends RecyclerView.Adapter<TestAdapter.ViewHolder> {
    private Context context;
    private ArrayList<TestModel> data;

    public TestAdapter(Context context, ArrayList<TestModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params, while
        // RecyclerView itself attaches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_test_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.ivImage.setImageResource(data.get(position).getImage());
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        ViewHolder(View itemView) {
            super(itemView);
            // The image view is looked up once per holder, and every later bind reuses it.
            ivImage = (ImageView) itemView.findViewById(R.id.iv_test_image);
        }
    }
}
