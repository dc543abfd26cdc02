/*
 * RecyclerView adapter for the message list. Each row shows a title, content and send time, with
 * an icon chosen from message type "1", "2" or "3" and text colours chosen from the read flag "0"
 * or "1". Each row sits in a SwipeLayout whose hidden delete button plays a shake animation when
 * it opens. Tapping the row body passes content, time and mid to the item listener. Tapping delete
 * passes the mid to the remove listener and then removes the row from the list. setList stores the
 * caller's list without any notify call.
 */
package com.talnora.jiangbei.function.message.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.message.entity.MessageItemRes;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyRecyclerViewHolder> {
    private Context mContext;
    /**
     * This is the caller's own list, not a copy, so deleting a row also removes the record from
     * that list.
     */
    private List<MessageItemRes> records;
    private _OnItemClickListener mListener;
    private _OnRemoveItemClickListener mRemoveListener;
    protected SwipeItemRecyclerMangerImpl mItemManger;

    public interface _OnItemClickListener {
        void onItemClick(String content, String sendTime, String mid);
    }

    public void setOnItemClickListener(_OnItemClickListener listener) {
        mListener = listener;
    }

    public interface _OnRemoveItemClickListener {
        void onRemoveItemClick(String mid);
    }

    public void setOnRemoveItemClickListener(_OnRemoveItemClickListener listener) {
        mRemoveListener = listener;
    }

    class MyRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView desciption;
        TextView time;
        TextView title;
        ImageView messageType;
        RelativeLayout dragDel;
        RelativeLayout listContent;
        SwipeLayout swipe;

        public MyRecyclerViewHolder(View view){
            super(view);
            desciption = (TextView)view.findViewById(R.id.tv_message_list_description);
            time = (TextView)view.findViewById(R.id.tv_message_list_time);
            title = (TextView)view.findViewById(R.id.tv_message_title);
            messageType = (ImageView) view.findViewById(R.id.message_type);
            dragDel = (RelativeLayout)view.findViewById(R.id.btn_drag_del);
            listContent = (RelativeLayout)view.findViewById(R.id.rl_message_list);
            swipe = (SwipeLayout)view.findViewById(R.id.swipe);
            listContent.setOnClickListener(this);
            dragDel.setOnClickListener(this);
            swipe.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                    // The parsed strings give a 500 ms animation after a 100 ms delay, and it
                    // plays again each time the row is swiped open.
                    YoYo.with(Techniques.Tada).duration(Long.parseLong("500")).delay(Long.parseLong("100")).playOn(layout.findViewById(R.id.btn_drag_del));
                }
            });
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_message_list:
                    if (mListener != null) {
                        // All three values are read from the record at the holder's current
                        // adapter position and passed in the interface's order: content, time,
                        // mid.
                        String time = records.get(getAdapterPosition()).getSendTime();
                        String content = records.get(getAdapterPosition()).getContent();
                        String mid = records.get(getAdapterPosition()).getMid();
                        mListener.onItemClick(content, time, mid);
                    }
                    break;
                case R.id.btn_drag_del:
                    // The position is NO_POSITION (-1) while the row is being removed or the data
                    // is changing, and this check stops records.get(-1).
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    if (mRemoveListener != null) {
                        // The listener receives the mid before the record is removed. The removal
                        // happens before notifyItemRemoved, so both calls see the same position.
                        // Without a remove listener the row stays.
                        mRemoveListener.onRemoveItemClick(records.get(getAdapterPosition()).getMid());
                        records.remove(getAdapterPosition());
                        notifyItemRemoved(getAdapterPosition());
                        break;
                    }
                    break;
            }


        }
    }
    public MessageAdapter(Context context) {
        this.mContext = context;
    }
    @Override
    public MyRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.message_item_layout, parent, false);
        return new MyRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyRecyclerViewHolder holder, int position) {

        holder.title.setText(records.get(position).getTitle());//标题
        holder.desciption.setText(records.get(position).getContent());
        SimpleDateFormat tt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tt.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // The send time is shown exactly as the string in the record, without reformatting.
        holder.time.setText(records.get(position).getSendTime());

        // A null type throws NullPointerException in this String switch. Any other value leaves
        // the background untouched, so a recycled holder keeps the icon of the row it showed
        // before.
        switch (records.get(position).getMessageType()){//消息的类型，决定图标
            case "1":
                Drawable gift = mContext.getResources().getDrawable(R.drawable.message_gift);
                holder.messageType.setBackground(gift);
                break;
            case "2":
                Drawable orderSeat = mContext.getResources().getDrawable(R.drawable.message_seat);
                holder.messageType.setBackground(orderSeat);
                break;
            case "3":
                Drawable orderPrint = mContext.getResources().getDrawable(R.drawable.message_order_d);
                holder.messageType.setBackground(orderPrint);
                break;
        }
        // As with the type, a value other than "0" or "1" keeps the colours from the holder's
        // previous row, and null throws.
        switch (records.get(position).getIsRead()){//是否阅读0为未阅读，1为已阅读
            case "0"://未读
                holder.title.setTextColor(holder.title.getResources().getColor(R.color.material_orange_1000));
                holder.desciption.setTextColor(holder.desciption.getResources().getColor(R.color.alpha_60_black));
                break;
            case "1"://已读
                holder.title.setTextColor(holder.title.getResources().getColor(R.color.alpha_25_black));
                holder.desciption.setTextColor(holder.desciption.getResources().getColor(R.color.alpha_25_black));

                break;
        }
    }
    @Override
    public int getItemCount() {
        // Returning 0 while records is null lets the adapter be attached before setList is called.
        if(records == null) {
            return 0;
        }
        return records.size();
    }
    /**
     * No notify call happens here, so the caller must refresh the adapter after replacing the
     * list.
     */
    public void setList(List<MessageItemRes> records) {
        this.records = records;
    }

}
