/*
 * Feeds a list of bitmaps to an AdapterView, showing each bitmap in the ImageView of its own
 * inflated LinearLayout row. Each row keeps a ViewHolder in its tag, so when a row is recycled the
 * ImageView lookup is not repeated.
 */
package com.talnora.jiangbei.function.upgrade_level.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talnora.jiangbei.R;

import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends BaseAdapter {
    private Context mContext;
    private List<Bitmap> bitmapList;

    /**
     * A null list leaves bitmapList unset, and getCount then reports zero rows.
     */
    public MyAdapter(Context context, List<Bitmap> list) {
        mContext = context;
        if (list == null) {
            new ArrayList<>();
        } else {
            bitmapList = list;
        }
    }

    @Override
    public int getCount() {
        if (bitmapList == null) {
            return 0;
        }
        return bitmapList.size();
    }

    @Override
    public Object getItem(int position) {
        return bitmapList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever the list is reordered
        // or shrinks.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        LinearLayout mLinearLayout;
        // A fresh row is inflated and its holder is cached in the tag. A recycled convertView is
        // taken to be a LinearLayout that already carries such a holder from an earlier call.
        if (convertView == null) {
            mLinearLayout = (LinearLayout) View.inflate(mContext, R.layout.privilege_sub_layout, null);
            mHolder = new ViewHolder();
            mHolder.image = (ImageView) mLinearLayout.findViewById(R.id.iv);
            mLinearLayout.setTag(mHolder);
        } else {
            mLinearLayout = (LinearLayout) convertView;
            mHolder = (ViewHolder) mLinearLayout.getTag();
        }
        // Positions past the end of the list skip binding, so a recycled row keeps whatever bitmap
        // it last showed.
        if (position < bitmapList.size()) {
            Bitmap entity = (Bitmap) getItem(position);
            mHolder.image.setImageBitmap(entity);
        }
        return mLinearLayout;
    }

    private static class ViewHolder {
        ImageView image;
    }
}
