/*
 * Supplies ViewPager pages for a list of room images, one inflated item_hotel_img page per image.
 * instantiateItem builds the page, starts a Glide load into it, adds it to the container and
 * returns the view itself as the page key. isViewFromObject and destroyItem rely on that key being
 * the view. A tap on any page calls the single registered listener without a position.
 */
package com.talnora.jiangbei.function.hoteletc.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.hoteletc.entity.HotelBean;
import com.talnora.jiangbei.utils.weight.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

public class HotalImageAdapter extends PagerAdapter{

    private Context context;
    private List<HotelBean.RoomTypesBean.RoomImagesBean> list;
    private LayoutInflater inflater;

    /**
     * Read at click time, so a listener set later through setOnItemClickListener also applies to
     * pages already built; when it is null, taps do nothing.
     */
    private OnItemClickListener mClickListener;

    public interface OnItemClickListener {
        void onItemClick();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mClickListener = listener;
    }

    public HotalImageAdapter(Context context, List<HotelBean.RoomTypesBean.RoomImagesBean> list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.mClickListener = listener;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with a null root, so layout params from the layout's root element are not
        // applied; the container supplies its own defaults when the view is added below.
        View view = inflater.inflate(R.layout.item_hotel_img, null);

        ImageView ivHotel = view.findViewById(R.id.ivHotel);

        Glide.with(container.getContext())
                .load(list.get(position).getImgPath())
                .asBitmap()
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(context), new GlideRoundTransform(context, 8)))
                .placeholder(R.drawable.icon_palce_picture)
                .error(R.drawable.icon_palce_picture)
                .into(ivHotel);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onItemClick();
                }
            }
        });

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {

        return arg0 == arg1;
    }
}
