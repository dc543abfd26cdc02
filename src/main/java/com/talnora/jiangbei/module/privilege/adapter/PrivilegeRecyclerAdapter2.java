/*
 * Shows privilege icons with white 13sp captions from PrivilegeFragment.MockModel in
 * privilege_text_image_layout rows. Each icon comes from getUrl when that string is longer than 20
 * characters. Otherwise it is a local drawable chosen by privilege number, using the same table
 * and the same ico1 fallback as MappingTable.MappingRes. A null list shows no rows.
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
import com.talnora.jiangbei.module.privilege.fragment.PrivilegeFragment;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 特权权益图标及名称列表的适配器
 */

public class PrivilegeRecyclerAdapter2 extends RecyclerView.Adapter<PrivilegeRecyclerAdapter2.MyRecyclerViewHolder> {
    private Context mContext;
    /**
     * Null until setList is called. getItemCount then reports zero rows.
     */
    private List<PrivilegeFragment.MockModel> list;
    private _OnItemClickListener mListener;

    public PrivilegeRecyclerAdapter2(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.privilege_text_image_layout, parent, false);

        return new MyRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyRecyclerViewHolder holder, int position) {
        String url = list.get(position).getUrl();
        String No = list.get(position).getNo();
        // ico1 is kept for any number not listed. This table matches MappingTable.MappingRes entry
        // for entry, so a change to one should be repeated in the other.
        int resId = R.drawable.service_gold_ico1;

        // A null number throws NullPointerException in the String switch.
        switch (No) {
            case "QY000003":
                resId = R.drawable.service_gold_ico2;
                break;
            case "QY000002":
                resId = R.drawable.service_gold_ico3;
                break;
            case "QY000004":
                resId = R.drawable.service_gold_ico1;
                break;
            case "QY000005":
                resId = R.drawable.service_gold_ico4;
                break;
            case "QY000006":
                resId = R.drawable.service_gold_ico5;
                break;
            case "QY000008":
                resId = R.drawable.service_gold_ico6;
                break;
            case "QY000007":
                resId = R.drawable.service_gold_ico7;
                break;
            case "QY000009":
                resId = R.drawable.service_gold_ico8;
                break;
            default:
                break;
        }
        // 较长的地址视为网络图片，否则使用本地图标
        if (url.length() > 20) {
            // A 20-character string still counts as local, and only 21 or more characters load
            // from the network. The url must be non-null because its length is read.
            Glide.with(mContext).load(url).into(holder.iv);
        } else {
            Glide.with(mContext).load(resId).into(holder.iv);
        }

        holder.tv.setText(list.get(position).getTxt());
        // The caption is white at 13sp, unlike the amber captions in the other privilege adapters.
        holder.tv.setTextColor(mContext.getResources().getColor(R.color.material_light_white));
        holder.tv.setTextSize(13);
    }

    class MyRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv;
        private TextView tv;


        public MyRecyclerViewHolder(View dView) {
            super(dView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tv = (TextView) itemView.findViewById(R.id.tv);

            // Only the image gets a click listener, and its case in onClick is empty.
            iv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv:
                    break;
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
     * Only stores the list. The caller must notify the adapter for it to take effect.
     */
    public void setList(List<PrivilegeFragment.MockModel> list) {
        this.list = list;
    }


}
