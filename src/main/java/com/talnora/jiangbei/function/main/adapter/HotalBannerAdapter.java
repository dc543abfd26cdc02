/*
 * Feeds a ViewPager with banner images that appear to loop without end, and opens
 * BannerDetailActivity for the tapped banner. getCount reports Integer.MAX_VALUE pages for a
 * non-empty list, and instantiateItem maps each page position back into the list by remainder,
 * inflating and adding a fresh view each time. destroyItem removes that same view, which
 * isViewFromObject recognises by identity.
 */
package com.talnora.jiangbei.function.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.banner.activity.BannerDetailActivity;
import com.talnora.jiangbei.function.main.entity.EarnCard;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 会员页酒店轮播：无限循环，位置对列表长度取余。
 */
public class HotalBannerAdapter extends PagerAdapter {

    private Context context;
    private List<EarnCard.ListBean> list;
    private LayoutInflater inflater;

    public HotalBannerAdapter(Context context, List<EarnCard.ListBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // For a list of 3, page 7 shows entry 7 % 3 = 1. An empty list yields zero pages, so this
        // remainder by zero is never reached.
        final int realPosition = position % list.size();
        // Inflated without a parent; the view is added to the container by hand below and returned
        // as the page key.
        View view = inflater.inflate(R.layout.item_banner_new, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.ivHotel);
        Glide.with(container.getContext())
                .load(list.get(realPosition).getImg() + "?x-oss-process=image/resize,m_fill,h_400,w_750")
                .asBitmap()
                .placeholder(R.drawable.img_banner)
                .error(R.drawable.img_banner)
                .into(imageView);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BannerDetailActivity.class);
                intent.putExtra("bannerID", list.get(realPosition).getLinkAddress());
                context.startActivity(intent);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return list.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
