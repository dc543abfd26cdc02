/*
 * Feeds a ViewPager with banner images that cycle without end. A huge page count is mapped back
 * onto the list with modulo. Each page loads its image and, when tapped, opens
 * BannerDetailActivity with the banner's link address as its id.
 */
package com.talnora.jiangbei.function.banner.adapter;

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

public class BannerHomeAdapter extends PagerAdapter {

    private Context context;
    private List<EarnCard.ListBean>list;
    private LayoutInflater inflater;

    public BannerHomeAdapter(Context context, List<EarnCard.ListBean>list) {
        this.context=context;
        this.list=list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public Object instantiateItem(ViewGroup container, final int position) {
        // Wraps the pager position onto the list, e.g. with 3 banners position 7 maps to index 1.
        // An empty list makes this a division by zero, so the list must hold at least one item
        // before pages are built.
        final int realPosition = position % list.size();
        View view = inflater.inflate(R.layout.item_banner_new, null);
        ImageView imageView = (ImageView)view.findViewById(R.id.ivHotel);

        Glide.with(container.getContext())
                .load(list.get(realPosition).getImg()+"?x-oss-process=image/resize,m_fill,h_400,w_750")
                .asBitmap()
                .placeholder(R.drawable.img_banner)
                .error(R.drawable.img_banner)
                .into(imageView);

        //添加点击的监听
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, BannerDetailActivity.class);
                intent.putExtra("bannerID",list.get(realPosition).getLinkAddress());
                context.startActivity(intent);
            }
        });
        // The inflated view is both added to the container and returned as the page key, which
        // isViewFromObject and destroyItem rely on.
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        //通过计算来设定最多滚动多少次
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
