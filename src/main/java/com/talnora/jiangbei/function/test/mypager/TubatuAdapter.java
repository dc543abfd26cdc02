/*
 * Pager adapter that shows one ImageView per drawable resource id in its list, reusing a recycled
 * view when one is given; tapping a page shows a short toast with the string at the same position.
 * The page count comes from the image list only, so the string list needs at least as many entries
 * or a tap throws.
 */
package com.talnora.jiangbei.function.test.mypager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class TubatuAdapter extends RecyclingPagerAdapter {

    private List<Integer> mList = new ArrayList<>();
    private Context      mContext;
    private List<String> strList;

    public TubatuAdapter(Context context, List<String> Strlist){
        this.mContext = context;
        strList = Strlist;
    }

    /**
     * Appends to the images already held and notifies so the pager reloads its pages.
     */
    public void addAll(List<Integer> images){
        mList.addAll(images);
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        ImageView iv_home;
        // A recycled view is cast to ImageView, matching the views created here.
        if(convertView == null){
            iv_home = new ImageView(mContext);
        }else{
            iv_home = (ImageView) convertView;
        }
        iv_home.setTag(position);
        iv_home.setImageResource(mList.get(position));
        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed when the view is bound, and a recycled view gets a new
                // listener, so each tap shows the string of the page it currently holds.
                Toast.makeText(mContext,strList.get(position),Toast.LENGTH_SHORT).show();
            }
        });
        return iv_home;
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
