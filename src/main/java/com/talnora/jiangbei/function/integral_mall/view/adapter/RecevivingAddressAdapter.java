/*
 * Lists saved receiving addresses. Each row is a SwipeLayout that can be opened to show a delete
 * button. Tapping the edit icon passes the whole AddressDetail to OnItemClickListener, and tapping
 * delete passes the address number to a separate remove listener. Binding also sets the
 * default-address marker, a two-line address text and a logo chosen from the address tag.
 */
package com.talnora.jiangbei.function.integral_mall.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.integral_mall.model.AddressDetail;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;

public class RecevivingAddressAdapter extends RecyclerView.Adapter<RecevivingAddressAdapter.MyViewHolder> {

    private OnItemClickListener mClickListener;
    /**
     * This stays null until setOnRemoveItemClickListener is called, and until then delete taps do
     * nothing.
     */
    private _OnRemoveItemClickListener mRemoveListener;
    private Context mContext;
    private ArrayList<AddressDetail> mDatas;
    private LayoutInflater inflater;
    private boolean onBind;

    public void setData(ArrayList<AddressDetail> mDatas) {
        this.mDatas = mDatas;
    }

    public RecevivingAddressAdapter(Context context, ArrayList<AddressDetail> mDatas, OnItemClickListener mClickListener) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mClickListener = mClickListener;
        inflater = LayoutInflater.from(context);
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_receiving, parent, false);
        return new MyViewHolder(view, mClickListener);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final AddressDetail detail = mDatas.get(position);
        holder.tvName.setText(detail.getContacts());
        holder.tvPhone.setText(detail.getContactInformation());
        // Only the exact value "1" shows the default marker, and a null value throws.
        if (detail.getIsDefault().equals("1")) {

            holder.ivMr.setVisibility(View.VISIBLE);
        } else {

            holder.ivMr.setVisibility(View.GONE);
        }
        // Province, city and county are joined with spaces, and the street address goes on a
        // second line. For example, province P, city C, county D and street S give "P C D", a line
        // break, then "S".
        holder.tvDetails.setText(detail.getProvinceName() + " " + detail.getCityName() + " " + detail.getCountyName() + "\n" + detail.getAddress());
        // A new listener is attached on every bind and captures this row's detail, so a recycled
        // row reports the item it currently shows. mClickListener is read at tap time, which means
        // a listener set later still applies to rows that are already bound.
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener!=null){
                    mClickListener.onItemClick(detail);
                }
            }
        });
        // The three preset tags get their own icon. Any other tag gets a generic background with
        // text drawn on it; the text is cleared first, so a recycled row drops its old one.
        holder.ivLogo.setText("");
        // Tags are compared as exact strings, and a null tag throws here.
        if(detail.getTag().equals("家")) {
            holder.ivLogo.setBackgroundResource(R.drawable.home);
        } else if(detail.getTag().equals("公司")) {
            holder.ivLogo.setBackgroundResource(R.drawable.company);
        } else if(detail.getTag().equals("学校")) {
            holder.ivLogo.setBackgroundResource(R.drawable.school);
        } else {
            holder.ivLogo.setBackgroundResource(R.drawable.yuan);

            // Custom or missing tag: show the tag text, or the contact's first character
            if("".equals(detail.getTag())) {
                // An empty tag falls back to the contact's first character, so "Alex" shows "A".
                // An empty contact name would make substring throw.
                holder.ivLogo.setText(detail.getContacts().substring(0,1));
            } else {
                holder.ivLogo.setText(detail.getTag());
            }
        }


    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView ivMr, ivEdit;
        private TextView ivLogo;
        private TextView tvPhone, tvDetails, tvName;
        private RelativeLayout rlDelete;
        private OnItemClickListener mListener;
        private SwipeLayout swipe;

        public MyViewHolder(View view, OnItemClickListener listener) {
            super(view);
            this.mListener = listener;
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPhone = (TextView) view.findViewById(R.id.tv_phone);
            ivMr = (ImageView) view.findViewById(R.id.iv_mr);
            tvDetails = (TextView) view.findViewById(R.id.tv_details);
            ivEdit = (ImageView) view.findViewById(R.id.iv_edit);
            ivLogo = (TextView) view.findViewById(R.id.iv_logo);
            swipe = (SwipeLayout) view.findViewById(R.id.swipe);
            rlDelete = (RelativeLayout) view.findViewById(R.id.btn_drag_del);
            // The delete tap is registered once per holder rather than per bind, so onClick finds
            // the item through getAdapterPosition at tap time.
            rlDelete.setOnClickListener(this);
            // When the row finishes opening, a Tada animation plays on the delete button for 500
            // ms after a 100 ms delay.
            swipe.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                    YoYo.with(Techniques.Tada)
                            .duration(500)
                            .delay(100)
                            .playOn(layout.findViewById(R.id.btn_drag_del));
                }
            });
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_drag_del:
                    // The check skips the call when no remove listener is set or the row no longer
                    // has an adapter position, which avoids indexing with -1.
                    if(mRemoveListener != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                        mRemoveListener.onRemoveItemClick(mDatas.get(getAdapterPosition()).getAddressNo());
                    }
                    break;
                default:
                    break;
            }
        }

    }
    public interface OnItemClickListener {
        void onItemClick(AddressDetail detail);
    }

    public void setOnRemoveItemClickListener(_OnRemoveItemClickListener onRemoveItemClickListener) {
        this.mRemoveListener = onRemoveItemClickListener;
    }

    /**
     * Receives only the address number of the row to delete.
     */
    public interface _OnRemoveItemClickListener {
        void onRemoveItemClick(String value);
    }
}
