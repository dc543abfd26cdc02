/*
 * Shows interest entries in a horizontal RecyclerView, each cell an icon plus a name and one
 * seventh of the screen wide. onCreateViewHolder inflates a cell and fixes its width.
 * onBindViewHolder sets the name and loads the icon URL through Glide. Clicks on the icon or the
 * ll_optional area go to a registered onImageClickListener with the adapter position. Records
 * arrive through setList, and the caller must notify the change itself. highlightItem stores one
 * highlighted position, which isSelected reports.
 */
package com.talnora.jiangbei.function.upgrade_level.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card_optional.entity.OptionalSubResponse;
import com.talnora.jiangbei.utils.DeviceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class ScrollAdapter extends RecyclerView.Adapter<ScrollAdapter.MyRecyclerViewHolder> {
    /**
     * The number of cells meant to fit across the screen; getItemStdWidth divides the screen width
     * by it.
     */
    public static final int ITEM_NUM = 7;
    private Context mContext;
    private int mFrom, mTo;

    public ScrollAdapter(Context context, int from, int to) {
        mContext = context;
        mFrom = from;
        mTo = to;
    }
    /**
     * Stays null until setList is called, so getItemCount is zero and no cell is bound or
     * clickable before then.
     */
    private List<OptionalSubResponse> records;
    public int getItemCount() {
        if (records == null) {
            return 0;
        }
        return records.size();
    }

    // 创建ViewHolder
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.privilege_scroll_layout, parent, false);
        return new MyRecyclerViewHolder(view);
    }

    class MyRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv;
        private TextView tv;
        private RelativeLayout optional;

        public MyRecyclerViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tv = (TextView) itemView.findViewById(R.id.tv);
            optional = (RelativeLayout) itemView.findViewById(R.id.ll_optional);
            iv.setOnClickListener(this);
            optional.setOnClickListener(this);
            // Overrides the width from the inflated layout, so every cell gets exactly
            // getItemStdWidth pixels.
            itemView.getLayoutParams().width = getItemStdWidth();
        }

        @Override
        public void onClick(View v) {
            // 点击事件的处理
            if (v.getId() == R.id.ll_optional || v.getId() == R.id.iv) {
                // 如果设置了回调，则通知点击位置
                if (listener != null) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the data is
                    // changing, and the listener receives that value unchanged.
                    listener.onImageClick(getAdapterPosition());
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(final MyRecyclerViewHolder holder, final int position) {
        // 绑定数据
        holder.tv.setText(records.get(position).getInterestsName());
        holder.tv.setTextSize(11);//字体大小
        holder.tv.setTextColor(mContext.getResources().getColor(R.color.material_light_white));//字体颜色
        holder.tv.setAlpha(1);//透明度
        String url =records.get(position).getInterestsIconUrl();
        // Glide loads the icon as a Bitmap and shows head_bg until it arrives. Both listener
        // methods return false, so Glide still updates holder.iv itself on success and on failure.
        Glide.with(mContext)
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.head_bg)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }

                })
                .into(holder.iv);
    }

    private onImageClickListener listener;

    public interface onImageClickListener {
        void onImageClick(int position);
    }

    public void setOnImageClickListener(onImageClickListener listener) {
        this.listener = listener;
    }

    public void setList(List<OptionalSubResponse> records) {
        this.records = records;
    }

    /**
     * Uses integer division: on a 1080-pixel screen each cell is 1080 / 7 = 154 pixels, and the 2
     * leftover pixels go unused.
     */
    public int getItemStdWidth() {
        int screenWidth = DeviceUtil.getScreenWidth(mContext);
        return screenWidth / ITEM_NUM;
    }

    /**
     * -1 marks that nothing is highlighted, because adapter positions start at zero.
     */
    private int mHighlight = -1;

    public boolean isSelected(int position) {
        return mHighlight == position;
    }

    public void highlightItem(int pos) {
        mHighlight = pos;
        // Rebinds the highlighted position and three cells on each side. For example, pos 3
        // refreshes positions 0 to 6, a full seven-cell screen around it.
        for (int i = pos - 3; i <= pos + 3; i++) {//刷新高亮项及其前后各3项
            notifyItemChanged(i);
        }
    }
}
