/*
 * Shows a flat list of PrivilegeFragmentTODO.MockModel items, each row being a local drawable
 * loaded with Glide plus an amber caption, using the privilege_sub_layout row. Clicking the image
 * reports the adapter position with the fixed parameter "buy" to the registered listener. A null
 * list counts as empty.
 */
package com.talnora.jiangbei.module.privilege.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.module.privilege.fragment.PrivilegeFragmentTODO;
import com.bumptech.glide.Glide;

import java.util.List;

public class PrivilegeRecyclerAdapter extends RecyclerView.Adapter<PrivilegeRecyclerAdapter.MyRecyclerViewHolder> {
    private Context mContext;
    /**
     * Null until setList is called. getItemCount treats null as zero rows, so binding never
     * happens before then.
     */
    private List<PrivilegeFragmentTODO.MockModel> list;
    private _OnItemClickListener mListener;

    public PrivilegeRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's.
        View view = LayoutInflater.from(mContext).inflate(R.layout.privilege_sub_layout, parent, false);

        return new MyRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyRecyclerViewHolder holder, int position) {
        // The model already holds a drawable resource id, so no lookup by number is needed here.
        int resId = list.get(position).getResId();
        Glide.with(mContext).load(resId).into(holder.iv);
        holder.tv.setText(list.get(position).getTxt());
        holder.tv.setTextColor(mContext.getResources().getColor(R.color.material_amber_accent_800));
        holder.tv.setTextSize(10);
    }

    class MyRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv;
        private TextView tv;

        public MyRecyclerViewHolder(View dView) {
            super(dView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tv = (TextView) itemView.findViewById(R.id.tv);

            // Both views are registered, but onClick acts only on the image. Caption clicks do
            // nothing.
            iv.setOnClickListener(this);
            tv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv) {
                //设置监听
                if (null != mListener) {
                    // The position is read at click time, and "buy" is always passed as the
                    // parameter.
                    mListener.onItemClick(v, getAdapterPosition(), "buy");
                }
            }
        }


    }

    public void setOnItemClickListener(_OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface _OnItemClickListener {
        void onItemClick(View view, int position, String param);
    }

    /**
     * Only stores the list. The caller must notify the adapter to redraw.
     */
    public void setList(List<PrivilegeFragmentTODO.MockModel> list) {
        this.list = list;
    }


}
