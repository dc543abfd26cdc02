/*
 * Binds each MeiTuanBean's city name into the tvCity view of a row that CommonAdapter builds from
 * the given layout id; only the city field is shown.
 */
package com.talnora.jiangbei.function.hoteletc.adapter;

import android.content.Context;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.hoteletc.entity.MeiTuanBean;
import com.talnora.jiangbei.function.hoteletc.utils.CommonAdapter;
import com.talnora.jiangbei.function.hoteletc.utils.ViewHolder;

import java.util.List;

public class CityEtcAdapter extends CommonAdapter<MeiTuanBean> {


    public CityEtcAdapter(Context context, int layoutId, List<MeiTuanBean> datas) {
        super(context, layoutId, datas);
    }



    @Override
    public void convert(ViewHolder holder, MeiTuanBean item) {
        holder.setText(R.id.tvCity, item.getCity());
    }
}
