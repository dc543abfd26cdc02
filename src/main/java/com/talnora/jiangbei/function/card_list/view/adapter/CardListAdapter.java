/*
 * Shows member level cards in a RecyclerView and routes taps on a card's product_num area by the
 * card's open state. Each bound row gets its product name, an opened or not-opened label chosen
 * from openState, and its icon loaded through Glide. A tap either shows a toast, opens the card
 * details screen, or opens the optional card screen, depending on that state.
 */
package com.talnora.jiangbei.function.card_list.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card_details.view.activity.CardDetailsActivity;
import com.talnora.jiangbei.function.card_list.entity.CardListRes;
import com.talnora.jiangbei.function.card_optional.view.activity.CardOptionalActivity;
import com.talnora.jiangbei.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.MyRecyclerViewHolder> {

    private Context mContext;
    private _OnItemClickListener mListener;
    private List<CardListRes> list;

    public CardListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView binds no rows until setList supplies
        // one.
        return list == null ? 0 : list.size();
    }

    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false uses the parent's layout params without attaching
        // the view, because RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.card_item_layout, parent, false);
        return new CardListAdapter.MyRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyRecyclerViewHolder holder, final int position) {
        //设置名称内容
        String productName = list.get(position).getProductName();
        holder.product_name.setText(productName);
        String openState = list.get(position).getOpenState();
        // States "1" and "2" both show the opened label, and "3" shows the not-opened label. Any
        // other value leaves the label text as it was.
        switch (openState) {
            case "1":
                holder.product_show.setText("已开通");
                break;
            case "2":
                holder.product_show.setText("已开通");
                break;
            case "3":
                holder.product_show.setText("未开通");
                break;
        }
        //设置图片路径
        String image_url = list.get(position).getIcon();
        // Both listener callbacks return false, so Glide still handles errors itself and puts the
        // bitmap into order_image.
        Glide.with(mContext).load(image_url).asBitmap().listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                return false;
            }
        }).into(holder.order_image);
    }

    /**
     * Callback that receives the tapped view, its position and its level string. It is stored
     * through setOnItemClickListener.
     */
    public interface _OnItemClickListener {
        void onItemClick(View view, int position, String level);
    }

    public void setOnItemClickListener(_OnItemClickListener listener) {
        this.mListener = listener;
    }

    class MyRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView order_image;

        TextView product_name, product_show;

        RelativeLayout card_list,product_num;


        public MyRecyclerViewHolder(View v) {
            super(v);
            card_list = (RelativeLayout) v.findViewById(R.id.rl_card_list);
            order_image = (ImageView) v.findViewById(R.id.order_image);
            product_name = (TextView) v.findViewById(R.id.tv_product_name);
            product_show = (TextView) v.findViewById(R.id.tv_product_show);
            product_num = (RelativeLayout) v.findViewById(R.id.ll_product_num);
            // The whole card and its product_num area both use this holder as their click
            // listener. onClick acts only on the product_num id, so taps elsewhere on the card do
            // nothing.
            card_list.setOnClickListener(this);
            product_num.setOnClickListener(this);
        }
         @Override
         public void onClick(View view) {
            switch (view.getId()){
                case R.id.ll_product_num:
                    String openState = list.get(getAdapterPosition()).getOpenState();
                    final String level = list.get(getAdapterPosition()).getLevel();
                    // Open state "1" only shows a toast refusing renewal of a lower level. "2"
                    // opens CardDetailsActivity and "3" opens CardOptionalActivity. Any other
                    // value does nothing.
                    switch (openState) {
                        case "1":
                            ToastUtil.showToast(mContext,"您不能续费低等级的会员服务");
                            break;
                        case "2":
                            // For example, an entry at adapter position 4 with openState "2" and
                            // level "3" sends position "4" and level "3". The position becomes a
                            // string through concatenation with "".
                            Intent intent2 = new Intent(mContext, CardDetailsActivity.class);
                            Bundle bundle2 = new Bundle();
                            //利用getAdapterPosition()获取到下标不是错乱的
                            bundle2.putString("position", "" + getAdapterPosition());
                            bundle2.putString("level", level);
                            intent2.putExtras(bundle2);
                            mContext.startActivity(intent2);
                            break;
                        case "3":
                            Intent intent1 = new Intent(mContext, CardOptionalActivity.class);
                            Bundle bundle1 = new Bundle();
                            //利用getAdapterPosition()获取到下标不是错乱的
                            bundle1.putString("position", "" + getAdapterPosition());
                            bundle1.putString("level", level);
                            // Only the state "3" path also sends the icon url and the product
                            // name.
                            bundle1.putString("url", list.get(getAdapterPosition()).getIcon());
                            bundle1.putString("productName", list.get(getAdapterPosition()).getProductName());
                            intent1.putExtras(bundle1);
                            mContext.startActivity(intent1);
                            break;
                    }
                    break;
            }
         }
    }

    /**
     * This only replaces the reference and notifies nothing. Callers must call one of the
     * adapter's notify methods for the RecyclerView to redraw.
     */
    public void setList(List<CardListRes> list) {
        this.list = list;
    }
}
