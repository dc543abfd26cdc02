/*
 * RecyclerView adapter for the service list. It inflates one service_item_layout row for each
 * entry of a String list, and a tap on a row's card opens ServiceDetailActivity. The list comes
 * from setList. Because setList does not notify, callers must call notifyDataSetChanged
 * afterwards.
 */
package com.talnora.jiangbei.function.service_list.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.service_details.view.activity.ServiceDetailActivity;

import java.util.List;

public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.MyRecyclerViewHolder>  {


    /**
     * Null until setList is called, and getItemCount counts null as zero rows.
     */
    private List<String> list;

    /**
     * Used both to inflate rows and to start ServiceDetailActivity.
     */
    private Context mContext;
    public ServiceListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        if (list==null){
            return 0;
        }
        return list.size();
    }

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params and leaves
        // attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.service_item_layout,parent,false);
        return new MyRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyRecyclerViewHolder holder, int position) {

    }



   class MyRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{


        RelativeLayout card_list;
        ImageView order_image,product_num;
        TextView product_name,product_show;

        public MyRecyclerViewHolder(View itemView) {
            super(itemView);
            card_list = (RelativeLayout)itemView.findViewById(R.id.rl_card_list);
            // The holder handles its own card clicks, so the item position and string play no part
            // in opening the detail screen.
            card_list.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // Only rl_card_list opens the detail screen, and other ids fall through with no
            // effect.
            switch(v.getId()){
                case R.id.rl_card_list:
                    mContext.startActivity(new Intent(mContext, ServiceDetailActivity.class));
                    break;
            }

        }
    }

    // 自定义点击监听事件
    public void setOnItemClickListener(_OnItemClickListener itemClickListener) {
        mListener = itemClickListener;
    }
    private _OnItemClickListener mListener;

    // 声明接口，由调用方通过setOnItemClickListener方法设置
    public interface _OnItemClickListener {
        void onItemClick(View view, int position, String param);
    }

    /**
     * Keeps the caller's list reference instead of copying it, so later changes to that list
     * appear after the next notifyDataSetChanged.
     */
    public void setList(List<String> list){
        this.list = list;
    }
}
