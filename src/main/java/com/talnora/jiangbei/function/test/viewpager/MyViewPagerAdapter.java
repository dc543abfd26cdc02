/*
 * Supplies pages for a ViewPager that appears endless: it reports Integer.MAX_VALUE pages and
 * builds a fresh center-cropped ImageView for every position the pager asks for, loading its
 * picture with Glide. Pages are added to the container on creation and removed on destruction, and
 * the returned view itself serves as the page key.
 */
package com.talnora.jiangbei.function.test.viewpager;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.weight.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<View> list;

    public MyViewPagerAdapter(Context context, List<View> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The huge count lets swiping continue far past the length of the list.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity comparison is enough to
        // match a page to its key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Wraps the pager position onto the list, e.g. position 7 with 3 views gives 1; an empty
        // list makes this throw ArithmeticException.
        int realPosition = position % list.size();
        ImageView view=new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Applies a center crop, then GlideRoundTransform with argument 8; img2 shows while
        // loading and img if the load fails.
        Glide.with(container.getContext()).load("https://p1.ssl.qhimg.com/dmfd/228_99_75/t01562c98798ee2a80d.webp").asBitmap().transform(new MultiTransformation<Bitmap>(new CenterCrop(container.getContext()), new GlideRoundTransform(container.getContext(), 8)))
                .placeholder(R.drawable.img2).error(R.drawable.img).into(view);
        container.addView(view);
        return view;
    }

    public void setData(List<View> list) {
        this.list = list;
    }
}
