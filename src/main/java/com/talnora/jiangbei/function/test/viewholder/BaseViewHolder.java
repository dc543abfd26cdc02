/*
 * Common RecyclerView holder base that only passes the item view to the superclass.
 */
package com.talnora.jiangbei.function.test.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

}
